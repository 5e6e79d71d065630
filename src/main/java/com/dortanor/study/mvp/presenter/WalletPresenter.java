/*
 * Refreshes the current user for a wallet screen, saving it in AppDataStore and then showing it.
 * The request runs through RxUtils.applySchedulers with false as the first argument. A
 * TypeToken-typed ResponseObserver parses the reply.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.app.utils.RxUtils;
import com.dortanor.study.base.ResponseObserver;
import com.dortanor.study.module.contract.WalletContract;
import com.dortanor.study.mvp.model.entity.UserBean;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class WalletPresenter extends BasePresenter<WalletContract.WalletModel, WalletContract.WalletView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader mImageLoader;
    @Inject
    com.jess.arms.integration.AppManager mAppManager;

    @Inject
    public WalletPresenter(WalletContract.WalletModel model, WalletContract.WalletView rootView) {
        super(model, rootView);
    }

    public void refreshUser() {
        mModel.getUserInfo()
                .compose(RxUtils.applySchedulers(false, mRootView))
                .subscribe(new ResponseObserver<UserBean>(mErrorHandler,
                        new TypeToken<UserBean>() {
                        }.getType()) {
                    @Override
                    public void onSuccess(String code, UserBean data) {
                        // A null body is ignored: nothing is stored and showUser is not called, so
                        // the view keeps the previous user.
                        if (data != null) {
                            // The user is stored before showUser, so the view can read the same
                            // user back from AppDataStore.
                            AppDataStore.getInstance().setUser(data);
                            mRootView.showUser(data);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are cleared after the base teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

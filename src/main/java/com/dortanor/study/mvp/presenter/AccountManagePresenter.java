/*
 * Binds or unbinds a third-party platform for the account through the model, then reports the
 * outcome to the view. Both calls follow one pattern: the model's Observable is composed with
 * RxUtils.applySchedulers and the view. A ResponseObserver, given the error handler and the
 * envelope type, calls back only from onSuccess, so this class leaves the view uncalled when a
 * request fails.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.dortanor.study.app.utils.RxUtils;
import com.dortanor.study.base.ResponseObserver;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import java.util.Map;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.module.contract.AccountManageContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AccountManagePresenter extends BasePresenter<AccountManageContract.AccountManageModel, AccountManageContract.AccountManageView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public AccountManagePresenter(AccountManageContract.AccountManageModel model, AccountManageContract.AccountManageView rootView) {
        super(model, rootView);
    }

    /**
     * is_qq is never sent: only params reach the model. The flag is handed back to the view on
     * success so it knows which platform was bound.
     */
    public void bindPlatform(boolean is_qq, Map<String, String> params) {
        mModel.bindPlatform(params)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, ObserverResponse response) {
                        mRootView.onBindSuccess(is_qq);
                    }
                });
    }

    /**
     * type is both the request argument and the value echoed to onUnbindSuccess.
     */
    public void unbindPlatform(String type) {
        mModel.unbindPlatform(type)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, ObserverResponse response) {
                        mRootView.onUnbindSuccess(type);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Injected fields are cleared after the base teardown.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

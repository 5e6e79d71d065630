/*
 * Presenter for the cancel-account screen, with a single request. requestDelUserInfo asks the
 * model for the account's deletion details and, on success, hands the parsed DelUserResponse to
 * the view. Failures get only ResponseObserver's base handling, and onDestroy drops the injected
 * references.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.dortanor.study.app.utils.RxUtils;
import com.dortanor.study.base.ResponseObserver;
import com.dortanor.study.mvp.model.entity.response.DelUserResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.module.contract.CancelAccountContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CancelAccountPresenter extends BasePresenter<CancelAccountContract.CancelAccountModel, CancelAccountContract.CancelAccountView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CancelAccountPresenter(CancelAccountContract.CancelAccountModel model, CancelAccountContract.CancelAccountView rootView) {
        super(model, rootView);
    }

    public void requestDelUserInfo() {
        // The method takes no arguments, so the model alone decides which account is asked about.
        // The reply is passed on without a null check.
        mModel.requestDelUserInfo()
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<DelUserResponse>(mErrorHandler, new TypeToken<DelUserResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, DelUserResponse response) {
                        mRootView.showDelUserInfo(response);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so the presenter drops the injected objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

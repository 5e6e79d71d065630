/*
 * Presenter for the agreement screen, with a single request. getAgreement passes the type through
 * to the model and, on success, hands the parsed AgreementResponse to the view. Failures get only
 * ResponseObserver's base handling, so the view is never told of them, and onDestroy drops the
 * injected references.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.dortanor.study.app.utils.RxUtils;
import com.dortanor.study.base.ResponseObserver;
import com.dortanor.study.mvp.model.entity.response.AgreementResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.module.contract.AgreementContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AgreementPresenter extends BasePresenter<AgreementContract.AgreementModel, AgreementContract.AgreementView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public AgreementPresenter(AgreementContract.AgreementModel model, AgreementContract.AgreementView rootView) {
        super(model, rootView);
    }

    /**
     * Loads the text of one agreement by the type the screen is started with.
     */
    public void getAgreement(int type) {
        // The type is passed on unchecked, so which values are accepted is decided by the model
        // and the server, not here.
        mModel.getAgreement(type)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<AgreementResponse>(mErrorHandler, new TypeToken<AgreementResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, AgreementResponse response) {
                        // The response goes to the view exactly as parsed, with no null check.
                        mRootView.showAgreement(response);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so the destroyed presenter no longer holds the injected
        // objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

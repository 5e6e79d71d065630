/*
 * Presenter for binding a phone number in two steps: getVerifyCode asks for an SMS code for the
 * number, then bindPhone sends the number with the code the user typed. Each step tells the view
 * only on success, through onCodeSent and onBindingSucceeded, and errors stay with
 * ResponseObserver's base handling. No state is kept between the steps, so the view must pass the
 * same phone to both calls.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.dortanor.study.app.utils.RxUtils;
import com.dortanor.study.base.ResponseObserver;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.module.contract.BindingPhoneContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BindingPhonePresenter extends BasePresenter<BindingPhoneContract.BindingPhoneModel, BindingPhoneContract.BindingPhoneView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public BindingPhonePresenter(BindingPhoneContract.BindingPhoneModel model, BindingPhoneContract.BindingPhoneView rootView) {
        super(model, rootView);
    }

    /**
     * This is the first of the two steps. A failed request never calls onCodeSent, so the view
     * gets no signal that the code went out.
     */
    public void getVerifyCode(String phone) {
        mModel.getVerifyCode(phone)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, ObserverResponse response) {
                        mRootView.onCodeSent();
                    }
                });
    }

    /**
     * smsCode is sent as typed, and checking it is left to the server. A rejection reaches only
     * the observer's base handling, never onBindingSucceeded.
     */
    public void bindPhone(String phone, String smsCode) {
        mModel.bindPhone(phone, smsCode)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, ObserverResponse response) {
                        mRootView.onBindingSucceeded();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so the presenter drops its references to the injected
        // objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

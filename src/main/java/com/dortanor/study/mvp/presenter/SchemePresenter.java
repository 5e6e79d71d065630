/*
 * Forwards the options taken from an incoming link to the agreement request. On success it reduces
 * the reply to its code, which the view receives as text. Failures reach only the base
 * ResponseObserver handling, so the view hears nothing then. The four injected helpers are
 * released in onDestroy.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.app.utils.RxUtils;
import com.dortanor.study.base.ResponseObserver;
import com.dortanor.study.module.contract.SchemeContract;
import com.dortanor.study.mvp.model.entity.response.AliPayAgreementResponse;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Checks the Alipay agreement the deep link returns from and hands its result code to the view.
 */
@ActivityScope
public class SchemePresenter extends BasePresenter<SchemeContract.SchemeModel, SchemeContract.SchemeView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SchemePresenter(SchemeContract.SchemeModel model, SchemeContract.SchemeView rootView) {
        super(model, rootView);
    }

    /**
     * options is forwarded unchanged as the request parameters, and nothing in it is checked here.
     */
    public void handleSchemeParams(Map<String, Object> options) {
        mModel.getAliPayAgreement(options)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<AliPayAgreementResponse>(mErrorHandler, new TypeToken<AliPayAgreementResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, AliPayAgreementResponse response) {
                        // getCode() is turned into text with String.valueOf, so a code of 1
                        // reaches onPayResult as "1".
                        mRootView.onPayResult(String.valueOf(response.getCode()));
                    }
                });
    }

    /**
     * Runs the base teardown first, then drops the injected helpers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

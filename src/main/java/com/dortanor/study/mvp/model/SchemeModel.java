/*
 * Checks an Alipay agreement result by posting parameters to
 * HomeApiService.checkAlipayAgreementResult, returning the request Observable for the presenter to
 * subscribe to.
 */
package com.dortanor.study.mvp.model;

import android.app.Application;

import com.dortanor.study.module.contract.SchemeContract;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class SchemeModel extends BaseModel implements SchemeContract.SchemeModel {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SchemeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Sends the parameters of the deep link as they came.
     */
    @Override
    public Observable<ObserverResponse> getAliPayAgreement(Map<String, Object> options) {
        // VipModel sends only external_agreement_no to this endpoint, but here the whole options
        // map goes through, so its keys must be ones the endpoint accepts.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).checkAlipayAgreementResult(options);
    }
}

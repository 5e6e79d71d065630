/*
 * Runs a two-step phone check: sendCode asks the server to text a code to a number, and verifyCode
 * posts a number with the entered code for validation. Both return the request Observable
 * unsubscribed.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.ReplacePhoneContract;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class ReplacePhoneModel extends BaseModel implements ReplacePhoneContract.ReplacePhoneModel {

    @Inject
    public ReplacePhoneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> sendCode(String phone) {
        // The phone goes as a single argument to sendSms, with no format check here.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).sendSms(phone);
    }

    @Override
    public Observable<ObserverResponse> verifyCode(String phone, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        // The keys mobile and sms_code are the fields validateSms receives. The phone is sent
        // again here rather than remembered from sendCode.
        map.put("sms_code", code);
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).validateSms(map);
    }
}

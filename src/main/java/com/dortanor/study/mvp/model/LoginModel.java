/*
 * Holds the login screen's two server calls, sending an SMS code and logging in, both forwarded
 * straight to HomeApiService.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.LoginContract;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.LoginModel {

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> login(Map<String, Object> params) {
        // The caller builds the whole login body; no keys are added or checked here.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).login(params);
    }

    @Override
    public Observable<ObserverResponse> sendCode(String phone) {
        // The phone string goes out as given, without any format check.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).sendSms(phone);
    }
}

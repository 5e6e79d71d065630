/*
 * Activity-scoped model that binds or unbinds third-party login platforms through the home API
 * service.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.AccountManageContract;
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
public class AccountManageModel extends BaseModel implements AccountManageContract.AccountManageModel {

    @Inject
    public AccountManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> bindPlatform(Map<String, String> params) {
        // Copies the caller's String-valued map into a new Object-valued HashMap before sending,
        // so the caller's map is left untouched; a null params map throws here, because the
        // HashMap copy constructor rejects null.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).bindAccount(new HashMap<String, Object>(params));
    }

    @Override
    public Observable<ObserverResponse> unbindPlatform(String type) {
        Map<String, Object> map = new HashMap<>();
        // Unbinding sends only the platform type, under the key login_type.
        map.put("login_type", type);
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).unbindAccount(map);
    }
}

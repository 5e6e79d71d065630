/*
 * Activity-scoped model that sends an account deletion request, carrying the user's reason, to the
 * home API service.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.AccountLogoutContract;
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
public class AccountLogoutModel extends BaseModel implements AccountLogoutContract.AccountLogoutModel {

    @Inject
    public AccountLogoutModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> logout(String reason) {
        // The reason travels as a single-entry map under the key reason; a null reason is stored
        // as it is, since HashMap accepts null values.
        Map<String, Object> map = new HashMap<>();
        map.put("reason", reason);
        // The Retrofit service is obtained from the repository manager on each call and is not
        // kept in a field.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).confirmUserDeleted(map);
    }
}

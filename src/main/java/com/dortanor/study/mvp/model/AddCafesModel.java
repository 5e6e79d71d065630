/*
 * Activity-scoped model that forwards two calls straight to the home API service: loading
 * configuration and adding a room from a parameter map built by the caller.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.AddCafesContract;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class AddCafesModel extends BaseModel implements AddCafesContract.AddCafesModel {

    @Inject
    public AddCafesModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> getConfig() {
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getConfig();
    }

    @Override
    public Observable<ObserverResponse> addRoom(Map<String, Object> data) {
        // The map is passed through without copying or checking, so the request carries exactly
        // the keys and values the caller put in.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).addRoom(data);
    }
}

/*
 * Fetches two things for the user page, the city study history count and the user info. Each is
 * its own HomeApiService request, returned as an unsubscribed Observable.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.UserContract;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class UserModel extends BaseModel implements UserContract.UserModel {

    @Inject
    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> getCityHistory() {
        // No uid is sent here, unlike PersonalStampModel.getCityHistory, which takes one.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).fetchCityStudyHistoryCount();
    }

    @Override
    public Observable<ObserverResponse> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getUserInfo();
    }
}

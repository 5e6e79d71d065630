/*
 * Lists the regions of one city by sending the city id to HomeApiService.getCurrentCityRegionList
 * and returning the request Observable for the presenter to subscribe to.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.StreetListContract;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class StreetListModel extends BaseModel implements StreetListContract.StreetListModel {

    @Inject
    public StreetListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> getStreets(int cityId) {
        // The city id is sent as given, with no check for zero or negative ids.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getCurrentCityRegionList(cityId);
    }
}

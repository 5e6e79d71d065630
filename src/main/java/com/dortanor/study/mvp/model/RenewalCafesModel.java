/*
 * Makes two HomeApiService requests for room renewal, one reading the app config and one posting
 * the caller's renewal map. Each is returned as an Observable for the presenter to subscribe to.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.RenewalCafesContract;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class RenewalCafesModel extends BaseModel implements RenewalCafesContract.RenewalCafesModel {

    @Inject
    public RenewalCafesModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> getConfig() {
        // No parameters are sent, so the response does not depend on any screen state.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getConfig();
    }

    @Override
    public Observable<ObserverResponse> getRenewalRooms(Map<String, Object> data) {
        // The data map goes to renewRoom unchanged; its keys are whatever the presenter put in.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).renewRoom(data);
    }
}

/*
 * Searches study rooms by name with paging through one HomeApiService call, returning the request
 * Observable unsubscribed.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.SearchContract;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class SearchModel extends BaseModel implements SearchContract.SearchModel {

    @Inject
    public SearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> searchRoom(String roomName, int page, int limit) {
        // The name, page and limit pass through unchanged. An empty name is not filtered out here,
        // so the server decides what it matches.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).searchRoom(roomName, page, limit);
    }
}

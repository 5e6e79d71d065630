/*
 * Loads the two ranking lists of one study room from HomeApiService. Each method is one request
 * keyed only by the room id and is returned as an unsubscribed Observable.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.RankingContract;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class RankingModel extends BaseModel implements RankingContract.RankingModel {

    @Inject
    public RankingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> getWeekRanking(int roomId) {
        // getWeekRanking is backed by the getDayRank endpoint, and the room id is its only
        // argument.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getDayRank(roomId);
    }

    @Override
    public Observable<ObserverResponse> getMonthRanking(int roomId) {
        // getMonthRanking is backed by getTotalRank with the same room id.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getTotalRank(roomId);
    }
}

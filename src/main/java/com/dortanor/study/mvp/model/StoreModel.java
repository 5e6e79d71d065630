/*
 * Store data comes through two routes. Goods paging, getStatus and purchases go through a
 * StudyService built on mRepositoryManager for each call, while user info comes straight from
 * HomeApiService; every method returns the Observable unsubscribed.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.StoreContract;
import com.dortanor.study.mvp.model.api.request.StudyService;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class StoreModel extends BaseModel implements StoreContract.StoreModel {

    @Inject
    public StoreModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> getGoodsList(int page, int limit) {
        // getGoodsList is served by StudyService.getCredits with the same page and limit.
        return new StudyService(mRepositoryManager).getCredits(page, limit);
    }

    @Override
    public Observable<ObserverResponse> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getUserInfo();
    }

    /**
     * Claims the gold of a watched reward video.
     */
    @Override
    public Observable<ObserverResponse> getStatus() {
        return new StudyService(mRepositoryManager).getHome();
    }

    @Override
    public Observable<ObserverResponse> buyGoods(int goodsId, int goodsNum, boolean useGold) {
        // The purchase arguments, including useGold, are forwarded unchanged, so how the flag
        // becomes request fields is decided inside StudyService.
        return new StudyService(mRepositoryManager).buyGoods(goodsId, goodsNum, useGold);
    }
}

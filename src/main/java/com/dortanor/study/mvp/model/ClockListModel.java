/*
 * Backs the clock list screen: loads the user, pages goods, buys goods and uses a clock. It mixes
 * two routes. getUser and useClock call HomeApiService directly, while getGoodsList and buyGoods
 * build a new StudyService on each call.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.ClockListContract;
import com.dortanor.study.mvp.model.api.request.StudyService;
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
public class ClockListModel extends BaseModel implements ClockListContract.ClockListModel {

    @Inject
    public ClockListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> getUser() {
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getUserInfo();
    }

    @Override
    public Observable<ObserverResponse> getGoodsList(int page, int limit) {
        // getGoodsList reaches StudyService.getPoints; page and limit pass through as given.
        return new StudyService(mRepositoryManager).getPoints(page, limit);
    }

    @Override
    public Observable<ObserverResponse> buyGoods(int goodsId, int goodsNum, boolean useGold) {
        // This is the same StudyService.buyGoods call that backs useGoods and buyGoods in the two
        // concentration models. useGold is sent as given.
        return new StudyService(mRepositoryManager).buyGoods(goodsId, goodsNum, useGold);
    }

    @Override
    public Observable<ObserverResponse> useClock(int goodsId) {
        Map<String, Object> map = new HashMap<>();
        // Only goods_id is sent, so useClock(7) posts {goods_id: 7} to useUserClock.
        map.put("goods_id", goodsId);
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).useUserClock(map);
    }
}

/*
 * Serves the backpack screen. It reads the user's info and backpack items, claims the watch-ad
 * gold reward, and equips an owned clock skin or record player. Each method gets HomeApiService
 * from the repository manager and returns its Observable without subscribing.
 */
package com.dortanor.study.mvp.model;

import android.app.Application;

import com.dortanor.study.module.contract.KnapsackContract;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class KnapsackModel extends BaseModel implements KnapsackContract.KnapsackModel {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public KnapsackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getUserInfo();
    }

    @Override
    public Observable<ObserverResponse> getToolList() {
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getUserBackpack();
    }

    @Override
    public Observable<ObserverResponse> checkObserver() {
        // The request sent is receiveWatchAdGold, with no arguments and no body.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).receiveWatchAdGold();
    }

    /**
     * Puts the clock skin of the backpack item in use.
     */
    @Override
    public Observable<ObserverResponse> useTool(int id) {
        Map<String, Object> map = new HashMap<>();
        // The backpack item id goes out as goods_id. usePlayer sends the same one-key map, so the
        // two requests differ only in endpoint.
        map.put("goods_id", id);
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).useUserClock(map);
    }

    /**
     * Puts the record player of the backpack item in use.
     */
    @Override
    public Observable<ObserverResponse> usePlayer(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", id);
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).useUserPlayer(map);
    }
}

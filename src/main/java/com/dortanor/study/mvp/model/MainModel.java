/*
 * Serves the main screen. It covers tag lookup and follow, study start, and the city room flow of
 * regions, room pages and ad gold rewards. Each method wraps its arguments in a map where the
 * endpoint takes one and returns HomeApiService's Observable without subscribing. No state is
 * kept.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.MainContract;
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
public class MainModel extends BaseModel implements MainContract.MainModel {

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> getTags(String name) {
        Map<String, Object> map = new HashMap<>();
        // This is the same one-key name map that HomeModel.getTag sends to addTicket.
        map.put("name", name);
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).addTicket(map);
    }

    @Override
    public Observable<ObserverResponse> followTag(int tagId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", tagId);
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).deleteTicket(map);
    }

    @Override
    public Observable<ObserverResponse> submitStudy(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).startStudy(params);
    }

    @Override
    public Observable<ObserverResponse> getBeforeStudyData() {
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getBeforeStudyData();
    }

    @Override
    public Observable<ObserverResponse> getRoomList(int regionId, int page, int limit) {
        // regionId, page and limit keep their order here, unlike
        // LoadingModel.getReloadingGoodsList, which reorders its arguments.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getCityRoomList(regionId, page, limit);
    }

    @Override
    public Observable<ObserverResponse> requestAdRoom(int logId) {
        Map<String, Object> map = new HashMap<>();
        // getDoubleAdRoomGold is keyed by log_id, while requestAdRoomPage keys getAdRoomGold by
        // room_id.
        map.put("log_id", logId);
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getDoubleAdRoomGold(map);
    }

    @Override
    public Observable<ObserverResponse> requestAdRoomPage(int roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("room_id", roomId);
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getAdRoomGold(map);
    }

    @Override
    public Observable<ObserverResponse> getStreet(int cityId) {
        // The city id goes to getCurrentCityRegionList; getRoomList takes a region id, not a city
        // id.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getCurrentCityRegionList(cityId);
    }
}

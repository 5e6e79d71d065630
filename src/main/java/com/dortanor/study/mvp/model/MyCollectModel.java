/*
 * Loads the rooms the user has collected, a page at a time, and the details of one of them.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.MyCollectContract;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class MyCollectModel extends BaseModel implements MyCollectContract.MyCollectModel {

    @Inject
    public MyCollectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> getCollectRoomPage(int page, int limit) {
        // This calls getMyCollectRoomList, a separate list from the getMyRoomList call in
        // MyCafesModel.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getMyCollectRoomList(page, limit);
    }

    @Override
    public Observable<ObserverResponse> getStreetRoom(int roomId) {
        // The room id goes to getRoomInfo, the same call MyCafesModel.getCafeRoom makes.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getRoomInfo(roomId);
    }
}

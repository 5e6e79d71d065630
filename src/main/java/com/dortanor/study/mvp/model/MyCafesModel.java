/*
 * Fetches the user's own study rooms a page at a time, and the details of one room, through
 * HomeApiService.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.MyCafesContract;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class MyCafesModel extends BaseModel implements MyCafesContract.MyCafesModel {

    @Inject
    public MyCafesModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> getCafeRoom(int roomId) {
        // This is the same getRoomInfo call that MyCollectModel.getStreetRoom makes.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getRoomInfo(roomId);
    }

    @Override
    public Observable<ObserverResponse> getCollectRooms(int page, int limit) {
        // page and limit are forwarded unchanged to getMyRoomList.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getMyRoomList(page, limit);
    }
}

/*
 * Forwards an edit of a room's settings to HomeApiService.editRoom and returns its reply
 * Observable.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.CafesManageContract;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class CafesManageModel extends BaseModel implements CafesManageContract.CafesManageModel {

    @Inject
    public CafesManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> updateRoom(Map<String, Object> params) {
        // The caller builds the whole request map and it is passed on unchanged, so the keys the
        // caller chooses are exactly the keys sent.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).editRoom(params);
    }
}

/*
 * Reads and edits the user's blacklist: fetches one page of blocked users and removes one user
 * from it. Both calls go through HomeApiService from the repository manager.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.BlacklistContract;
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
public class BlacklistModel extends BaseModel implements BlacklistContract.BlacklistModel {

    @Inject
    public BlacklistModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> getBlacklist(int page, int pageSize) {
        // page and pageSize go to getUserBlacklist as given, with no range check here.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getUserBlacklist(page, pageSize);
    }

    @Override
    public Observable<ObserverResponse> removeBlacklist(int uid) {
        // The removal body holds only the user id under to_uid, so uid 42 becomes {to_uid: 42}.
        // The int is boxed to an Integer in the map.
        Map<String, Object> map = new HashMap<>();
        map.put("to_uid", uid);
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).cancelUserBlacklist(map);
    }
}

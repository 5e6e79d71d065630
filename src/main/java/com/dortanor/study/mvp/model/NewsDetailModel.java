/*
 * Fetches one announcement by id for the news detail screen, passing the id to getAnnouncementInfo
 * and returning its Observable.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.NewsDetailContract;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class NewsDetailModel extends BaseModel implements NewsDetailContract.NewsDetailModel {

    @Inject
    public NewsDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> getNewsDetail(int id) {
        // No check is made on id; any value, zero included, is sent to the server.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getAnnouncementInfo(id);
    }
}

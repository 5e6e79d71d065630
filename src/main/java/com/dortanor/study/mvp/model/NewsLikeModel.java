/*
 * Pages through the cheer announcements for the news likes screen.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.NewsLikeContract;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class NewsLikeModel extends BaseModel implements NewsLikeContract.NewsLikeModel {

    @Inject
    public NewsLikeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The cheers sent to the user, listed as announcements.
     */
    @Override
    public Observable<ObserverResponse> getLikedNewsPage(int page, int limit) {
        // page and limit go to getComeOnAnnouncementList in the same order, with no bounds check
        // here.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getComeOnAnnouncementList(page, limit);
    }
}

/*
 * Backs the news screen with two reads: a page of official announcements and the announcement
 * summary.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.NewsContract;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class NewsModel extends BaseModel implements NewsContract.NewsModel {

    @Inject
    public NewsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> getNewsPage(int page, int limit) {
        // page and limit are forwarded unchanged.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getOfficialAnnouncementList(page, limit);
    }

    @Override
    public Observable<ObserverResponse> getNewsStatistics() {
        // This takes no arguments, and the summary is fetched separately from the page calls.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getAnnouncementSummary();
    }
}

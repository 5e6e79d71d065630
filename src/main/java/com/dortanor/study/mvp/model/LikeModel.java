/*
 * Loads data for the likes screen: one dynamic by id and a page of like announcements. Both take
 * plain ints and return the HomeApiService Observable as is.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.LikeContract;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class LikeModel extends BaseModel implements LikeContract.LikeModel {

    @Inject
    public LikeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> getDynamicItem(int id) {
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getMomentInfo(id);
    }

    @Override
    public Observable<ObserverResponse> getLikePage(int page, int pageSize) {
        // page and pageSize are forwarded in that order, with no default or bounds check here.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getAnnouncementLikeList(page, pageSize);
    }
}

/*
 * Loads one dynamic by id and pages the comments on the user's posts, both through HomeApiService
 * from the repository manager.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.CommentNewsContract;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class CommentNewsModel extends BaseModel implements CommentNewsContract.CommentNewsModel {

    @Inject
    public CommentNewsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> getDynamicItem(int id) {
        // The dynamic id goes to getMomentInfo as given.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getMomentInfo(id);
    }

    /**
     * The comments on the user's posts.
     */
    @Override
    public Observable<ObserverResponse> getCommentPage(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getAnnouncementCommentList(page, pageSize);
    }
}

/*
 * Backs a following list: it follows and unfollows users and pages the users someone follows.
 * Follow and unfollow each build a new CommentService and pass the direction as getUserRecords'
 * boolean. The list comes from HomeApiService.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.FollowContract;
import com.dortanor.study.mvp.model.api.request.CommentService;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class FollowModel extends BaseModel implements FollowContract.FollowModel {

    @Inject
    public FollowModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> followUser(int uid) {
        return new CommentService(mRepositoryManager).getUserRecords(uid, true); // POST /home/attentionUser {uid}
    }

    @Override
    public Observable<ObserverResponse> unfollowUser(int uid) {
        return new CommentService(mRepositoryManager).getUserRecords(uid, false); // POST /home/cancelAttentionUser {uid}
    }

    /**
     * The users uid follows, or the logged-in user follows for 0.
     */
    @Override
    public Observable<ObserverResponse> getFollows(int uid, int page, int pageSize) {
        // uid 0 picks the logged-in user, so getFollows(0, 2, 20) calls getMyAttentionList(2, 20).
        // getFollows(9, 2, 20) calls getOtherUserAttentionList(9, 2, 20). Any non-zero id takes
        // the second branch.
        if (uid == 0) {
            return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getMyAttentionList(page, pageSize);
        }
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getOtherUserAttentionList(uid, page, pageSize);
    }
}

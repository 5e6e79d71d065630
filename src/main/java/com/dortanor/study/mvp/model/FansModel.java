/*
 * Backs a fans list: it follows and unfollows users and pages the fans of a user. Follow and
 * unfollow each build a new CommentService, whose getUserRecords takes the direction as its
 * boolean. The list itself comes from HomeApiService.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.FansContract;
import com.dortanor.study.mvp.model.api.request.CommentService;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class FansModel extends BaseModel implements FansContract.FansModel {

    @Inject
    public FansModel(IRepositoryManager repositoryManager) {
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
     * The fans of uid, or of the logged-in user for 0.
     */
    @Override
    public Observable<ObserverResponse> getFans(int uid, int page, int pageSize) {
        // uid 0 picks the logged-in user's list, so getFans(0, 1, 20) calls getMyFansList(1, 20).
        // getFans(5, 1, 20) calls getOtherUserFansList(5, 1, 20). Any non-zero id, negatives
        // included, takes the second branch.
        if (uid == 0) {
            return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getMyFansList(page, pageSize);
        }
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getOtherUserFansList(uid, page, pageSize);
    }
}

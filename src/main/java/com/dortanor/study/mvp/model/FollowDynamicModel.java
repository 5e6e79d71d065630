package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.FollowDynamicContract;
import com.dortanor.study.mvp.model.api.request.CommentService;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;

/**
 * The feed of followed users. CommentService's method names do not tell its paths; each call here
 * names the path it reaches.
 */
@FragmentScope
public class FollowDynamicModel extends BaseModel implements FollowDynamicContract.FollowDynamicModel {

    private final CommentService mCommentService;

    @Inject
    public FollowDynamicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // One CommentService serves every call of this fragment-scoped model.
        mCommentService = new CommentService(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> sendComment(Map<String, Object> params) {
        return mCommentService.addComment(params); // POST /home/commentMoment
    }

    /**
     * Deletes the dynamic (the screen's menu on its own dynamic).
     */
    @Override
    public Observable<ObserverResponse> deleteComment(int id) {
        return mCommentService.deleteComment(id); // POST /home/delMoment {id}
    }

    @Override
    public Observable<ObserverResponse> deleteChildComment(int id) {
        return mCommentService.likeComment(id); // POST /home/delMomentComment {comment_id}
    }

    /**
     * Deletes uploaded OSS objects whose comment was not sent.
     */
    @Override
    public Observable<ObserverResponse> deleteComments(List<String> ids) {
        return mCommentService.uploadFiles(ids); // POST /delOssFile {multi_file}
    }

    /**
     * Likes the dynamic id.
     */
    @Override
    public Observable<ObserverResponse> likeComment(int id) {
        return mCommentService.getReplies(id); // POST /home/likeMoment {id}
    }

    @Override
    public Observable<ObserverResponse> getComments(Map<String, Object> params) {
        // params needs no copy, unlike in DynamicDetailModel, because it is already a Map<String,
        // Object>.
        return mCommentService.updateComment(params); // GET /home/commentList
    }

    @Override
    public Observable<ObserverResponse> getDynamics(int page, int pageSize, int lastDynamicId) {
        // page, pageSize and lastDynamicId pass unchanged. The feed is fixed to followed users by
        // the service, not by these arguments.
        return mCommentService.getRewardList(page, pageSize, lastDynamicId); // GET /home/momentList attention_user=1, type=1
    }

    @Override
    public Observable<ObserverResponse> unlikeDynamic(int id) {
        // unlikeDynamic and likeComment make the same call. Because likeMoment toggles, calling
        // both for one tap would undo the like.
        return mCommentService.getReplies(id); // POST /home/likeMoment {id}, a toggle
    }

    @Override
    public Observable<ObserverResponse> reportDynamic(int dynamicId) {
        return mCommentService.getProfile(dynamicId); // POST /home/reportMoment {id}
    }
}

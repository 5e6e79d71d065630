package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.IssueDynamicContract;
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
 * The feed of questions. CommentService's method names do not tell its paths; each call here names
 * the path it reaches.
 */
@FragmentScope
public class IssueDynamicModel extends BaseModel implements IssueDynamicContract.IssueDynamicModel {

    /**
     * Built in the constructor from the same repository manager that BaseModel receives, not
     * injected separately.
     */
    private final CommentService mCommentService;

    @Inject
    public IssueDynamicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        mCommentService = new CommentService(repositoryManager);
    }

    /**
     * Reports the dynamic (the screen's menu on another user's dynamic).
     */
    @Override
    public Observable<ObserverResponse> likeDynamic(int feedId) {
        return mCommentService.getProfile(feedId); // POST /home/reportMoment {id}
    }

    @Override
    public Observable<ObserverResponse> cancelLikeDynamic(int feedId) {
        // Same CommentService call as likeComment below, so cancelling and liking send the same
        // request.
        return mCommentService.getReplies(feedId); // POST /home/likeMoment {id}, a toggle
    }

    @Override
    public Observable<ObserverResponse> deleteDynamic(int feedId) {
        // Same request as deleteComment below; both pass the id straight to
        // CommentService.deleteComment.
        return mCommentService.deleteComment(feedId); // POST /home/delMoment {id}
    }

    @Override
    public Observable<ObserverResponse> sendComment(Map<String, Object> params) {
        return mCommentService.addComment(params); // POST /home/commentMoment
    }

    /**
     * Deletes the dynamic (the screen's menu on its own dynamic).
     */
    @Override
    public Observable<ObserverResponse> deleteComment(int dynamicId) {
        // Identical to deleteDynamic; either method removes the whole dynamic.
        return mCommentService.deleteComment(dynamicId); // POST /home/delMoment {id}
    }

    @Override
    public Observable<ObserverResponse> deleteChildComment(int replyId) {
        // replyId goes out under the key comment_id.
        return mCommentService.likeComment(replyId); // POST /home/delMomentComment {comment_id}
    }

    /**
     * Deletes uploaded OSS objects whose comment was not sent.
     */
    @Override
    public Observable<ObserverResponse> uploadImages(List<String> imagePaths) {
        return mCommentService.uploadFiles(imagePaths); // POST /delOssFile {multi_file}
    }

    @Override
    public Observable<ObserverResponse> setAttention(boolean isAttention, int userId) {
        // CommentService takes the arguments in the reverse order: userId first, then the flag.
        return mCommentService.getUserRecords(userId, isAttention); // attentionUser / cancelAttentionUser {uid}
    }

    /**
     * Likes the dynamic id.
     */
    @Override
    public Observable<ObserverResponse> likeComment(int dynamicId) {
        // Same request as cancelLikeDynamic, and the id passes through unchanged.
        return mCommentService.getReplies(dynamicId); // POST /home/likeMoment {id}
    }

    @Override
    public Observable<ObserverResponse> getComments(Map<String, Object> params) {
        return mCommentService.updateComment(params); // GET /home/commentList
    }

    @Override
    public Observable<ObserverResponse> getDynamics(int page, int pageSize, int lastDynamicId) {
        // NewestDynamicModel reaches the same path through getRewardDetail with type=1. Only page,
        // pageSize and lastDynamicId come from the caller.
        return mCommentService.getRewardHistory(page, pageSize, lastDynamicId); // GET /home/momentList attention_user=0, type=2
    }
}

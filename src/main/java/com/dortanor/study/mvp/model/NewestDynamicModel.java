package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.NewestDynamicContract;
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
 * The feed of newest posts. CommentService's method names do not tell its paths; each call here
 * names the path it reaches.
 */
@FragmentScope
public class NewestDynamicModel extends BaseModel implements NewestDynamicContract.NewestDynamicModel {

    /**
     * Built in the constructor from the same repository manager that BaseModel receives.
     */
    private final CommentService mCommentService;

    @Inject
    public NewestDynamicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        mCommentService = new CommentService(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> sendComment(Map<String, Object> map) {
        return mCommentService.addComment(map); // POST /home/commentMoment
    }

    /**
     * Deletes the dynamic (the screen's menu on its own dynamic).
     */
    @Override
    public Observable<ObserverResponse> praiseComment(int dynamicId) {
        // Same request as deleteDynamic below, so this method removes the whole dynamic.
        return mCommentService.deleteComment(dynamicId); // POST /home/delMoment {id}
    }

    @Override
    public Observable<ObserverResponse> deleteComment(int commentId) {
        // commentId goes out under the key comment_id.
        return mCommentService.likeComment(commentId); // POST /home/delMomentComment {comment_id}
    }

    /**
     * Deletes uploaded OSS objects whose comment was not sent.
     */
    @Override
    public Observable<ObserverResponse> uploadImages(List<String> paths) {
        return mCommentService.uploadFiles(paths); // POST /delOssFile {multi_file}
    }

    @Override
    public Observable<ObserverResponse> setAttention(boolean status, int uid) {
        // CommentService takes uid first and the flag second, the reverse of this method's order.
        return mCommentService.getUserRecords(uid, status); // attentionUser / cancelAttentionUser {uid}
    }

    @Override
    public Observable<ObserverResponse> praiseDynamic(int dynamicId) {
        // Same CommentService call as the like methods in IssueDynamicModel and
        // PersonalDynamicModel.
        return mCommentService.getReplies(dynamicId); // POST /home/likeMoment {id}
    }

    @Override
    public Observable<ObserverResponse> getComments(Map<String, Object> map) {
        return mCommentService.updateComment(map); // GET /home/commentList
    }

    @Override
    public Observable<ObserverResponse> getDynamicPage(int page, int pageSize, int lastDynamicId) {
        // IssueDynamicModel reaches the same path through getRewardHistory with type=2.
        return mCommentService.getRewardDetail(page, pageSize, lastDynamicId); // GET /home/momentList attention_user=0, type=1
    }

    @Override
    public Observable<ObserverResponse> deleteDynamic(int dynamicId) {
        // Identical to praiseComment.
        return mCommentService.deleteComment(dynamicId); // POST /home/delMoment {id}
    }

    @Override
    public Observable<ObserverResponse> hideDynamic(int dynamicId) {
        // Same request as IssueDynamicModel.likeDynamic.
        return mCommentService.getProfile(dynamicId); // POST /home/reportMoment {id}
    }
}

package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.DynamicDetailContract;
import com.dortanor.study.mvp.model.api.request.CommentService;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;

/**
 * CommentService's method names do not tell its paths; each call here names the path it reaches.
 */
@ActivityScope
public class DynamicDetailModel extends BaseModel implements DynamicDetailContract.DynamicDetailModel {

    private final CommentService mCommentService;

    @Inject
    public DynamicDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // One CommentService is built per model and reused by every call, unlike the models that
        // make one per call.
        mCommentService = new CommentService(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> getComments(Map<String, Integer> map) {
        // The Integer map is copied into a new HashMap because a Map<String, Integer> is not a
        // Map<String, Object>. The copy also leaves the caller's map untouched.
        return mCommentService.updateComment(new HashMap<>(map)); // GET /home/commentList
    }

    /**
     * Accepts the answer commentId (the screen's "采纳").
     */
    @Override
    public Observable<ObserverResponse> removeDynamic(int commentId) {
        return mCommentService.getCommentList(commentId); // POST /home/checkMomentAward {comment_id}
    }

    @Override
    public Observable<ObserverResponse> likeDynamic(int dynamicId) {
        // likeMoment is a toggle, so this same call also removes a like already given.
        return mCommentService.getReplies(dynamicId); // POST /home/likeMoment {id}
    }

    /**
     * Reports the comment (the screen's menu on another user's comment).
     */
    @Override
    public Observable<ObserverResponse> cancelLike(int commentId) {
        return mCommentService.getCourse(commentId); // POST /home/reportComment {id}
    }

    @Override
    public Observable<ObserverResponse> reportDynamic(int dynamicId) {
        return mCommentService.getProfile(dynamicId); // POST /home/reportMoment {id}
    }

    @Override
    public Observable<ObserverResponse> sendComment(Map<String, Object> map) {
        return mCommentService.addComment(map); // POST /home/commentMoment
    }

    /**
     * Deletes uploaded OSS objects whose comment was not sent.
     */
    @Override
    public Observable<ObserverResponse> uploadImages(List<String> imagePathList) {
        return mCommentService.uploadFiles(imagePathList); // POST /delOssFile {multi_file}
    }

    /**
     * Deletes the dynamic itself (the screen's menu on its own dynamic).
     */
    @Override
    public Observable<ObserverResponse> deleteComment(int dynamicId) {
        return mCommentService.deleteComment(dynamicId); // POST /home/delMoment {id}
    }

    @Override
    public Observable<ObserverResponse> deleteChildComment(int childCommentId) {
        // childCommentId is a comment's id, not a dynamic's. It goes out as comment_id.
        return mCommentService.likeComment(childCommentId); // POST /home/delMomentComment {comment_id}
    }

    @Override
    public Observable<ObserverResponse> setAttention(boolean followed, int userId) {
        return mCommentService.getUserRecords(userId, followed); // attentionUser / cancelAttentionUser {uid}
    }
}

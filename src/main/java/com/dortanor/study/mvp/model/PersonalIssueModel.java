package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.PersonalIssueContract;
import com.dortanor.study.mvp.model.api.request.CommentService;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;

/**
 * A user's questions. CommentService's method names do not tell its paths; each call here names
 * the path it reaches.
 */
@FragmentScope
public class PersonalIssueModel extends BaseModel implements PersonalIssueContract.PersonalIssueModel {

    /**
     * There is one CommentService per model instance. It is built from the same repository manager
     * instead of being injected.
     */
    private final CommentService mCommentService;

    /**
     * Scoped to the fragment. Each call returns the service's Observable untouched, so errors
     * reach the subscriber.
     */
    @Inject
    public PersonalIssueModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        mCommentService = new CommentService(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> deleteDynamic(int id) {
        return mCommentService.deleteComment(id); // POST /home/delMoment {id}
    }

    @Override
    public Observable<ObserverResponse> sendComment(Map<String, Object> params) {
        return mCommentService.addComment(params); // POST /home/commentMoment
    }

    @Override
    public Observable<ObserverResponse> getComments(Map<String, Integer> params) {
        // The copy puts the Integer-valued entries into a new map for updateComment. The caller's
        // map is not changed, and an empty map is sent empty.
        return mCommentService.updateComment(new HashMap<>(params)); // GET /home/commentList
    }

    @Override
    public Observable<ObserverResponse> getDynamics(int uid, int page, int limit) {
        return mCommentService.getLearnRecords(uid, page, limit); // GET /home/userMomentList type=2
    }

    /**
     * Likes the dynamic id.
     */
    @Override
    public Observable<ObserverResponse> praiseComment(int dynamicId) {
        // The id is passed unchanged. The method name and the CommentService name do not match
        // here; the path comment gives the target.
        return mCommentService.getReplies(dynamicId); // POST /home/likeMoment {id}
    }

    /**
     * Deletes uploaded OSS objects whose comment was not sent.
     */
    @Override
    public Observable<ObserverResponse> uploadImages(List<String> imgs) {
        return mCommentService.uploadFiles(imgs); // POST /delOssFile {multi_file}
    }

    @Override
    public Observable<ObserverResponse> hideComment(int commentId) {
        return mCommentService.getCourse(commentId); // POST /home/reportComment {id}
    }

    @Override
    public Observable<ObserverResponse> deleteComment(int commentId) {
        return mCommentService.likeComment(commentId); // POST /home/delMomentComment {comment_id}
    }
}

package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.PersonalDynamicContract;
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
 * A user's posts. CommentService's method names do not tell its paths; each call here names the
 * path it reaches.
 */
@FragmentScope
public class PersonalDynamicModel extends BaseModel implements PersonalDynamicContract.PersonalDynamicModel {

    /**
     * Built in the constructor from the same repository manager that BaseModel receives.
     */
    private final CommentService mCommentService;

    @Inject
    public PersonalDynamicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        mCommentService = new CommentService(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> sendComment(Map<String, Object> params) {
        return mCommentService.addComment(params); // POST /home/commentMoment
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
    public Observable<ObserverResponse> uploadResources(List<String> list) {
        return mCommentService.uploadFiles(list); // POST /delOssFile {multi_file}
    }

    /**
     * Likes the dynamic id.
     */
    @Override
    public Observable<ObserverResponse> likeComment(int dynamicId) {
        // Same CommentService call as NewestDynamicModel.praiseDynamic.
        return mCommentService.getReplies(dynamicId); // POST /home/likeMoment {id}
    }

    @Override
    public Observable<ObserverResponse> unlikeComment(int commentId) {
        // Sends commentId under comment_id to the award-check path, not to likeMoment.
        return mCommentService.getCommentList(commentId); // POST /home/checkMomentAward {comment_id}
    }

    @Override
    public Observable<ObserverResponse> getCommentList(Map<String, Object> params) {
        return mCommentService.updateComment(params); // GET /home/commentList
    }

    @Override
    public Observable<ObserverResponse> getDynamicList(int uid, int page, int limit) {
        // The order is uid, page, limit, the same in both calls. uid selects whose posts are
        // listed.
        return mCommentService.getStudyRecords(uid, page, limit); // GET /home/userMomentList type=1
    }
}

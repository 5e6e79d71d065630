/*
 * Declares the view and model for a feed of dynamics with likes, reports and threaded comments.
 * The model's nine methods each return an Observable of ObserverResponse. getDynamics takes page,
 * pageSize and lastDynamicId, while getComments and sendComment take open Map parameters whose
 * keys these interfaces do not fix. The view gets typed data back, plus onLoadStart and
 * onLoadFinish to bracket a load.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.CommentItemBean2;
import com.dortanor.study.mvp.model.entity.DynamicItemBean;
import com.dortanor.study.mvp.model.entity.response.CommentListResponse;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.entity.response.SendCommentResponse;
import com.dortanor.study.mvp.ui.listener.ChildCommentAddMoreListener;
import com.dortanor.study.mvp.ui.listener.ChildCommentDeleteListener;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public interface FollowDynamicContract {

    interface FollowDynamicView extends IView {
        void onDataLoaded(boolean refresh, List<DynamicItemBean> data);

        /**
         * Receives the isChild flag, nickname, target comment id, row position, server response
         * and image list in one callback, so top-level comments and child replies share a single
         * path.
         */
        void addCommentResult(boolean isChild, String nickName, int commentItemId, int position, SendCommentResponse comment,
                              List<String> commentImages);

        void onLiked(int position);

        void removeDynamic(int position);

        void showNetworkError();

        void showChildComments(CommentItemBean2.Childbean dynamicCommentReplies, boolean clickMore, int position,
                               ChildCommentAddMoreListener listener);

        void showCommentList(CommentListResponse data, boolean load);

        void deleteChildComment(int moment_id, int comment_id, ChildCommentDeleteListener commentDeleteListener);

        void onLoadStart();

        void onLoadFinish();
    }

    interface FollowDynamicModel extends IModel {
        Observable<ObserverResponse> sendComment(Map<String, Object> params);

        Observable<ObserverResponse> deleteComment(int id);

        Observable<ObserverResponse> deleteChildComment(int id);

        /**
         * Takes ids as strings in a list, unlike deleteComment and deleteChildComment, which each
         * take a single int.
         */
        Observable<ObserverResponse> deleteComments(List<String> ids);

        Observable<ObserverResponse> likeComment(int id);

        Observable<ObserverResponse> getComments(Map<String, Object> params);

        /**
         * lastDynamicId is passed alongside page and pageSize, so an implementation can page by
         * the last seen id as well as by page number.
         */
        Observable<ObserverResponse> getDynamics(int page, int pageSize, int lastDynamicId);

        Observable<ObserverResponse> unlikeDynamic(int id);

        Observable<ObserverResponse> reportDynamic(int dynamicId);
    }
}

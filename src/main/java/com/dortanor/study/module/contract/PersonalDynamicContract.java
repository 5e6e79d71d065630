/*
 * Defines the view and model sides of a user's dynamics feed and its comments. The model pages
 * dynamics for a user id, loads comment lists and sends comments from parameter maps, uploads
 * image paths, and likes, unlikes or deletes by id. Each model call returns an ObserverResponse
 * stream for a presenter to unwrap. The view receives the resulting lists, sent-comment results,
 * child replies, and empty or network-error states.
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

public interface PersonalDynamicContract {

    interface PersonalDynamicView extends IView {
        /**
         * Carries the sent text, the dynamic and parent comment ids and the image list back
         * alongside the server response, so the view has both what was sent and what came back.
         */
        void onCommentSent(String content, int dynamicId, int commend_id, SendCommentResponse data, List<String> ossImages);

        void showDynamics(boolean isRefresh, List<DynamicItemBean> dynamicItemBeans);

        void showNetworkError();

        /**
         * The ChildCommentAddMoreListener is handed through to the view together with the replies,
         * the refresh flag and the item position.
         */
        void showChildComments(CommentItemBean2.Childbean childbeans, boolean refresh, int position,
                               ChildCommentAddMoreListener listener);

        void showCommentList(CommentListResponse data, boolean refresh);

        void showChildCommentDelete(int commend_id, int reply_id, ChildCommentDeleteListener listener);

        void onEmptyData();

        void onLiked(int position);
    }

    interface PersonalDynamicModel extends IModel {
        Observable<ObserverResponse> sendComment(Map<String, Object> params);

        Observable<ObserverResponse> deleteComment(int commentId);

        Observable<ObserverResponse> uploadResources(List<String> list);

        Observable<ObserverResponse> likeComment(int dynamicId);

        Observable<ObserverResponse> unlikeComment(int commentId);

        Observable<ObserverResponse> getCommentList(Map<String, Object> params);

        Observable<ObserverResponse> getDynamicList(int uid, int page, int limit);
    }
}

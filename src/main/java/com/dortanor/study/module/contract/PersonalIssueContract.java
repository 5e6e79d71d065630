/*
 * Defines the view and model sides of a user's own posted dynamics and their comment threads. The
 * model pages dynamics by uid, page and limit, sends comments, uploads images, praises, hides or
 * deletes comments and deletes dynamics, each returning an ObserverResponse stream. The view
 * receives the dynamics list, comment lists and child replies, success callbacks for sending and
 * liking, a request to refresh comments and a network error state.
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

public interface PersonalIssueContract {

    interface PersonalIssueView extends IView {
        void onSendCommentSuccess(String text, int rid, int rpid, SendCommentResponse response, List<String> images);

        void showCommentList(CommentListResponse response, boolean refresh);

        void showChildComments(CommentItemBean2.Childbean childbean, boolean refresh, int total,
                               ChildCommentAddMoreListener listener);

        void showIssueList(boolean refresh, List<DynamicItemBean> dynamicItemBeans);

        void showNetworkError();

        void onLikeSuccess(int index);

        void showChildCommentDelete(int rpid, int rid, ChildCommentDeleteListener listener);

        void refreshComments();
    }

    interface PersonalIssueModel extends IModel {
        Observable<ObserverResponse> deleteDynamic(int id);

        Observable<ObserverResponse> sendComment(Map<String, Object> params);

        /**
         * Comment queries take an Integer-valued map, unlike the Object-valued map used for
         * sending, so every query parameter must be numeric.
         */
        Observable<ObserverResponse> getComments(Map<String, Integer> params);

        Observable<ObserverResponse> getDynamics(int uid, int page, int limit);

        Observable<ObserverResponse> praiseComment(int dynamicId);

        Observable<ObserverResponse> uploadImages(List<String> imgs);

        Observable<ObserverResponse> hideComment(int commentId);

        Observable<ObserverResponse> deleteComment(int commentId);
    }
}

/*
 * Declares the view and model interfaces for the detail screen of one dynamic and its comments.
 * The model exposes ten operations, and each returns an RxJava Observable of the generic
 * ObserverResponse. The view receives typed results such as CommentListResponse and
 * SendCommentResponse, so unwrapping the response happens outside these interfaces. Several view
 * callbacks carry a comment's list position and a listener from the ui layer, so a result can be
 * applied to a row that is already shown.
 */
package com.dortanor.study.module.contract;

import android.content.Intent;

import com.dortanor.study.mvp.model.entity.CommentItemBean2;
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

public interface DynamicDetailContract {

    interface DynamicDetailView extends IView {
        void closeView();

        void onAttentionChanged(int uid, int attentionState);

        /**
         * Carries the sent text, the target comment id and position, the server's
         * SendCommentResponse and the resource list together, so the view has both what was sent
         * and what came back.
         */
        void onCommentSent(String content, int commentId, int commentPosition, SendCommentResponse sendCommentResponse,
                           List<String> commentResources);

        void onSendSuccess();

        void onDynamicDeleted(int dynamicId);

        void onLikeSuccess();

        void onChildCommentsLoaded(CommentItemBean2.Childbean childbean2, boolean isFrist, int commentPosition,
                                   ChildCommentAddMoreListener addMoreListener);

        void onCommentListLoaded(CommentListResponse commentListResponse, boolean isFrist);

        void onCommentDeleted(int commentPosition, int childPosition, ChildCommentDeleteListener deleteListener);

        /**
         * Receives a ready Intent and leaves starting it to the view, so the non-view side never
         * touches an Android context.
         */
        void startIntentFromPresenter(Intent intent);
    }

    interface DynamicDetailModel extends IModel {
        /**
         * Takes its parameters as a Map of Integer values, unlike sendComment, which takes Object
         * values.
         */
        Observable<ObserverResponse> getComments(Map<String, Integer> map);

        Observable<ObserverResponse> removeDynamic(int commentId);

        Observable<ObserverResponse> likeDynamic(int dynamicId);

        Observable<ObserverResponse> cancelLike(int commentId);

        Observable<ObserverResponse> reportDynamic(int dynamicId);

        Observable<ObserverResponse> sendComment(Map<String, Object> map);

        /**
         * Takes local image paths and is separate from sendComment, so uploading and sending are
         * two calls whose order the caller manages.
         */
        Observable<ObserverResponse> uploadImages(List<String> imagePathList);

        Observable<ObserverResponse> deleteComment(int dynamicId);

        Observable<ObserverResponse> deleteChildComment(int childCommentId);

        Observable<ObserverResponse> setAttention(boolean followed, int userId);
    }
}

/*
 * Declares the view and model for a feed of dynamics with comments, likes, attention changes,
 * deletion and hiding. The model's ten methods each return an Observable of ObserverResponse.
 * getDynamicPage pages by page, pageSize and lastDynamicId, and sendComment and getComments take
 * open Maps. The view gets typed results along with list positions and ui listeners, so changes
 * can be applied to rows that are shown.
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

public interface NewestDynamicContract {

    interface NewestDynamicView extends IView {
        void onAttentionChanged(int uid, int status);

        /**
         * Passes the isChildComment flag, a name, the comment id and position, the response and
         * the images in one callback, covering both top-level comments and replies.
         */
        void onCommentSent(boolean isChildComment, String name, int commentId, int position, SendCommentResponse data,
                           List<String> images);

        void onDataLoaded(boolean isRefresh, List<DynamicItemBean> list);

        void onNetworkError();

        void onChildCommentsLoaded(CommentItemBean2.Childbean childBean, boolean isRefresh, int position,
                                   ChildCommentAddMoreListener listener);

        void onCommentListLoaded(CommentListResponse response, boolean isRefresh);

        /**
         * Identifies the removed reply by both commentId and childCommentId and hands back the
         * delete listener, so the view can update the nested list in place.
         */
        void onChildCommentDeleted(int commentId, int childCommentId, ChildCommentDeleteListener listener);

        void onLikeSuccess(int position);

        void onDynamicDeleted(int position);

        void onFinish();

        void closeView();
    }

    interface NewestDynamicModel extends IModel {
        Observable<ObserverResponse> sendComment(Map<String, Object> map);

        Observable<ObserverResponse> praiseComment(int dynamicId);

        Observable<ObserverResponse> deleteComment(int commentId);

        Observable<ObserverResponse> uploadImages(List<String> paths);

        Observable<ObserverResponse> setAttention(boolean status, int uid);

        Observable<ObserverResponse> praiseDynamic(int dynamicId);

        Observable<ObserverResponse> getComments(Map<String, Object> map);

        Observable<ObserverResponse> getDynamicPage(int page, int pageSize, int lastDynamicId);

        Observable<ObserverResponse> deleteDynamic(int dynamicId);

        /**
         * Takes the same kind of int id as deleteDynamic but is a separate call, so the two return
         * independent responses.
         */
        Observable<ObserverResponse> hideDynamic(int dynamicId);
    }
}

/*
 * Declares the view and model for a list of dynamics with likes, deletion, attention changes and
 * threaded comments with images. The model's eleven methods each return an Observable of
 * ObserverResponse. uploadImages and sendComment are separate calls, and getDynamics pages by
 * page, pageSize and lastDynamicId. The view gets typed results, signals for the loading dialog,
 * empty state, no more data and network errors, and an Intent to start.
 */
package com.dortanor.study.module.contract;

import android.content.Intent;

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

public interface IssueDynamicContract {

    interface IssueDynamicView extends IView {
        void updateAttentionInfo(int friendUid, int attentionInfo);

        void showLoadingDialog();

        void hideLoadingDialog();

        /**
         * Carries both a parent and a child position along with the isChild flag, so a reply can
         * be located inside a nested comment list.
         */
        void onCommentSent(boolean isChild, String nickname, int clickParentPosition, int clickChildPosition,
                           SendCommentResponse response, List<String> imageUrlList);

        void onCommentDone();

        void showDynamics(boolean isRefresh, List<DynamicItemBean> list);

        void showNetworkError();

        void onNoMoreData();

        void showChildComments(CommentItemBean2.Childbean bean, boolean isRefresh, int parentCommentPosition,
                               ChildCommentAddMoreListener listener);

        void onEmpty();

        void removeItem(int position);

        void showCommentList(CommentListResponse response, boolean isRefresh);

        /**
         * Takes childPosition before parentPosition, the reverse of the parent-then-child order in
         * onCommentSent.
         */
        void removeChildComment(int childPosition, int parentPosition, ChildCommentDeleteListener listener);

        void startIntent(Intent intent);

        void onLikeSuccess(int clickPosition);
    }

    interface IssueDynamicModel extends IModel {
        Observable<ObserverResponse> likeDynamic(int feedId);

        Observable<ObserverResponse> cancelLikeDynamic(int feedId);

        Observable<ObserverResponse> deleteDynamic(int feedId);

        Observable<ObserverResponse> sendComment(Map<String, Object> params);

        Observable<ObserverResponse> deleteComment(int dynamicId);

        Observable<ObserverResponse> deleteChildComment(int replyId);

        Observable<ObserverResponse> uploadImages(List<String> imagePaths);

        /**
         * Takes the target state as a boolean along with the user id, so following and unfollowing
         * share one call.
         */
        Observable<ObserverResponse> setAttention(boolean isAttention, int userId);

        Observable<ObserverResponse> likeComment(int dynamicId);

        Observable<ObserverResponse> getComments(Map<String, Object> params);

        Observable<ObserverResponse> getDynamics(int page, int pageSize, int lastDynamicId);
    }
}

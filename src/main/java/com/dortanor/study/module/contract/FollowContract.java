/*
 * Declares the follow list screen. The model pages a user's follows by uid, page and pageSize, and
 * follows or unfollows by uid; the view shows each page with an isPull flag.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.AttentionBean;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface FollowContract {

    interface FollowView extends IView {
        void showFollowList(boolean isPull, List<AttentionBean> list);

        void showNetworkError();

        /**
         * onFollowChanged and onAttentionChanged share the same position, status and isCurrent
         * signature, so the row to update is named only by its list position.
         */
        void onFollowChanged(int position, int status, boolean isCurrent);

        void onAttentionChanged(int position, int status, boolean isCurrent);
    }

    interface FollowModel extends IModel {
        Observable<ObserverResponse> followUser(int uid);

        Observable<ObserverResponse> unfollowUser(int uid);

        Observable<ObserverResponse> getFollows(int uid, int page, int pageSize);
    }
}

/*
 * Declares the fans list screen. The model pages a user's fans by uid, page and pageSize, and
 * follows or unfollows single users by uid. The view shows each page with a reload flag, updates
 * single rows by position and attention type, and shows network errors and toasts.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.FansBean;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface FansContract {

    interface FansView extends IView {
        void refreshAttentionItem(int position, int attentionType, boolean isOthers);

        void updateAttentionItem(int position, int attentionType, boolean isOthers);

        void showFans(boolean reload, List<FansBean> itemList);

        void showNetworkError();

        void showToast(String content);
    }

    interface FansModel extends IModel {
        Observable<ObserverResponse> followUser(int uid);

        Observable<ObserverResponse> unfollowUser(int uid);

        Observable<ObserverResponse> getFans(int uid, int page, int pageSize);
    }
}

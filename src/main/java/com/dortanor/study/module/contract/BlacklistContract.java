/*
 * Declares a paged blacklist. The model loads a page of a given size or removes a user by uid, and
 * the view shows lists, drops rows or shows a network error.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.BlackListBean;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface BlacklistContract {

    interface BlacklistView extends IView {
        void closeActivity();

        void showBlacklist(boolean isRefresh, List<BlackListBean> list);

        /**
         * Takes a list position while removeBlacklist takes a uid, so whoever connects them has to
         * keep track of both for the same entry.
         */
        void removeItem(int position);

        void showNetworkError();
    }

    interface BlacklistModel extends IModel {
        Observable<ObserverResponse> getBlacklist(int page, int pageSize);

        Observable<ObserverResponse> removeBlacklist(int uid);
    }
}

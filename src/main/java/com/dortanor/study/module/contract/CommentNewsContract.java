/*
 * Declares a paged list of comment entries and the lookup of a single dynamic item by id. The view
 * shows the list, reports network errors and opens a parsed DynamicItemBean.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.BaseBean;
import com.dortanor.study.mvp.model.entity.DynamicItemBean;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface CommentNewsContract {

    interface CommentNewsView extends IView {
        /**
         * Takes BaseBean rather than a concrete type, so the list can hold entries of different
         * kinds.
         */
        void showList(boolean refresh, List<BaseBean> list);

        void showNetworkError();

        void openDynamic(DynamicItemBean bean);
    }

    interface CommentNewsModel extends IModel {
        /**
         * Fetches one dynamic item whose parsed form the view receives through openDynamic.
         */
        Observable<ObserverResponse> getDynamicItem(int id);

        Observable<ObserverResponse> getCommentPage(int page, int pageSize);
    }
}

/*
 * Declares paired view and model interfaces for a paged consumer list. The model returns an
 * ObserverResponse stream for a page and limit, while the view receives ConsumerBean lists or a
 * failure signal with no arguments.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.ConsumerBean;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface ConsumerListContract {

    interface ConsumerListView extends IView {
        void onLoadFailed();

        void onConsumerListLoaded(boolean refresh, List<ConsumerBean> list);
    }

    interface ConsumerListModel extends IModel {
        Observable<ObserverResponse> getConsumerPage(int page, int limit);
    }
}

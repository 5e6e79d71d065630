/*
 * Declares a paged likes list. The model loads pages by page and pageSize and fetches one dynamic
 * by id. The view shows BaseBean items with a hasMore flag, opens a DynamicItemBean, navigates or
 * closes.
 */
package com.dortanor.study.module.contract;

import android.content.Intent;

import com.dortanor.study.mvp.model.entity.BaseBean;
import com.dortanor.study.mvp.model.entity.DynamicItemBean;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface LikeContract {

    interface LikeView extends IView {
        void jumpTo(Intent intent);

        void showList(boolean hasMore, List<BaseBean> list);

        void showNetworkError();

        void openDynamic(DynamicItemBean bean);

        void close();
    }

    interface LikeModel extends IModel {
        Observable<ObserverResponse> getDynamicItem(int id);

        Observable<ObserverResponse> getLikePage(int page, int pageSize);
    }
}

/*
 * Declares a goods screen whose model lists goods by page, type and limit and requests one item by
 * goods id with a useGold flag. The view shows goods pages with a refresh flag, loading and error
 * states, an empty state and a recharge notice.
 */
package com.dortanor.study.module.contract;

import android.content.Intent;

import com.dortanor.study.mvp.model.entity.ReloadingGoodsBean;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface LoadingContract {

    interface LoadingView extends IView {
        void showGoods(List<ReloadingGoodsBean> list, boolean isRefresh);

        void showRechargeNotice();

        void onEmptyState();

        void jumpToActivity(Intent intent);

        void showLoadingDialog();

        void showNetworkError();

        /**
         * Passes the row position along with the bean, so only that row needs updating.
         */
        void onBuySuccess(int position, ReloadingGoodsBean bean);

        void hideLoadingDialog();
    }

    interface LoadingModel extends IModel {
        Observable<ObserverResponse> getReloadingGoods(int goodsId, boolean useGold);

        Observable<ObserverResponse> getReloadingGoodsList(int page, int type, int limit);
    }
}

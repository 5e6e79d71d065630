/*
 * Contract for a goods store. The model pages goods, loads user info and a status, and buys a
 * quantity of goods, paying with gold when useGold is set. The view shows the goods, refreshes the
 * balance, reports purchase or coin success, and shows separate dialogs for too few diamonds and
 * too little gold.
 */
package com.dortanor.study.module.contract;

import android.content.Intent;

import com.dortanor.study.mvp.model.entity.GoodsBean;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface StoreContract {

    interface StoreView extends IView {
        void closePage();

        void onCoinSuccess();

        void startIntent(Intent intent);

        void refreshBalanceView();

        void showGoodsList(boolean isRefresh, List<GoodsBean> goodsList);

        void showDiamondInsufficientDialog();

        void showGoldInsufficientDialog();

        void onBuySuccess(GoodsBean goodsBean);
    }

    interface StoreModel extends IModel {
        Observable<ObserverResponse> getGoodsList(int page, int limit);

        Observable<ObserverResponse> getUserInfo();

        Observable<ObserverResponse> getStatus();

        Observable<ObserverResponse> buyGoods(int goodsId, int goodsNum, boolean useGold);
    }
}

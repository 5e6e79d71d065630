/*
 * Contract for a white noise goods screen. The model pages goods, loads the user and a status, and
 * buys goods, paying with gold when useGold is set. The view shows goods, marks an item owned at
 * its list position, refreshes coins, and shows separate dialogs for too little gold or too few
 * diamonds.
 */
package com.dortanor.study.module.contract;

import android.content.Intent;

import com.dortanor.study.mvp.model.entity.GoodsBean;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface WhiteNoiseContract {

    interface WhiteNoiseView extends IView {
        void jumpToActivity(Intent intent);

        void markGoodsOwned(GoodsBean goodsBean, int position);

        void refreshCoins();

        void showGoldNotEnoughDialog();

        void showDiamondNotEnoughDialog();

        void onCoinPurchased();

        void showGoodsList(boolean isRefresh, List<GoodsBean> list);

        void closeActivity();
    }

    interface WhiteNoiseModel extends IModel {
        Observable<ObserverResponse> getUser();

        Observable<ObserverResponse> buyGoods(int goodsId, int goodsNum, boolean useGold);

        Observable<ObserverResponse> getGoodsList(int page, int limit);

        Observable<ObserverResponse> getStatus();
    }
}

/*
 * Declares a paged goods list for clocks. The model loads the user, lists goods, buys goods with a
 * quantity and a gold-or-not flag, and uses a clock. The view shows lists, marks a bought item
 * owned, refreshes coins, shows a gold or diamond shortfall dialog, or reports a used clock.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.GoodsBean;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface ClockListContract {

    interface ClockListView extends IView {
        void showGoodsList(boolean isRefresh, List<GoodsBean> list);

        /**
         * Takes both the bean and its list position, so the view can update one row without
         * searching the list.
         */
        void markGoodsOwned(GoodsBean goodsBean, int position);

        void refreshCoins();

        void showGoldNotEnoughDialog();

        void showDiamondNotEnoughDialog();

        void onClockUsed(GoodsBean goodsBean);
    }

    interface ClockListModel extends IModel {
        Observable<ObserverResponse> getUser();

        Observable<ObserverResponse> getGoodsList(int page, int limit);

        /**
         * useGold chooses between currencies, matching the view's separate gold and diamond
         * not-enough dialogs.
         */
        Observable<ObserverResponse> buyGoods(int goodsId, int goodsNum, boolean useGold);

        Observable<ObserverResponse> useClock(int goodsId);
    }
}

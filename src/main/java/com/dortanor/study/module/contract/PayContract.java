/*
 * Contract for buying diamonds: the model pages through diamond offers and places an order from a
 * goods id, quantity and payment string, while the view lists the offers and receives each order
 * response together with the payment method it was placed with.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.DiamondBean;
import com.dortanor.study.mvp.model.entity.response.BuyDiamondResponse;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface PayContract {

    interface PayView extends IView {
        void onDiamondBought(String payMethod, BuyDiamondResponse response);

        void onLoadFailed();

        void showDiamonds(boolean refresh, List<DiamondBean> list);
    }

    interface PayModel extends IModel {
        Observable<ObserverResponse> buyDiamond(int goodsId, int goodsNumber, String payment);

        Observable<ObserverResponse> getDiamondPage(int page, int limit);
    }
}

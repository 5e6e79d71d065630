/*
 * Contract for publishing a dynamic: images are uploaded through the model, then content is
 * published with a type and image list, and diamonds can be bought for a moment id with a total
 * price, through Alipay when isAlipay is set. The view gets publish success, a reward popup built
 * from the publish response, and the payment data needed to start paying.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.response.BuyDiamondResponse;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.entity.response.PublishResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface PublishDynamicContract {

    interface PublishDynamicView extends IView {
        void onPublishSuccess();

        void showRewardPopup(PublishResponse response);

        void startPay(boolean isAlipay, BuyDiamondResponse.ThirdResultbean.Databean data);
    }

    interface PublishDynamicModel extends IModel {
        Observable<ObserverResponse> publish(String content, int type, List<String> imgs);

        Observable<ObserverResponse> uploadImages(List<String> imgs);

        Observable<ObserverResponse> buyDiamond(int momentId, boolean isAlipay, double totalPrice);
    }
}

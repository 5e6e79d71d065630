/*
 * Publishes a post, uploads images and starts a diamond purchase for an activity. Each method
 * makes one model call through RxUtils.applySchedulers and reports the result to the view. No
 * state is shared between the calls, so their order is left to the view.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.app.utils.RxUtils;
import com.dortanor.study.base.ResponseObserver;
import com.dortanor.study.module.contract.PublishDynamicContract.PublishDynamicModel;
import com.dortanor.study.module.contract.PublishDynamicContract.PublishDynamicView;
import com.dortanor.study.mvp.model.entity.response.BuyDiamondResponse;
import com.dortanor.study.mvp.model.entity.response.PublishResponse;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PublishDynamicPresenter extends BasePresenter<PublishDynamicModel, PublishDynamicView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public PublishDynamicPresenter(PublishDynamicModel model, PublishDynamicView rootView) {
        super(model, rootView);
    }

    /**
     * 发布动态
     */
    public void publishDynamic(String content, int type, List<String> imgs) {
        mModel.publish(content,type,imgs).compose(RxUtils.applySchedulers(true, mRootView)).subscribe(new ResponseObserver<PublishResponse>(errorHandler,new TypeToken<PublishResponse>() {
        }.getType()) {
            @Override
            public void onSuccess(String msg, PublishResponse o) {
                super.onSuccess(msg, o);
                // Type 1 ends with the view's success callback. Any other type, for instance 2,
                // shows the reward popup built from the response instead.
                if (type == 1){
                    mRootView.onPublishSuccess();
                }else {
                    mRootView.showRewardPopup(o);
                }
            }
        });
    }

    public void uploadImages(List<String> imgs) {
        // The upload result is not passed to the view; only the base onSuccess sees it.
        mModel.uploadImages(imgs).compose(RxUtils.applySchedulers(true, mRootView)).subscribe(new ResponseObserver<Object>(errorHandler,new TypeToken<Object>() {
        }.getType()) {
            @Override
            public void onSuccess(String msg, Object o) {
                super.onSuccess(msg, o);
            }
        });
    }


    /**
     * 购买钻石
     *
     * @param isFromBalanceOrThird 是否从余额购买
     * @param total_price          总价
     */
    public void buyDiamond(int goods_id, boolean isFromBalanceOrThird, double total_price) {
        // isFromBalanceOrThird goes both to the model and to startPay, so the view can follow the
        // payment path that matches what was requested.
        mModel.buyDiamond(goods_id, isFromBalanceOrThird, total_price).compose(RxUtils.applySchedulers(true, mRootView)).subscribe(new ResponseObserver<BuyDiamondResponse.ThirdResultbean.Databean>(errorHandler,new TypeToken<BuyDiamondResponse.ThirdResultbean.Databean>() {
        }.getType()) {
            @Override
            public void onSuccess(String s, BuyDiamondResponse.ThirdResultbean.Databean object) {
                // Errors thrown by startPay are printed and swallowed, leaving the view in
                // whatever state it had reached.
                try {
                    mRootView.startPay(isFromBalanceOrThird, object);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}

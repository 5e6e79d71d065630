/*
 * Backs the diamond recharge screen. loadDiamonds pages through purchasable items and buyDiamond
 * places an order with a chosen pay method. Both go through RxUtils.applySchedulers with the root
 * view and a typed ResponseObserver. A page counter persists between loadDiamonds calls: it resets
 * to 1 on refresh and advances on each successful reply.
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
import com.dortanor.study.module.contract.PayContract.PayModel;
import com.dortanor.study.module.contract.PayContract.PayView;
import com.dortanor.study.mvp.model.entity.response.BuyDiamondResponse;
import com.dortanor.study.mvp.model.entity.response.DiamondPageResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 钻石充值Pre
 */
@ActivityScope
public class PayPresenter extends BasePresenter<PayModel, PayView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Next diamond page. Only loadDiamonds reads or changes it.
     */
    private int page = 1;
    private int pageSize = 10;

    @Inject
    public PayPresenter(PayModel model, PayView rootView) {
        super(model, rootView);
    }

    /**
     * The model gets the item id, a fixed 1, and payMethod. payMethod is also kept for
     * onDiamondBought so the view knows how the order was placed.
     */
    public void buyDiamond(int id, final String payMethod) {
        mModel.buyDiamond(id, 1, payMethod)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<BuyDiamondResponse>(errorHandler, new TypeToken<BuyDiamondResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String msg, BuyDiamondResponse o) {
                        try {
                            mRootView.onDiamondBought(payMethod, o);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    public void loadDiamonds(boolean refresh) {
        if (refresh) {
            page = 1;
        }
        mModel.getDiamondPage(page, pageSize)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<DiamondPageResponse>(errorHandler, new TypeToken<DiamondPageResponse>() {
                }.getType()) {
                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        mRootView.onLoadFailed();
                    }

                    @Override
                    public void onSuccess(String msg, DiamondPageResponse o) {
                        // Incremented before the view call, so page advances even if showDiamonds
                        // or getList throws. A failed request leaves it unchanged.
                        page++;
                        try {
                            mRootView.showDiamonds(refresh, o.getList());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected helpers after super.onDestroy.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}

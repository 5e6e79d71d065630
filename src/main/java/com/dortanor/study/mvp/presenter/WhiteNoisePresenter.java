/*
 * Drives a goods screen that loads the user, pages through a goods list, buys goods and checks a
 * status. Each method subscribes to a model call through RxUtils.applySchedulers and a
 * ResponseObserver, and reports results to the view. A purchase that succeeds calls refreshUser,
 * which stores the new user in AppDataStore before telling the view to refresh coins. loadGoods
 * shares the pageIndex and pageSize fields across calls to page through the list. onDestroy drops
 * the injected references after the base cleanup.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.app.utils.RxUtils;
import com.dortanor.study.base.ResponseObserver;
import com.dortanor.study.module.contract.WhiteNoiseContract;
import com.dortanor.study.mvp.model.entity.GoodsBean;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.model.entity.response.GoodsPageResponse;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.ui.utils.ToastUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class WhiteNoisePresenter extends BasePresenter<WhiteNoiseContract.WhiteNoiseModel, WhiteNoiseContract.WhiteNoiseView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;


    @Inject
    public WhiteNoisePresenter(WhiteNoiseContract.WhiteNoiseModel model, WhiteNoiseContract.WhiteNoiseView rootView) {
        super(model, rootView);

    }

    /**
     * pageIndex is the next page to request and starts at 1. pageSize stays at 10 for every
     * request.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    public void refreshUser() {
        mModel.getUser().compose(RxUtils.applySchedulers(false, mRootView))
            .subscribe(new ResponseObserver<UserBean>(errorHandler, new TypeToken<UserBean>() {
            }.getType()) {
                @Override
                public void onSuccess(String code, UserBean msg) {
                    // The user is stored before refreshCoins because that call carries no data;
                    // the view has to read the new user back from AppDataStore.
                    try {
                        // The try block catches any exception from setUser or refreshCoins; it is
                        // printed and not passed on to the observer.
                        AppDataStore.getInstance().setUser(msg);
                        mRootView.refreshCoins();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
    }

    public void purchaseGoods(int quantity, double diamond, GoodsBean goodsBean, int position) {
        // The diamond amount becomes only a flag: 0.0 sends false and 5.0 sends true. The amount
        // itself is never sent. goodsBean must be non-null, because its id is read before the
        // request is made.
        mModel.buyGoods(goodsBean.getId(), quantity, diamond > 0).compose(RxUtils.applySchedulers(true, mRootView))
            .subscribe(new ResponseObserver<ObserverResponse>(errorHandler,new TypeToken<ObserverResponse>() {
            }.getType()) {
                @Override
                public void onCodeError(String code, String msg) {
                    // The code is compared as an exact string, so code must be non-null here.
                    if (code.equals("7001")) {
                        mRootView.showGoldNotEnoughDialog();
                    } else if (code.equals("7002")) {
                        mRootView.showDiamondNotEnoughDialog();
                    } else {
                        // Any code other than 7001 or 7002 shows the server message as a toast.
                        // This override does not call super.onCodeError.
                        ToastUtils.showToast(msg);
                    }
                }

                @Override
                public void onSuccess(String code, ObserverResponse msg) {
                    // The base onSuccess runs before the user reload and the view update.
                    super.onSuccess(code, msg);

                    // The user is reloaded to pick up new balances, but asynchronously, so
                    // markGoodsOwned runs before that reply arrives.
                    refreshUser();
                    // goodsBean and position are the values captured from the purchaseGoods call,
                    // not values from the reply.
                    mRootView.markGoodsOwned(goodsBean, position);
                }
            });
    }

    /**********************************************
     *******************网络请求区**********************
     **********************************************/
    public void loadGoods(final boolean refresh) {
        // A refresh restarts at page 1. Otherwise the value left by the last success is kept;
        // after two successful loads it is 3.
        pageIndex = refresh ? 1 : pageIndex;

        mModel.getGoodsList(pageIndex, pageSize).compose(RxUtils.applySchedulers(true, mRootView))
            .subscribe(new ResponseObserver<GoodsPageResponse>(errorHandler, new TypeToken<GoodsPageResponse>() {
            }.getType()) {
                @Override
                public void onSuccess(String code, GoodsPageResponse msg) {
                    try {
                        // An exception thrown by the view while showing the list is caught and
                        // printed here.
                        mRootView.showGoodsList(refresh, msg.getList());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The increment sits outside the try block, so the page advances even if
                    // showGoodsList threw. It moves only when onSuccess runs.
                    pageIndex++;
                }
            });
    }

    public void queryStatus() {
        mModel.getStatus().compose(RxUtils.applySchedulers(false, mRootView))
            .subscribe(new ResponseObserver<ObserverResponse>(errorHandler, new TypeToken<ObserverResponse>() {
            }.getType()) {
                @Override
                public void onSuccess(String code, ObserverResponse msg) {
                    // The response body is not read; success alone triggers onCoinPurchased.
                    mRootView.onCoinPurchased();
                }
            });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The observers already subscribed keep the error handler they were given when they were
        // built; nulling the field does not affect them.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}

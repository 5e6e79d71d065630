/*
 * Presenter of the clock skin store list. loadGoods pages through the goods using pageIndex.
 * purchaseGoods and useClock change what the user owns or uses, then call refreshUser, which
 * stores the fresh user in the shared AppDataStore and calls refreshCoins on the view. For
 * purchases, code 7001 opens the gold dialog, 7002 opens the diamond dialog, and any other code
 * becomes a toast. Each reply is parsed by ResponseObserver into the type its TypeToken names.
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
import com.dortanor.study.module.contract.ClockListContract;
import com.dortanor.study.mvp.model.entity.GoodsBean;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.model.entity.response.GoodsPageResponse;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.ui.utils.ToastUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Drives the clock skin list of the store: the paged list, buying a skin, putting one in use and
 * the user's balances.
 */
@ActivityScope
public class ClockListPresenter extends BasePresenter<ClockListContract.ClockListModel, ClockListContract.ClockListView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * The next page to load, counted from 1. A refresh resets it, and it moves on only after a
     * page arrives.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Inject
    public ClockListPresenter(ClockListContract.ClockListModel model, ClockListContract.ClockListView rootView) {
        super(model, rootView);
    }

    public void refreshUser() {
        mModel.getUser().compose(RxUtils.applySchedulers(false, mRootView))
                .subscribe(new ResponseObserver<UserBean>(mErrorHandler, new TypeToken<UserBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, UserBean data) {
                        // The user is saved to the shared AppDataStore first, so the store already
                        // holds the new balances when refreshCoins is called.
                        AppDataStore.getInstance().setUser(data);
                        mRootView.refreshCoins();
                    }
                });
    }

    public void loadGoods(boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        }
        // A failure leaves pageIndex unchanged, so the same page is asked for again. For example,
        // a refresh sets it to 1, a success makes it 2, and the next load asks for page 2.
        mModel.getGoodsList(pageIndex, pageSize).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<GoodsPageResponse>(mErrorHandler, new TypeToken<GoodsPageResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, GoodsPageResponse data) {
                        mRootView.showGoodsList(refresh, data.getList());
                        pageIndex++;
                    }
                });
    }

    /**
     * A positive price pays with gold, otherwise with diamonds.
     */
    public void purchaseGoods(int quantity, double price, GoodsBean goodsBean, int position) {
        // price > 0 becomes the currency flag: a price of 3.0 sends true and a price of 0 sends
        // false. Only the goods id and the quantity are sent with it.
        mModel.buyGoods(goodsBean.getId(), quantity, price > 0).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onCodeError(String code, String msg) {
                        // Codes are compared as strings. 7001 and 7002 open their matching
                        // dialogs, and any other code becomes a toast of the server message.
                        if (code.equals("7001")) {
                            mRootView.showGoldNotEnoughDialog();
                        } else if (code.equals("7002")) {
                            mRootView.showDiamondNotEnoughDialog();
                        } else {
                            ToastUtils.showToast(msg);
                        }
                    }

                    @Override
                    public void onSuccess(String code, ObserverResponse data) {
                        // refreshUser is asynchronous, so markGoodsOwned runs before the new
                        // balances arrive. position is the row index the caller passed.
                        refreshUser();
                        mRootView.markGoodsOwned(goodsBean, position);
                    }
                });
    }

    /**
     * The user is fetched again afterwards, as it carries the clock skin in use.
     */
    public void useClock(GoodsBean goodsBean) {
        mModel.useClock(goodsBean.getId()).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, String data) {
                        // onClockUsed runs before the refreshed user has arrived.
                        mRootView.onClockUsed(goodsBean);
                        refreshUser();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so the presenter drops its references to the injected
        // objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

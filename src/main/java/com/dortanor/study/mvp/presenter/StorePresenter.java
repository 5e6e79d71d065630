/*
 * Drives a store screen: it pages through goods, buys an item, re-reads the user and fetches a
 * status. Each method sends one model request through RxUtils.applySchedulers with the view. A
 * ResponseObserver then parses the reply into the type captured by a Gson TypeToken. pageIndex is
 * the only state kept between calls, and only loadGoods reads or changes it. A successful purchase
 * chains into refreshUser, whose own observer saves the new user to AppDataStore and asks the view
 * to redraw the balance.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.app.utils.RxUtils;
import com.dortanor.study.base.ResponseObserver;
import com.dortanor.study.module.contract.StoreContract;
import com.dortanor.study.mvp.model.entity.GoodsBean;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.model.entity.response.GoodsPageResponse;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.ui.utils.ToastUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class StorePresenter extends BasePresenter<StoreContract.StoreModel, StoreContract.StoreView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader mImageLoader;
    @Inject
    com.jess.arms.integration.AppManager mAppManager;

    /**
     * Next page to request, starting at 1. A refresh resets it, and each page shown without error
     * moves it on by one.
     */
    private int pageIndex = 1;
    /**
     * Fixed page size sent with every goods request.
     */
    private int pageSize = 10;

    @Inject
    public StorePresenter(StoreContract.StoreModel model, StoreContract.StoreView rootView) {
        super(model, rootView);
    }

    /**
     * With isRefresh true, page 1 is requested again; with false, the page after the last one
     * shown. Example: after two pages are shown pageIndex is 3, so a non-refresh call asks for
     * page 3 with size 10.
     */
    public void loadGoods(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }
        mModel.getGoodsList(pageIndex, pageSize)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<GoodsPageResponse>(mErrorHandler, new TypeToken<GoodsPageResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, GoodsPageResponse response) {
                        try {
                            mRootView.showGoodsList(isRefresh, response.getList());
                            // The counter advances only if showGoodsList returned without
                            // throwing, so after a display error the same page is requested next
                            // time.
                            pageIndex++;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    public void refreshUser() {
        mModel.getUserInfo()
                .compose(RxUtils.applySchedulers(false, mRootView))
                .subscribe(new ResponseObserver<UserBean>(mErrorHandler,
                        new TypeToken<UserBean>() {
                        }.getType()) {
                    @Override
                    public void onSuccess(String code, UserBean data) {
                        try {
                            // The user is stored before the view redraws the balance, so
                            // refreshBalanceView can read the new user from AppDataStore.
                            AppDataStore.getInstance().setUser(data);
                            mRootView.refreshBalanceView();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
    public void  loadStatus(){
        mModel.getStatus()
                .compose(RxUtils.applySchedulers(false, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler,
                        new TypeToken<ObserverResponse>() {
                        }.getType()) {
                    @Override
                    public void onSuccess(String code, ObserverResponse s) {

                        // The response body is not read; any successful reply leads to
                        // onCoinSuccess.
                        mRootView.onCoinSuccess();
                    }
                });
    }

    public void purchaseGoods(int status, double balance, GoodsBean goods) {
        // The balance reaches the model only as a flag: 0 or below gives false, 3.5 gives true.
        mModel.buyGoods(goods.getId(), status, balance > 0)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler,
                        new TypeToken<ObserverResponse>() {
                        }.getType()) {

                    @Override
                    public void onCodeError(String code, String msg) {
                        // Error codes are compared as strings. 7001 opens the gold dialog and 7002
                        // the diamond dialog; any other code shows the server's message as a
                        // toast.
                        if(code.equals("7001")){
                            mRootView.showGoldInsufficientDialog();
                        }else if(code.equals("7002")){
                            mRootView.showDiamondInsufficientDialog();
                        }else{
                            ToastUtils.showToast(msg);
                        }
                    }

                    @Override
                    public void onSuccess(String code, ObserverResponse data) {
                        // Unlike the other success handlers in this class, this one runs the base
                        // onSuccess first.
                        super.onSuccess(code, data);
                        // refreshUser's own observer stores the new user and refreshes the
                        // balance. onBuySuccess gets the same goods object that was passed to
                        // purchaseGoods.
                        refreshUser();
                        mRootView.onBuySuccess(goods);
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Injected references are dropped after the base teardown, so the presenter stops holding
        // the application, image loader and app manager.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

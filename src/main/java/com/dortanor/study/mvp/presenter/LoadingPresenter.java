/*
 * Lists goods page by page for a fragment, and fetches one good by id. loadReloadingGoodsList asks
 * for a page and type chosen by the caller, at a fixed size of 10, and gives the list to
 * showGoods. loadReloadingGoods sends one good id and returns the result to onBuySuccess along
 * with the caller's slot index. Only this single-good call sorts server error codes itself: "7001"
 * leads to showRechargeNotice, and any other code is shown as a toast.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.app.utils.RxUtils;
import com.dortanor.study.base.ResponseObserver;
import com.dortanor.study.module.contract.LoadingContract.LoadingModel;
import com.dortanor.study.module.contract.LoadingContract.LoadingView;
import com.dortanor.study.mvp.model.entity.ReloadingGoodsBean;
import com.dortanor.study.mvp.model.entity.response.ReloadingGoodsResponse;
import com.dortanor.study.mvp.ui.utils.ToastUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class LoadingPresenter extends BasePresenter<LoadingModel, LoadingView> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * No page counter is kept here. The caller passes page, and only the size is fixed.
     */
    private int pageSize = 10;

    @Inject
    public LoadingPresenter(LoadingModel model, LoadingView rootView) {
        super(model, rootView);
    }

    /**
     * showloading is sent to the model, while applySchedulers always gets true. index is passed back
     * unchanged so the view can place the result.
     */
    public void loadReloadingGoods(boolean showloading, int goodId,int index) {
        mModel.getReloadingGoods(goodId,showloading)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ReloadingGoodsBean>(mErrorHandler, new TypeToken<ReloadingGoodsBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, ReloadingGoodsBean list) {
                        mRootView.onBuySuccess(index,list);
                    }

                    @Override
                    public void onCodeError(String code, String message) {
                        // This is an exact string match on "7001". Every other code shows the
                        // server message as a toast. super is not called, so the base code-error
                        // handling does not run for this request.
                        if (code.equals("7001")){
                            mRootView.showRechargeNotice();
                        }else {
                            ToastUtils.showToast(message);
                        }
                    }

                });


    }

    public void loadReloadingGoodsList(boolean showloading, int page,int type) {
        mModel.getReloadingGoodsList(page,type,pageSize)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ReloadingGoodsResponse>(mErrorHandler, new TypeToken<ReloadingGoodsResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, ReloadingGoodsResponse list) {
                        // showloading plays no part in the request. It is handed to showGoods
                        // unchanged, together with the list.
                        mRootView.showGoods(list.getList(),showloading);
                    }


                    @Override
                    public void onFailure(String msg) {
                        // super.onFailure is not called, so showNetworkError is the only reaction
                        // to a failed list request.
                        mRootView.showNetworkError();
                    }
                });


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

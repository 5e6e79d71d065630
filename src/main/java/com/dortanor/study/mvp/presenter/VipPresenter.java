/*
 * Handles a VIP purchase screen. It loads payment types, starts a purchase, fetches Alipay sign-up
 * and agreement data, checks VIP and order status, and refreshes the stored user. Each public
 * method sends one model request through RxUtils.applySchedulers. A TypeToken-typed
 * ResponseObserver parses the reply and hands it to a single view callback. The presenter keeps no
 * state between calls, so the calling view decides the order of the requests.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.app.utils.RxUtils;
import com.dortanor.study.base.ResponseObserver;
import com.dortanor.study.module.contract.VipContract;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.model.entity.VipPayTypeBean;
import com.dortanor.study.mvp.model.entity.response.AliPayAgreementResponse;
import com.dortanor.study.mvp.model.entity.response.AliPaySignUpInfoResponse;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.entity.response.VipBuyResponse;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class VipPresenter extends BasePresenter<VipContract.VipModel, VipContract.VipView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader mImageLoader;
    @Inject
    com.jess.arms.integration.AppManager mAppManager;

    @Inject
    public VipPresenter(VipContract.VipModel model, VipContract.VipView rootView) {
        super(model, rootView);
    }

    /**
     * The list reaches showPayTypes as parsed, with no null or empty check, so an empty list is
     * passed on as empty.
     */
    public void loadVipPayTypes() {
        mModel.getVipPayTypes()
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<List<VipPayTypeBean>>(mErrorHandler,
                        new TypeToken<List<VipPayTypeBean>>() {
                        }.getType()) {
                    // This override does not call super.onFailure, so the view's hideConfirm is the
                    // only reaction to a failure.
                    @Override
                    public void onFailure(String msg) {
                        mRootView.hideConfirm();
                    }

                    @Override
                    public void onSuccess(String code, List<VipPayTypeBean> data) {
                        mRootView.showPayTypes(data);
                    }
                });
    }

    /**
     * This is the only request in the class that passes false to applySchedulers. payTypeId is an
     * int here but a String in buyVip.
     */
    public void loadAliPaySignUpInfo(int payTypeId, int monthCount) {
        mModel.getAliPaySignUpInfo(payTypeId, monthCount)
                .compose(RxUtils.applySchedulers(false, mRootView))
                .subscribe(new ResponseObserver<AliPaySignUpInfoResponse>(mErrorHandler,
                        new TypeToken<AliPaySignUpInfoResponse>() {
                        }.getType()) {
                    @Override
                    public void onSuccess(String code, AliPaySignUpInfoResponse data) {
                        try {
                            // An exception from openSignUpUrl is printed and swallowed, so the
                            // request still ends normally.
                            mRootView.openSignUpUrl(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * isAli is not sent to the model; it is only handed to onVipBuyResult along with the response.
     */
    public void buyVip(boolean isAli, int monthCount, String payTypeId, int vipId) {
        mModel.buyVip(monthCount, payTypeId, vipId)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<VipBuyResponse>(mErrorHandler,
                        new TypeToken<VipBuyResponse>() {
                        }.getType()) {
                    @Override
                    public void onSuccess(String code, VipBuyResponse data) {
                        mRootView.onVipBuyResult(isAli, data);
                    }
                });
    }

    /**
     * 说明  获取支付宝签约地址
     */
    public void loadAliPayAgreement(String orderId) {
        // orderId is forwarded unchanged, and the parsed response goes straight to
        // onAliPayAgreement.
        mModel.getAliPayAgreement(orderId)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<AliPayAgreementResponse>(mErrorHandler,
                        new TypeToken<AliPayAgreementResponse>() {
                        }.getType()) {
                    @Override
                    public void onSuccess(String code, AliPayAgreementResponse response) {
                        mRootView.onAliPayAgreement(response);
                    }
                });
    }
    /**
     * 说明  检查会员是否开通
     */
    public void  loadVipStatus(){
        mModel.getVipStatus()
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<Boolean >(mErrorHandler,
                        new TypeToken<Boolean >() {
                        }.getType()) {
                    @Override
                    public void onSuccess(String code, Boolean  s) {
                        // The value stays a boxed Boolean, so a null body would reach
                        // showExperience as null rather than false.
                        mRootView.showExperience(s);
                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are cleared after the base teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void refreshUser() {
        mModel.getUserInfo()
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<UserBean>(mErrorHandler,
                        new TypeToken<UserBean>() {
                        }.getType()) {
                    @Override
                    public void onSuccess(String code, UserBean data) {
                        // The user is stored before onUserRefreshed runs, so AppDataStore already
                        // holds the object the view receives.
                        AppDataStore.getInstance().setUser(data);
                        mRootView.onUserRefreshed(data);
                    }
                });
    }

    public void checkVipOrder() {
        mModel.checkVipOrder()
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler,
                        new TypeToken<ObserverResponse>() {
                        }.getType()) {
                    @Override
                    public void onSuccess(String code, ObserverResponse data) {
                        // Only the fact of success is used; the ObserverResponse body is not read.
                        mRootView.onVipRefresh();
                    }
                });
    }
}

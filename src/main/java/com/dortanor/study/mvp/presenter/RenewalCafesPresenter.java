/*
 * Loads configuration and submits room renewals for an activity. Each method sends one model
 * request through RxUtils.applySchedulers and reports success to the view. Coded renewal failures
 * are split: 7001 opens the recharge dialog, and anything else shows the server message as a
 * toast. The two calls share no state, so the view decides their order.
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
import com.dortanor.study.module.contract.RenewalCafesContract.RenewalCafesModel;
import com.dortanor.study.module.contract.RenewalCafesContract.RenewalCafesView;
import com.dortanor.study.mvp.model.entity.response.ConfigResponse;
import com.dortanor.study.mvp.model.entity.response.RenewalRoomResponse;
import com.dortanor.study.mvp.ui.utils.ToastUtils;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class RenewalCafesPresenter extends BasePresenter<RenewalCafesModel, RenewalCafesView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public RenewalCafesPresenter(RenewalCafesModel model, RenewalCafesView rootView) {
        super(model, rootView);
    }

    /**
     * 获取配置
     */
    public void loadConfig() {
        // There is no onFailure or onCodeError override here, so config failures get only the base
        // observer's handling.
        mModel.getConfig().compose(RxUtils.applySchedulers(true, mRootView)).subscribe(new ResponseObserver<ConfigResponse>(mErrorHandler,new TypeToken<ConfigResponse>() {
        }.getType()) {
            @Override
            public void onSuccess(String msg, ConfigResponse configResponse) {
                mRootView.onConfigLoaded(configResponse);
            }
        });
    }

    /**
     * 续费房间，错误码 7001 交给页面处理，其余错误直接提示
     */
    public void loadRenewalRooms(Map<String,Object> data){
        // data is forwarded unchanged to the model, so its keys are whatever the caller built.
        mModel.getRenewalRooms(data).compose(RxUtils.applySchedulers(true, mRootView)).subscribe(new ResponseObserver<RenewalRoomResponse>(mErrorHandler,new TypeToken<RenewalRoomResponse>(){}.getType()){
            @Override
            public void onCodeError(String code,String msg) {
                // The code is compared as a string: "7001" opens the recharge dialog, while for
                // example "7002" falls to the toast branch.
                if (code.equals("7001")){
                    mRootView.showRechargeDialog();
                }else {
                    ToastUtils.showToast(msg);
                }
            }

            @Override
            public void onSuccess(String msg, RenewalRoomResponse renewalRoomResponse) {
                // The view receives the whole renewal response, not just a success flag.
                mRootView.onRenewSuccess(renewalRoomResponse);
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

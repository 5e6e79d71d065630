/*
 * Presenter for the create-room screen: loadConfig fetches a ConfigResponse and hands it to the
 * view, and addRoom posts the map of room fields that the screen assembled. Both requests pass
 * through RxUtils.applySchedulers with the view. Each reports through a ResponseObserver built
 * with the error handler and a TypeToken, so the reply body is parsed as that class. Code errors
 * other than 7001 from addRoom become a toast of the server message. Every other failure is left
 * to the observer's base handling.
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
import com.dortanor.study.module.contract.AddCafesContract.AddCafesModel;
import com.dortanor.study.module.contract.AddCafesContract.AddCafesView;
import com.dortanor.study.mvp.model.entity.response.ConfigResponse;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.ui.utils.ToastUtils;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 创建咖啡店Pre: the same config and the same 7001 branch as RenewalCafesPresenter.
 */
@ActivityScope
public class AddCafesPresenter extends BasePresenter<AddCafesModel, AddCafesView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public AddCafesPresenter(AddCafesModel model, AddCafesView rootView) {
        super(model, rootView);
    }

    public void loadConfig() {
        // The anonymous TypeToken subclass keeps the generic type at runtime, so ResponseObserver
        // can parse the reply into a ConfigResponse. No error callback is overridden, so a failed
        // load never reaches the view.
        mModel.getConfig().compose(RxUtils.applySchedulers(true, mRootView)).subscribe(new ResponseObserver<ConfigResponse>(mErrorHandler, new TypeToken<ConfigResponse>() {
        }.getType()) {
            @Override
            public void onSuccess(String msg, ConfigResponse configResponse) {
                mRootView.onConfigLoaded(configResponse);
            }
        });
    }

    /**
     * 创建房间，错误码 7001 交给页面处理，其余错误直接提示
     */
    public void addRoom(Map<String, Object> data) {
        mModel.addRoom(data).compose(RxUtils.applySchedulers(true, mRootView)).subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
        }.getType()) {
            @Override
            public void onCodeError(String code, String msg) {
                // The server code arrives as text and is compared as a string, so it must match
                // "7001" exactly. Any other code, for example "7002", falls through to the toast
                // with the server's message.
                if (code.equals("7001")) {
                    mRootView.showRechargeDialog();
                } else {
                    ToastUtils.showToast(msg);
                }
            }

            @Override
            public void onSuccess(String msg, ObserverResponse response) {
                mRootView.onAddSuccess();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are cleared after super.onDestroy, so the ended presenter holds no references to
        // the injected objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

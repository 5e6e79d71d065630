/*
 * Presenter for managing one room, with a single request. updateRoom sends the parameter map to
 * the model unchanged and, once the server accepts it, calls onUpdateSucceeded on the view. Errors
 * get only ResponseObserver's base handling, so the view hears nothing when a request fails. No
 * state is kept between calls.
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
import com.dortanor.study.module.contract.CafesManageContract.CafesManageModel;
import com.dortanor.study.module.contract.CafesManageContract.CafesManageView;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 咖啡店管理Pre
 */
@ActivityScope
public class CafesManagePresenter extends BasePresenter<CafesManageModel, CafesManageView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CafesManagePresenter(CafesManageModel model, CafesManageView rootView) {
        super(model, rootView);
    }

    /**
     * Sends the room's new name, goal and notice as the screen built them.
     */
    public void updateRoom(Map<String, Object> params) {
        // The map is sent as given, so its keys and values must be the ones the model's request
        // expects; nothing is checked here.
        mModel.updateRoom(params)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, ObserverResponse data) {
                        // The reply body is ignored; only the fact that the update succeeded
                        // reaches the view.
                        mRootView.onUpdateSucceeded();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so the presenter holds no injected references once
        // destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

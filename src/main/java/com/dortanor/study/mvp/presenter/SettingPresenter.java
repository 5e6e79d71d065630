/*
 * Three settings-screen requests each make one view call on success, passing the view either the
 * value the caller gave or the reply itself. Failures reach only the base ResponseObserver
 * handling, so the view changes nothing then. The injected helpers are released in onDestroy after
 * the base teardown.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.dortanor.study.app.utils.RxUtils;
import com.dortanor.study.base.ResponseObserver;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.entity.VersionBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.module.contract.SettingContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SettingPresenter extends BasePresenter<SettingContract.SettingModel, SettingContract.SettingView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SettingPresenter(SettingContract.SettingModel model, SettingContract.SettingView rootView) {
        super(model, rootView);
    }

    /**
     * The view's logout runs only after the server confirms. A failed request leaves the view
     * untouched.
     */
    public void logout() {
        mModel.logout()
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, ObserverResponse response) {
                        mRootView.logout();
                    }
                });
    }

    /**
     * The flag is sent first; only on success is the same value given to the view's
     * saveBeepSetting. The view is not updated ahead of the reply.
     */
    public void saveBeepSetting(boolean isVolumeOpen) {
        mModel.saveBeepSetting(isVolumeOpen)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, ObserverResponse response) {
                        mRootView.saveBeepSetting(isVolumeOpen);
                    }
                });
    }

    /**
     * channelCode is sent as is. The presenter compares nothing and passes the VersionBean to
     * showVersionUpdate whatever it contains.
     */
    public void checkVersion(String channelCode) {
        mModel.checkVersion(channelCode)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<VersionBean>(mErrorHandler, new TypeToken<VersionBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, VersionBean version) {
                        mRootView.showVersionUpdate(version);
                    }
                });
    }

    /**
     * Runs the base teardown first, then releases the four helpers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

/*
 * Connects a VipPowerContract model and view through dependency injection and issues no requests
 * of its own. Its only behaviour is teardown: onDestroy runs the base cleanup and then clears the
 * four injected references.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.module.contract.VipPowerContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class VipPowerPresenter extends BasePresenter<VipPowerContract.VipPowerModel, VipPowerContract.VipPowerView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader mImageLoader;
    @Inject
    com.jess.arms.integration.AppManager mAppManager;

    @Inject
    public VipPowerPresenter(VipPowerContract.VipPowerModel model, VipPowerContract.VipPowerView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are nulled only once the base teardown has returned.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

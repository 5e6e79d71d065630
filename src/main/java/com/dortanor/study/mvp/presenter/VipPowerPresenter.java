package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.module.contract.VipPowerContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Issues no requests. onDestroy only runs the base teardown and drops the injected references.
 */
@ActivityScope
public class VipPowerPresenter extends BasePresenter<VipPowerContract.VipPowerApi, VipPowerContract.VipPowerView> {
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    @Inject
    com.jess.arms.integration.AppManager appManager;

    @Inject
    public VipPowerPresenter(VipPowerContract.VipPowerApi model, VipPowerContract.VipPowerView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}

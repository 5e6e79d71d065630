package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.c.a_2;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.module.contract.VipPowerContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Issues no requests. onDestroy only runs the base teardown and drops the injected references.
 */
@a_2
public class VipPowerPresenter extends BasePresenter<VipPowerContract.VipPowerApi, VipPowerContract.VipPowerView> {
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    com.jess.arms.c.e.c_2 imageLoader;
    @Inject
    com.jess.arms.d.g_2 appManager;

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

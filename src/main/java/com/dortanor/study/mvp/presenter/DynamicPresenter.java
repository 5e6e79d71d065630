/*
 * Presenter for a dynamic screen that only wires a DynamicModel and DynamicView through its
 * injected constructor and holds four injected helpers. It starts no requests of its own.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.module.contract.DynamicContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.ActivityScope
public class DynamicPresenter extends BasePresenter<DynamicContract.DynamicModel, DynamicContract.DynamicView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader mImageLoader;
    @Inject
    com.jess.arms.integration.AppManager mAppManager;

    @Inject
    public DynamicPresenter(DynamicContract.DynamicModel model, DynamicContract.DynamicView rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first, then clears the injected helpers so the destroyed presenter
     * keeps no reference to them.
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

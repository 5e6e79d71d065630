/*
 * Holds no request logic. The model and view arrive through the injected constructor, four helpers
 * are field-injected, and onDestroy clears those helpers after the base cleanup.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.module.contract.PlusImageContract.PlusImageView;
import com.dortanor.study.module.contract.PlusImageContract.PlusImageModel;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PlusImagePresenter extends BasePresenter<PlusImageModel, PlusImageView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Dagger calls this constructor with the contract's model and view, which the base class keeps
     * as mModel and mRootView.
     */
    @Inject
    public PlusImagePresenter(PlusImageModel model, PlusImageView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}

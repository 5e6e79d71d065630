/*
 * Carries no request logic. Dagger injects the model, the view and four helpers, and onDestroy
 * runs the base teardown and then sets the helpers to null.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.module.contract.RuleContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class RulePresenter extends BasePresenter<RuleContract.RuleModel, RuleContract.RuleView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public RulePresenter(RuleContract.RuleModel model, RuleContract.RuleView rootView) {
        super(model, rootView);
    }

    /**
     * Clears the helpers in the same order as the other presenters, after super.onDestroy().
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

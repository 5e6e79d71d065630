/*
 * Presenter for the account-cancel feedback screen, which makes no requests of its own. It only
 * joins the model and the view through the base class, and in onDestroy it drops the references to
 * the injected error handler, app manager, image loader and application.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.module.contract.CancelAccountFeedbackContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CancelAccountFeedbackPresenter extends BasePresenter<CancelAccountFeedbackContract.CancelAccountFeedbackModel, CancelAccountFeedbackContract.CancelAccountFeedbackView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CancelAccountFeedbackPresenter(CancelAccountFeedbackContract.CancelAccountFeedbackModel model, CancelAccountFeedbackContract.CancelAccountFeedbackView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, so the base teardown happens before the fields are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

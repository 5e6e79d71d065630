/*
 * Sends user feedback. submitFeedback posts the text, a list of resource strings and the app's
 * version name from AppUtils through the model, and tells the view once the server accepts it.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.app.utils.RxUtils;
import com.dortanor.study.base.ResponseObserver;
import com.dortanor.study.module.contract.FeedbackContract;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.ui.utils.AppUtils;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.ActivityScope
public class FeedbackPresenter extends BasePresenter<FeedbackContract.FeedbackModel, FeedbackContract.FeedbackView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader mImageLoader;
    @Inject
    com.jess.arms.integration.AppManager mAppManager;

    @Inject
    public FeedbackPresenter(FeedbackContract.FeedbackModel model, FeedbackContract.FeedbackView rootView) {
        super(model, rootView);
    }

    public void submitFeedback(String content, List<String> resources) {
        // The version name is read when the request is built. The reply is parsed as
        // ObserverResponse, and the request runs through RxUtils.applySchedulers with the view.
        mModel.submitFeedback(content, resources, AppUtils.getVersionName()).compose(RxUtils.applySchedulers(true, mRootView)).subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
        }.getType()) {
            @Override
            public void onSuccess(String message, ObserverResponse data) {
                // This handler does not call super.onSuccess and ignores both the message and the
                // data. Since onFailure is not overridden, failures are left to ResponseObserver's
                // own handling.
                FeedbackPresenter.this.mRootView.onSubmitSuccess();
            }
        });
    }

    /**
     * Base teardown runs first, then the injected helpers are nulled. submitFeedback reads
     * mErrorHandler to build its observer.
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

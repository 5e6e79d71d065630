/*
 * Pages through the user's withdrawal records for a list view. loadRecords asks the model for page
 * pageIndex of size pageSize and passes each page to the view, with the refresh flag telling it
 * whether this is a first page. A failure calls the base handling and then shows a load error on
 * the view. onDestroy clears the injected references.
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
import com.dortanor.study.module.contract.WithdrawRecordContract;
import com.dortanor.study.mvp.model.entity.response.WithdrawRecordResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class WithdrawRecordPresenter extends BasePresenter<WithdrawRecordContract.WithdrawRecordModel, WithdrawRecordContract.WithdrawRecordView> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;


    @Inject
    public WithdrawRecordPresenter(WithdrawRecordContract.WithdrawRecordModel model, WithdrawRecordContract.WithdrawRecordView rootView) {
        super(model, rootView);

    }

    /**
     * pageIndex is the next page to fetch and starts at 1; each request asks for 10 records.
     */
    private int pageIndex = 1;
    private int pageSize = 10;


    public void loadRecords(final boolean refresh) {

        if (refresh){
            // Only a refresh resets the page. Otherwise the next page after the last success is
            // requested; after three successes it is 4.
            pageIndex = 1;
        }
        mModel.getWithdrawRecords(pageIndex, pageSize).compose(RxUtils.applySchedulers(true, mRootView))
            .subscribe(new ResponseObserver<WithdrawRecordResponse>(mErrorHandler, new TypeToken<WithdrawRecordResponse>() {
            }.getType()) {

                @Override
                public void onFailure(String msg) {
                    // The base failure handling runs first. pageIndex is not changed, so the next
                    // non-refresh call asks for the same page again.
                    super.onFailure(msg);
                    mRootView.showLoadError();
                }

                @Override
                public void onSuccess(String code, WithdrawRecordResponse msg) {
                    try {
                        // A null reply or list error thrown by the view is caught and printed
                        // here.
                        mRootView.showRecords(refresh, msg.getList());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This sits outside the try block, so the page advances even when showRecords
                    // threw.
                    pageIndex++;
                }
            });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are cleared after the base cleanup. A request already in flight keeps the
        // handler it was subscribed with.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

}

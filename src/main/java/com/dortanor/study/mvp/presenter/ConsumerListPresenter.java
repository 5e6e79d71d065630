/*
 * Loads the consumer list page by page for one screen: loadConsumerList requests the page held in
 * pageIndex, gives the view the parsed list together with the refresh flag, and reports a failed
 * request through onLoadFailed after the base failure handling.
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
import com.dortanor.study.module.contract.ConsumerListContract.ConsumerListModel;
import com.dortanor.study.module.contract.ConsumerListContract.ConsumerListView;
import com.dortanor.study.mvp.model.entity.response.ConsumerPageResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ConsumerListPresenter extends BasePresenter<ConsumerListModel, ConsumerListView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Next page to request, starting at 1; only a successful load moves it forward and a refresh
     * resets it.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Inject
    public ConsumerListPresenter(ConsumerListModel model, ConsumerListView rootView) {
        super(model, rootView);
    }

    /**
     * true restarts from page 1, and the view gets the same flag so it can replace rather than
     * append.
     */
    public void loadConsumerList(boolean isRefresh) {
        if (isRefresh)
            pageIndex = 1;
        mModel.getConsumerPage(pageIndex, pageSize).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ConsumerPageResponse>(mErrorHandler, new TypeToken<ConsumerPageResponse>() {
                }.getType()) {
                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        mRootView.onLoadFailed();
                    }

                    @Override
                    public void onSuccess(String message, ConsumerPageResponse result) {
                        try {
                            mRootView.onConsumerListLoaded(isRefresh, result.getList());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Outside the try, so the page advances even when the view throws; on
                        // failure it stays put and the same page is requested again.
                        pageIndex++;
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }
}

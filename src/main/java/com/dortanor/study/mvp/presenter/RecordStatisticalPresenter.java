/*
 * Fetches record statistics for an activity from a caller-built request map and returns them
 * tagged with the caller's record type. record_type is never sent; it rides along in the callback
 * so the view knows which kind of record a reply belongs to when several requests overlap.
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
import com.dortanor.study.module.contract.RecordStatisticalContract.RecordStatisticalModel;
import com.dortanor.study.module.contract.RecordStatisticalContract.RecordStatisticalView;
import com.dortanor.study.mvp.model.entity.response.RecordStatisticalResponse;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class RecordStatisticalPresenter extends BasePresenter<RecordStatisticalModel, RecordStatisticalView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;



    @Inject
    public RecordStatisticalPresenter(RecordStatisticalModel model, RecordStatisticalView rootView) {
        super(model, rootView);
    }

    /**
     * 加载记录统计数据
     */
    public void loadRecordStatistics(int record_type,Map<String,Object> data) {
        // data goes to the model as given. The presenter neither checks nor copies it, so the
        // caller must supply every key the request needs.
        mModel.getRecordStatistics(data).compose(RxUtils.applySchedulers(true, mRootView)).subscribe(new ResponseObserver<RecordStatisticalResponse>(mErrorHandler,new TypeToken<RecordStatisticalResponse>() {
        }.getType()) {
            // super.onFailure is not called here, so only the view reacts to a failure.
            @Override
            public void onFailure(String msg) {
                mRootView.onLoadFailed();
            }

            @Override
            public void onSuccess(String msg, RecordStatisticalResponse recordStatisticalResponse) {
                // record_type is the value captured when the call was made, not one read again
                // later.
                mRootView.onRecordStatisticsLoaded(record_type,recordStatisticalResponse);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

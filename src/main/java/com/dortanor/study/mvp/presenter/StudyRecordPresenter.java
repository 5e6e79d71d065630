/*
 * Pages through study records filtered by status and tcId, and sends a record-count request whose
 * success tells the view to remove a record. loadStudyRecords shares pageIndex between calls: a
 * refresh resets it to 1 and every successful response advances it. Both requests go through
 * RxUtils.applySchedulers and a TypeToken-typed ResponseObserver.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.app.utils.RxUtils;
import com.dortanor.study.base.ResponseObserver;
import com.dortanor.study.module.contract.StudyRecordContract;
import com.dortanor.study.mvp.model.entity.response.StudyRecordPageResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class StudyRecordPresenter extends BasePresenter<StudyRecordContract.StudyRecordModel, StudyRecordContract.StudyRecordView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader mImageLoader;
    @Inject
    com.jess.arms.integration.AppManager mAppManager;

    /**
     * Next page to request; starts at 1 and is reset only by a refresh.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Inject
    public StudyRecordPresenter(StudyRecordContract.StudyRecordModel model, StudyRecordContract.StudyRecordView rootView) {
        super(model, rootView);
    }


    /**
     * status and tcId are sent with every page. If they change while isRefresh is false, page
     * counting carries on from the old filter, for example asking for page 3 of the new one.
     */
    public void loadStudyRecords(boolean isRefresh, int status, int tcId) {
        if (isRefresh) {
            pageIndex = 1;
        }
        mModel.getStudyRecords(status, tcId, pageIndex, pageSize)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<StudyRecordPageResponse>(mErrorHandler, new TypeToken<StudyRecordPageResponse>() {
                }.getType()) {
                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        // After base handling the view shows its network error. pageIndex does not
                        // advance, so a retry asks for the same page.
                        mRootView.showNetworkError();
                    }

                    @Override
                    public void onSuccess(String code, StudyRecordPageResponse response) {
                        try {
                            mRootView.showRecords(isRefresh, response.getList());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This sits outside the try, so the page advances on every successful
                        // response, even when showRecords throws.
                        pageIndex++;
                    }
                });
    }

    public void loadStudyRecordCount(int studyType, int size) {
        mModel.getStudyRecordCount(studyType)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<String>(mErrorHandler,
                        new TypeToken<String>() {
                        }.getType()) {
                    @Override
                    public void onSuccess(String code, String msg) {
                        // The response text is ignored; removeRecord receives the caller's size
                        // argument. Example: loadStudyRecordCount(1, 4) calls removeRecord(4) on
                        // success.
                        mRootView.removeRecord(size);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are cleared once the base teardown has run.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

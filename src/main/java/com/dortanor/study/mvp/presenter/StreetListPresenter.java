/*
 * Loads the streets of one city, saves them in AppDataStore and passes the same list to the view.
 * The single request goes through RxUtils.applySchedulers and a ResponseObserver typed by a Gson
 * TypeToken. On failure, the base handler runs first and then the view switches to its
 * network-error state.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.app.utils.RxUtils;
import com.dortanor.study.base.ResponseObserver;
import com.dortanor.study.module.contract.StreetListContract;
import com.dortanor.study.mvp.model.entity.response.StreetResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class StreetListPresenter extends BasePresenter<StreetListContract.StreetListModel, StreetListContract.StreetListView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader mImageLoader;
    @Inject
    com.jess.arms.integration.AppManager mAppManager;

    @Inject
    public StreetListPresenter(StreetListContract.StreetListModel model, StreetListContract.StreetListView rootView) {
        super(model, rootView);
    }

    /**
     * cityId is forwarded unchanged. The presenter keeps no state between calls, so each call
     * starts a fresh request.
     */
    public void loadStreets(int cityId) {
        mModel.getStreets(cityId)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<StreetResponse>(mErrorHandler, new TypeToken<StreetResponse>() {
                }.getType()) {
                    @Override
                    public void onFailure(String msg) {
                        // Base handling runs first, then the view shows its network-error display.
                        super.onFailure(msg);
                        mRootView.showNetworkError();
                    }

                    @Override
                    public void onSuccess(String code, StreetResponse response) {
                        try {
                            // The list is stored before it is shown. If storing throws, the catch
                            // skips showStreetList and the view stays as it was.
                            AppDataStore.getInstance().setStreets(response.getList());
                            mRootView.showStreetList(response.getList());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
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

/*
 * Loads the user's collected rooms page by page, and loads the detail of one cafe's room. pageNum
 * is shared state: loadCollectRooms with refresh sets it to 1, and each successful response adds
 * one, so the next non-refresh call asks for the following page of 10. loadCafeRoom does no
 * paging. It returns the fetched detail to the view together with the caller's position.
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
import com.dortanor.study.module.contract.MyCafesContract.MyCafesModel;
import com.dortanor.study.module.contract.MyCafesContract.MyCafesView;
import com.dortanor.study.mvp.model.entity.StreetRoomBean;
import com.dortanor.study.mvp.model.entity.response.CollectRoomPageResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MyCafesPresenter extends BasePresenter<MyCafesModel, MyCafesView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Page sent with the next collect-rooms request. Only a refresh or a successful response
     * changes it. Example: a refresh sets 1, the success makes it 2, and the next non-refresh call
     * asks for page 2.
     */
    private int pageNum = 0;
    private int pageSize = 10;

    @Inject
    public MyCafesPresenter(MyCafesModel model, MyCafesView rootView) {
        super(model, rootView);
    }

    public void loadCafeRoom(int cafeId,int position) {
        mModel.getCafeRoom(cafeId)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<StreetRoomBean>(mErrorHandler, new TypeToken<StreetRoomBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, StreetRoomBean streetRoomBean) {
                        try {
                            // Any exception thrown by showCafeRoom is printed and swallowed, and
                            // failures are left to the base handling.
                            mRootView.showCafeRoom(position,streetRoomBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void loadCollectRooms(boolean refresh) {

        // a refresh starts over from the first page
        if (refresh) {
            pageNum = 1;
        }

        mModel.getCollectRooms(pageNum, pageSize)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<CollectRoomPageResponse>(mErrorHandler, new TypeToken<CollectRoomPageResponse>() {
                }.getType()) {
                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        // A failure leaves pageNum unchanged, so the next call asks for the same
                        // page again. The view is told after the base handling.
                        mRootView.onCollectRoomsFailed();
                    }

                    @Override
                    public void onSuccess(String code, CollectRoomPageResponse pageResponse) {
                        try {

                            mRootView.showCollectRooms(refresh, pageResponse.getList());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // This sits after the try, so the page advances even when showCollectRooms
                        // threw.
                        pageNum++;

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are dropped only after BasePresenter's own cleanup has run.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

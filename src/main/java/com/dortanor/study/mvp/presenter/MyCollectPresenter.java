/*
 * Loads the user's collected rooms page by page and fetches single street-room details for a view
 * that owns the list. requestCollectRooms keeps a page counter between calls: it is reset to 1 on
 * refresh and moves forward only after a successful reply. Each request goes through
 * RxUtils.applySchedulers with the root view and is parsed by a ResponseObserver built from a Gson
 * TypeToken. onDestroy drops the injected helpers once the base presenter has torn down.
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
import com.dortanor.study.module.contract.MyCollectContract.MyCollectModel;
import com.dortanor.study.module.contract.MyCollectContract.MyCollectView;
import com.dortanor.study.mvp.model.entity.StreetRoomBean;
import com.dortanor.study.mvp.model.entity.response.CollectRoomPageResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 我的收藏Pre
 */
@ActivityScope
public class MyCollectPresenter extends BasePresenter<MyCollectModel, MyCollectView> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Next page to request. It starts at 1, refresh sets it back to 1, and it rises by one per
     * successful reply. After two good loads it is 3, so a third plain call asks for page 3.
     */
    private int page = 1;
    private int pageSize = 10;

    @Inject
    public MyCollectPresenter(MyCollectModel model, MyCollectView rootView) {
        super(model, rootView);
    }

    /**
     * With refresh false this continues from the stored page. The same flag reaches
     * showCollectRooms, so the view can tell a first page from an appended one.
     */
    public void requestCollectRooms(boolean refresh) {
        if (refresh) {
            page = 1;
        }
        // The anonymous TypeToken subclass keeps the full generic type at runtime, which is how
        // ResponseObserver learns to produce a CollectRoomPageResponse.
        mModel.getCollectRoomPage(page, pageSize)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<CollectRoomPageResponse>(mErrorHandler, new TypeToken<CollectRoomPageResponse>() {
                }.getType()) {
                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        // The base failure handling runs first, then the view is told to leave its
                        // loading state. page is not touched here, so a retry asks for the same
                        // page again.
                        mRootView.onLoadFailed();
                    }

                    @Override
                    public void onSuccess(String msg, CollectRoomPageResponse o) {
                        // An exception from getList or from the view is printed and swallowed, so
                        // page++ below still runs.
                        try {
                            mRootView.showCollectRooms(refresh, o.getList());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        page++;
                    }
                });
    }

    /**
     * whereAt is not sent to the model; it only travels back to showStreetRoom so the view knows
     * which slot the result belongs to.
     */
    public void requestStreetRoom(final int type, final int whereAt) {
        mModel.getStreetRoom(type)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<StreetRoomBean>(mErrorHandler, new TypeToken<StreetRoomBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String msg, StreetRoomBean o) {
                        try {
                            mRootView.showStreetRoom(whereAt, o);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are cleared after super.onDestroy so the destroyed presenter stops
        // referencing the error handler, app manager, image loader and application.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

}

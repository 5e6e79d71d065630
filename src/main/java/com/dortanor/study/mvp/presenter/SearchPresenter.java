/*
 * Searches rooms by name in pages of ten. The next page number is kept in a field that every call
 * shares. A failed reply leaves that number as it is, so the next search asks for the same page
 * again. The view receives the refresh flag with each list, and a failure switches it to its
 * network-error state.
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
import com.dortanor.study.module.contract.SearchContract;
import com.dortanor.study.mvp.model.entity.response.RoomListPageResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 搜索房间Pre
 */
@ActivityScope
public class SearchPresenter extends BasePresenter<SearchContract.SearchModel, SearchContract.SearchView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * This is the next page to request. Two searches started before either reply arrives both ask
     * for the same page.
     */
    private int page = 1;
    private int pageSize = 10;

    @Inject
    public SearchPresenter(SearchContract.SearchModel model, SearchContract.SearchView rootView) {
        super(model, rootView);
    }

    /**
     * Searches rooms by name. A refresh starts again at page 1; each successful page moves on.
     */
    public void search(final boolean refresh, String roomName) {
        if (refresh) {
            page = 1;
        }
        mModel.searchRoom(roomName, page, pageSize)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<RoomListPageResponse>(mErrorHandler, new TypeToken<RoomListPageResponse>() {
                }.getType()) {
                    @Override
                    public void onFailure(String msg) {
                        // Failure does not touch page, so the next non-refresh search repeats the
                        // page that failed.
                        super.onFailure(msg);
                        mRootView.showNetworkError();
                    }

                    @Override
                    public void onSuccess(String code, RoomListPageResponse response) {
                        // page++ sits outside the try, so an exception in the view is printed but
                        // paging still advances. For example, after pages 1 and 2 succeed, page is
                        // 3 whatever showSearchResult did.
                        try {
                            mRootView.showSearchResult(refresh, response.getList());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        page++;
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

/*
 * Presenter for the blacklist screen: getBlacklist pages through blocked users ten at a time, and
 * removeBlacklist unblocks one user and drops that row. mPage is the only state and is shared by
 * every getBlacklist call. On success the view gets the page together with the refresh flag, so it
 * can tell a refresh from a further page. A failed load also puts the view in its network error
 * state.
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
import com.dortanor.study.module.contract.BlacklistContract;
import com.dortanor.study.mvp.model.entity.response.BlackListPageResponse;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BlacklistPresenter extends BasePresenter<BlacklistContract.BlacklistModel, BlacklistContract.BlacklistView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * The next page to ask for, counted from 1. After a refresh and one successful load it is 2.
     */
    private int mPage = 1;
    private int mPageSize = 10;

    @Inject
    public BlacklistPresenter(BlacklistContract.BlacklistModel model, BlacklistContract.BlacklistView rootView) {
        super(model, rootView);
    }

    /**
     * A refresh restarts at page 1; the page advances only on success.
     */
    public void getBlacklist(boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
        }
        // A failure leaves mPage unchanged, so a retry asks for the same page. For example, once
        // pages 1 and 2 have loaded mPage is 3; a failed load keeps it at 3, and a refresh sets it
        // back to 1.
        mModel.getBlacklist(mPage, mPageSize).compose(RxUtils.applySchedulers(true, mRootView)).subscribe(new ResponseObserver<BlackListPageResponse>(mErrorHandler, new TypeToken<BlackListPageResponse>() {
        }.getType()) {
            @Override
            public void onSuccess(String message, BlackListPageResponse data) {
                mRootView.showBlacklist(isRefresh, data.getList());
                mPage++;
            }

            @Override
            public void onFailure(String message) {
                // Calling super keeps the base failure handling before the view switches to its
                // error state.
                super.onFailure(message);
                mRootView.showNetworkError();
            }
        });
    }

    /**
     * Takes uid off the blacklist and drops its row at position.
     */
    public void removeBlacklist(int uid, int position) {
        mModel.removeBlacklist(uid).compose(RxUtils.applySchedulers(true, mRootView)).subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
        }.getType()) {
            @Override
            public void onSuccess(String message, ObserverResponse data) {
                // position is the row index the caller passed. The row is removed only once the
                // server accepts, so any error leaves the list as it was.
                mRootView.removeItem(position);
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

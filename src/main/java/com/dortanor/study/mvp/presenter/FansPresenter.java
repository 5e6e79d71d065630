/*
 * Drives a fans list. Each public method sends one request through the model, composes it with
 * RxUtils.applySchedulers, and hands the parsed reply to the view from a ResponseObserver. Follow
 * and unfollow pass the caller's position and is_attention flag straight back to the view,
 * together with the server's attention info. loadFans keeps a page counter across calls, so the
 * pages it requests depend on the calls made before it.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.app.utils.RxUtils;
import com.dortanor.study.base.ResponseObserver;
import com.dortanor.study.module.contract.FansContract;
import com.dortanor.study.mvp.model.entity.response.AttentionResponse;
import com.dortanor.study.mvp.model.entity.response.FansPageResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.ActivityScope
public class FansPresenter extends BasePresenter<FansContract.FansModel, FansContract.FansView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader mImageLoader;
    @Inject
    com.jess.arms.integration.AppManager mAppManager;

    /**
     * Next page to request. loadFans sets it to 1 on a refresh and raises it by one after each
     * successful reply.
     */
    private int mPage = 0;
    private int mPageSize = 10;

    @Inject
    public FansPresenter(FansContract.FansModel model, FansContract.FansView rootView) {
        super(model, rootView);
    }

    public void followUser(int position, int user_id, boolean is_attention) {
        mModel.followUser(user_id).compose(RxUtils.applySchedulers(true, mRootView)).subscribe(new ResponseObserver<AttentionResponse>(mErrorHandler, new TypeToken<AttentionResponse>() {
        }.getType()) {
            @Override
            public void onSuccess(String message, AttentionResponse data) {
                super.onSuccess(message, data);
                // Success goes to refreshAttentionItem here, while unfollowUser reports through
                // updateAttentionItem.
                FansPresenter.this.mRootView.refreshAttentionItem(position, data.getAttention_info(), is_attention);
            }
        });
    }

    public void unfollowUser(int position, int user_id, boolean is_attention) {
        mModel.unfollowUser(user_id).compose(RxUtils.applySchedulers(true, mRootView)).subscribe(new ResponseObserver<AttentionResponse>(mErrorHandler, new TypeToken<AttentionResponse>(){}.getType()) {
            @Override
            public void onSuccess(String message, AttentionResponse data) {
                super.onSuccess(message, data);
                FansPresenter.this.mRootView.updateAttentionItem(position, data.getAttention_info(),is_attention);
            }
        });
    }

    /**
     * Example: loadFans(true, uid) sends page 1 with size 10, and once that succeeds,
     * loadFans(false, uid) sends page 2.
     */
    public void loadFans(boolean isRefresh, int uid) {
        if (isRefresh) {
            mPage = 1;
        }
        mModel.getFans(uid, mPage, mPageSize).compose(RxUtils.applySchedulers(true, mRootView)).subscribe(new ResponseObserver<FansPageResponse>(mErrorHandler, new TypeToken<FansPageResponse>() {}.getType()) {
            @Override
            public void onSuccess(String message, FansPageResponse data) {
                // A null reply shows nothing, and any exception from the view is only printed, yet
                // the page still advances below.
                try {
                    if (data != null) {
                        FansPresenter.this.mRootView.showFans(isRefresh, data.getList());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mPage++;
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                // After the base failure handling, the view is also told to show its network error
                // state. The page counter is not changed, so the next call asks for the same page.
                FansPresenter.this.mRootView.showNetworkError();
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

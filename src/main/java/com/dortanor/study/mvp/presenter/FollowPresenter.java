/*
 * Drives a list of the users someone follows. loadFollows pages through the list for a uid.
 * followUser and unfollowUser each send one request and pass the caller's position and
 * is_attention flag back to the view with the server's attention info. Every success handler wraps
 * its view call in try/catch, so a null reply or a view exception is printed rather than
 * propagated.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.app.utils.RxUtils;
import com.dortanor.study.base.ResponseObserver;
import com.dortanor.study.module.contract.FollowContract;
import com.dortanor.study.mvp.model.entity.response.AttentionPageResponse;
import com.dortanor.study.mvp.model.entity.response.AttentionResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.ActivityScope
public class FollowPresenter extends BasePresenter<FollowContract.FollowModel, FollowContract.FollowView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader mImageLoader;
    @Inject
    com.jess.arms.integration.AppManager mAppManager;

    /**
     * Next page of the follow list. It starts at 0, is set to 1 by a refresh, and rises after each
     * successful reply.
     */
    private int mDynamicPage = 0;
    private int mPageSize = 10;

    @Inject
    public FollowPresenter(FollowContract.FollowModel model, FollowContract.FollowView rootView) {
        super(model, rootView);
    }

    public void followUser(int position, int user_id, boolean is_attention) {
        mModel.followUser(user_id).compose(RxUtils.applySchedulers(true, mRootView)).subscribe(new ResponseObserver<AttentionResponse>(mErrorHandler, new TypeToken<AttentionResponse>() {
        }.getType()) {


            @Override
            public void onSuccess(String message, AttentionResponse data) {
                try {
                    // Null data makes getAttention_info throw, which the catch below only prints,
                    // and the view is then not updated.
                    FollowPresenter.this.mRootView.onAttentionChanged(position, data.getAttention_info(), is_attention);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void unfollowUser(int position, int user_id, boolean is_attention) {
        mModel.unfollowUser(user_id).compose(RxUtils.applySchedulers(true, mRootView)).subscribe(new ResponseObserver<AttentionResponse>(mErrorHandler, new TypeToken<AttentionResponse>() {
        }.getType()) {
            @Override
            public void onSuccess(String message, AttentionResponse data) {
                try {
                    // Unfollowing reports through onFollowChanged, not the onAttentionChanged used
                    // by followUser.
                    FollowPresenter.this.mRootView.onFollowChanged(position, data.getAttention_info(), is_attention);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Example: loadFollows(uid, true) asks for page 1 with size 10, and after that succeeds,
     * loadFollows(uid, false) asks for page 2.
     */
    public void loadFollows(int uid, boolean isRefresh) {
        if (isRefresh) {
            mDynamicPage = 1;
        }
        mModel.getFollows(uid, mDynamicPage, mPageSize).compose(RxUtils.applySchedulers(true, mRootView)).subscribe(new ResponseObserver<AttentionPageResponse>(mErrorHandler, new TypeToken<AttentionPageResponse>() {
        }.getType()) {
            @Override
            public void onSuccess(String message, AttentionPageResponse data) {
                try {
                    if (data != null) {
                        FollowPresenter.this.mRootView.showFollowList(isRefresh, data.getList());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This is reached after every successful reply, even when data is null or showing
                // it threw.
                mDynamicPage++;
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                // Failure leaves the page unchanged and, after the base handling, switches the
                // view to its network error state.
                FollowPresenter.this.mRootView.showNetworkError();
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

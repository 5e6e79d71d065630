/*
 * Presenter for the comments screen. loadCommentPage pages through the model's comment list using
 * pageNum, which a refresh resets and each arrived page advances. loadDynamicItem fetches one post
 * by id and asks the view to open it. A failed page load also puts the view in its network error
 * state, while a failed post fetch gets only the observer's base handling. The injected fields
 * have no m prefix but are cleared in onDestroy like those of the other presenters.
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
import com.dortanor.study.module.contract.CommentNewsContract;
import com.dortanor.study.mvp.model.entity.BaseBean;
import com.dortanor.study.mvp.model.entity.DynamicItemBean;
import com.dortanor.study.mvp.model.entity.response.LikePageResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the comments screen: pages through the comments on the user's posts ten at a time
 * (rows of the same form as the likes), and loads the post of one.
 */
@ActivityScope
public class CommentNewsPresenter extends BasePresenter<CommentNewsContract.CommentNewsModel, CommentNewsContract.CommentNewsView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * The next page to ask for, counted from 1, with ten rows per page.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Inject
    public CommentNewsPresenter(CommentNewsContract.CommentNewsModel model, CommentNewsContract.CommentNewsView rootView) {
        super(model, rootView);
    }

    public void loadDynamicItem(int id) {
        // id is passed as given, and the parsed post goes to openDynamic without a null check.
        mModel.getDynamicItem(id)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<DynamicItemBean>(errorHandler, new TypeToken<DynamicItemBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, DynamicItemBean dynamicItemBean) {
                        mRootView.openDynamic(dynamicItemBean);
                    }
                });
    }

    /**
     * A refresh restarts at page 1; otherwise the next page is asked for.
     */
    public void loadCommentPage(boolean refresh) {
        if (refresh) {
            pageNum = 1;
        }
        // A failure leaves pageNum unchanged, so the next call retries the same page. For example,
        // after pages 1 and 2 have loaded, pageNum stays at 3 until a refresh.
        mModel.getCommentPage(pageNum, pageSize)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<LikePageResponse>(errorHandler, new TypeToken<LikePageResponse>() {
                }.getType()) {
                    @Override
                    public void onFailure(String msg) {
                        // Calling super keeps the observer's base failure handling before the view
                        // shows its error state.
                        super.onFailure(msg);
                        mRootView.showNetworkError();
                    }

                    @Override
                    public void onSuccess(String code, LikePageResponse response) {
                        // The rows are copied into a List<BaseBean>, the element type that
                        // showList takes; the copy holds the same row objects.
                        List<BaseBean> baseBeans = new ArrayList<>(response.getList());
                        mRootView.showList(refresh, baseBeans);
                        pageNum++;
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so the presenter holds no injected references once
        // destroyed.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}

/*
 * Presenter for a news detail screen. loadNewsDetail asks the model for one item by id, runs the
 * stream through RxUtils.applySchedulers with the root view, and subscribes a ResponseObserver
 * that a Gson TypeToken tells to produce a NewsBean. No paging or other state is kept between
 * calls.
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
import com.dortanor.study.module.contract.NewsDetailContract.NewsDetailModel;
import com.dortanor.study.module.contract.NewsDetailContract.NewsDetailView;
import com.dortanor.study.mvp.model.entity.NewsBean;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 新闻详情Pre
 */
@ActivityScope
public class NewsDetailPresenter extends BasePresenter<NewsDetailModel, NewsDetailView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public NewsDetailPresenter(NewsDetailModel model, NewsDetailView rootView) {
        super(model, rootView);
    }

    public void loadNewsDetail(int id) {
        // The id is passed straight to the model. Whatever happens on failure is left to
        // ResponseObserver's default handling with the injected errorHandler.
        mModel.getNewsDetail(id)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<NewsBean>(errorHandler, new TypeToken<NewsBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String msg, NewsBean o) {
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clears the injected helpers after the base presenter's own teardown so this instance
        // stops holding them.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}

/*
 * Feeds the news home screen with a paged list and a separate statistics block. loadNews keeps a
 * page counter that is reset to 1 on refresh and advanced after each successful reply.
 * loadStatistics is independent of paging and can run in any order with it. Both requests go
 * through RxUtils.applySchedulers with the root view and a ResponseObserver typed by a Gson
 * TypeToken.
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
import com.dortanor.study.module.contract.NewsContract.NewsModel;
import com.dortanor.study.module.contract.NewsContract.NewsView;
import com.dortanor.study.mvp.model.entity.NewsStatisticsResponse;
import com.dortanor.study.mvp.model.entity.response.NewsPageResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 新闻首页Pre
 */
@ActivityScope
public class NewsPresenter extends BasePresenter<NewsModel, NewsView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Next news page. It is reset by loadNews(true) and incremented only in onSuccess.
     */
    private int page = 1;
    private int pageSize = 10;

    @Inject
    public NewsPresenter(NewsModel model, NewsView rootView) {
        super(model, rootView);
    }

    /**
     * The refresh flag both resets page and reaches showNews, so the view can tell a new first
     * page from an appended one.
     */
    public void loadNews(boolean refresh) {
        if (refresh) {
            page = 1;
        }
        mModel.getNewsPage(page, pageSize)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<NewsPageResponse>(errorHandler, new TypeToken<NewsPageResponse>() {
                }.getType()) {
                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        // The base failure handling runs first, then the view leaves its loading
                        // state. page stays put, so the next call retries the same page.
                        mRootView.onLoadFailed();
                    }

                    @Override
                    public void onSuccess(String msg, NewsPageResponse o) {
                        try {
                            mRootView.showNews(refresh, o.getList());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Reached even when showNews or getList throws, because the try only wraps
                        // the view call. Three good loads from a refresh leave page at 4.
                        page++;
                    }
                });
    }

    /**
     * Has no try block, unlike loadNews, so an exception from showStatistics is not caught here.
     */
    public void loadStatistics() {
        mModel.getNewsStatistics()
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<NewsStatisticsResponse>(errorHandler, new TypeToken<NewsStatisticsResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String msg, NewsStatisticsResponse o) {
                        mRootView.showStatistics(o);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected helpers once the base teardown is done.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}

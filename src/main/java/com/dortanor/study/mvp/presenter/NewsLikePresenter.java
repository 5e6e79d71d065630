/*
 * Pages through the news items the user has liked. loadLikeNews keeps a page counter that refresh
 * resets to 1 and that only a successful reply advances. Replies go to showNews with the refresh
 * flag, and failures go to onLoadFailed after the base observer's handling.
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
import com.dortanor.study.module.contract.NewsLikeContract.NewsLikeModel;
import com.dortanor.study.module.contract.NewsLikeContract.NewsLikeView;
import com.dortanor.study.mvp.model.entity.response.NewsPageResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 咨询列表点赞Pre
 */
@ActivityScope
public class NewsLikePresenter extends BasePresenter<NewsLikeModel, NewsLikeView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Next page to request, package-visible. It starts at 1 and grows by one per successful load.
     */
    int page = 1;
    int pageSize = 10;

    @Inject
    public NewsLikePresenter(NewsLikeModel model, NewsLikeView rootView) {
        super(model, rootView);
    }

    /**
     * A plain call continues from the stored page. With refresh true, page 1 is fetched and the
     * view is told to replace its list.
     */
    public void loadLikeNews(boolean refresh) {
        if (refresh) {
            page = 1;
        }
        mModel.getLikedNewsPage(page, pageSize)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<NewsPageResponse>(errorHandler, new TypeToken<NewsPageResponse>() {
                }.getType()) {
                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        mRootView.onLoadFailed();
                    }

                    @Override
                    public void onSuccess(String msg, NewsPageResponse o) {
                        try {
                            mRootView.showNews(refresh, o.getList());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // This runs after the try block, so an exception while showing the list
                        // still moves paging forward. A failure leaves page unchanged, so a retry
                        // asks for the same page.
                        page++;
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected helpers after super.onDestroy.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}

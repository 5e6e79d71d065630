/*
 * Loads two ranking lists for an activity, last week's and last month's, each for a given type,
 * and sends them to separate view methods. Both requests show the network-error view on failure
 * after the base handling. Nothing is cached, so each call fetches again.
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
import com.dortanor.study.module.contract.RankingContract;
import com.dortanor.study.module.contract.RankingContract.RankingModel;
import com.dortanor.study.mvp.model.entity.RankBean;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class RankingPresenter extends BasePresenter<RankingModel, RankingContract.RankingView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public RankingPresenter(RankingModel model, RankingContract.RankingView rootView) {
        super(model, rootView);
    }

    /**
     * 获取上周排行榜单
     */
    public void loadWeekRanking(int type) {
        // The weekly list goes to showDayRanks, so the view's day slot displays the week's data.
        mModel.getWeekRanking(type).compose(RxUtils.applySchedulers(true, mRootView)).subscribe(new ResponseObserver<List<RankBean>>(mErrorHandler,new TypeToken<List<RankBean>>() {
        }.getType()) {
            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                mRootView.showNetworkError();
            }

            @Override
            public void onSuccess(String msg, List<RankBean> rankBeans) {
                mRootView.showDayRanks(rankBeans);
            }
        });
    }

    /**
     * 获取上月排行榜单
     */
    public void loadMonthRanking(int type) {
        // The monthly list goes to showTotalRanks. Failures are handled the same way as for the
        // weekly list.
        mModel.getMonthRanking(type).compose(RxUtils.applySchedulers(true, mRootView)).subscribe(new ResponseObserver<List<RankBean>>(mErrorHandler,new TypeToken<List<RankBean>>() {
        }.getType()) {
            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                mRootView.showNetworkError();
            }

            @Override
            public void onSuccess(String msg, List<RankBean> rankBeans) {
                mRootView.showTotalRanks(rankBeans);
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

/*
 * Lists cheer messages in a pull-to-refresh list whose loading is driven by a single boolean: true
 * starts from the beginning, false appends the next page. Pull-down, the reload action after a
 * network error and the first open all pass true; pulling up passes false. Results come back
 * through showNews, whose flag chooses between replacing and appending the list data. Failures
 * come back through onLoadFailed, which switches the list to its error state.
 */
package com.dortanor.study.mvp.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortanor.study.R;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.di.component.DaggerNewsLikeComponent;
import com.dortanor.study.module.contract.NewsLikeContract;
import com.dortanor.study.mvp.model.entity.NewsBean;
import com.dortanor.study.mvp.presenter.NewsLikePresenter;
import com.dortanor.study.mvp.ui.adapter.NewsLikeAdapter;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

import java.util.List;

/**
 * 加油消息: the cheers the user was sent while studying.
 */
public class NewsLikeActivity extends BaseStudyActivity<NewsLikePresenter> implements NewsLikeContract.NewsLikeView {

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.cheerList)
    BaseSmartRefreshLayout cheerList;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNewsLikeComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_news_like;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.fullScreen(this);
        titleTv.setText("加油消息");
        // The adapter is set before the listeners and the first load, so showNews always has an
        // adapter to fill.
        cheerList.setAdapter(new NewsLikeAdapter(this));
        cheerList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadLikeNews(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadLikeNews(false);
            }
        });
        // Reload from the error state restarts from the first page, exactly like a pull-down.
        cheerList.setReloadListener(new BaseSmartRefreshLayout.ReloadListener() {
            @Override
            public void onReload() {
                mPresenter.loadLikeNews(true);
            }
        });
        // First load of the first page; without it the list stays empty until the user pulls.
        mPresenter.loadLikeNews(true);
    }

    @Override
    public void showNews(boolean refresh, List<NewsBean> list) {
        if (refresh) {
            // setData replaces the rows, so a refresh after three pages shows only the new first
            // page; addData keeps the existing rows and appends after them.
            cheerList.setData(list);
        } else {
            cheerList.addData(list);
        }
    }

    @Override
    public void onLoadFailed() {
        // Puts the list into its network-error state, from which the reload listener above starts
        // over.
        cheerList.setNetworkError();
    }

    @OnClick(R.id.title_back_img)
    public void onClick() {
        killMyself();
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing()) loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}

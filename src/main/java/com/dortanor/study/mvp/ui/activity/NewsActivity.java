/*
 * Shows a list whose first row is a statistics header, followed by paged announcements. initData
 * wires refresh, paging, reload and the row actions, then starts loadStatistics and loadNews
 * together. showNews and showStatistics may answer in either order. Both go through the statistics
 * field, so the header ends up at index 0 whichever answers first. Row taps open an announcement's
 * detail, and the three header actions open the like, comment and cheer lists.
 */
package com.dortanor.study.mvp.ui.activity;

import android.content.Intent;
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
import com.dortanor.study.di.component.DaggerNewsComponent;
import com.dortanor.study.module.contract.NewsContract;
import com.dortanor.study.mvp.model.entity.BaseBean;
import com.dortanor.study.mvp.model.entity.NewsBean;
import com.dortanor.study.mvp.model.entity.NewsStatisticsResponse;
import com.dortanor.study.mvp.presenter.NewsPresenter;
import com.dortanor.study.mvp.ui.adapter.NewsListAdapter;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息: the counts of new likes, comments and cheers on top, the official announcements below.
 */
public class NewsActivity extends BaseStudyActivity<NewsPresenter> implements NewsContract.NewsView {

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.newsList)
    BaseSmartRefreshLayout newsList;

    /**
     * Kept as a field because showStatistics edits its data in place.
     */
    private NewsListAdapter newsAdapter;
    // The adapter's first item.
    private NewsStatisticsResponse statistics = new NewsStatisticsResponse();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNewsComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_news;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.fullScreen(this);
        titleTv.setText("消息");
        newsAdapter = new NewsListAdapter(this);
        newsList.setAdapter(newsAdapter);
        newsList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull refresh reloads both the header counts and the first page of news.
                mPresenter.loadStatistics();
                mPresenter.loadNews(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadNews(false);
            }
        });
        newsList.setReloadListener(new BaseSmartRefreshLayout.ReloadListener() {
            @Override
            public void onReload() {
                // A retry after a network error reloads only the news; the header keeps the
                // statistics already held.
                mPresenter.loadNews(true);
            }
        });
        newsAdapter.setListener(new NewsListAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(BaseBean newsBean, int pos) {
                // The cast throws ClassCastException if the adapter ever passes the statistics
                // header to this callback.
                NewsDetailActivity.start(NewsActivity.this, (NewsBean) newsBean);
            }

            @Override
            public void onLikeClick() {
                startActivity(new Intent(NewsActivity.this, LikeActivity.class));
            }

            @Override
            public void onCommentClick() {
                startActivity(new Intent(NewsActivity.this, CommentNewsActivity.class));
            }

            @Override
            public void onCheerClick() {
                startActivity(new Intent(NewsActivity.this, NewsLikeActivity.class));
            }
        });
        // Both requests start at once, and their answers may arrive in either order.
        mPresenter.loadStatistics();
        mPresenter.loadNews(true);
    }

    @Override
    public void showNews(boolean refresh, List<NewsBean> list) {
        List<BaseBean> data = new ArrayList<>();
        // On refresh the held statistics go first, so index 0 is the header: 10 news give 11 rows.
        // A later page adds only news.
        if (refresh) {
            data.add(statistics);
            data.addAll(list);
            newsList.setData(data);
        } else {
            data.addAll(list);
            newsList.addData(data);
        }
    }

    @Override
    public void onLoadFailed() {
        newsList.setNetworkError();
    }

    @Override
    public void showStatistics(NewsStatisticsResponse statistics) {
        // A null answer keeps the previous counts.
        if (statistics == null) return;
        this.statistics = statistics;
        // If no rows exist yet, the counts wait in the field, and showNews puts them at index 0 on
        // its refresh.
        if (newsAdapter.getData().isEmpty()) return;
        // After any refresh index 0 is the header, so it is replaced in place and only that row is
        // redrawn.
        newsAdapter.getData().set(0, statistics);
        newsAdapter.notifyItemChanged(0);
    }

    @OnClick(R.id.title_back_img)
    public void onClick() {
        killMyself();
    }

    @Override
    public void showLoading() {
        // Shown only when not already up; the base class may leave the dialog null.
        if (loadingDialog != null && !loadingDialog.isShowing()) loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message before the snackbar call.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}

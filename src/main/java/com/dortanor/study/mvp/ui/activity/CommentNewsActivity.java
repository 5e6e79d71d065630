/*
 * Shows a paged list of comment notices under a fixed title. Pull-to-refresh, load-more and the
 * reload state each ask the presenter for a page, and the presenter returns rows through showList
 * or signals a failure with showNetworkError. A tap on a row does not open anything at once: it
 * asks the presenter to load the post by its moment id, and openDynamic receives the loaded post
 * and opens its detail page. A tap on a head opens that commenter's personal page.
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
import com.dortanor.study.di.component.DaggerCommentNewsComponent;
import com.dortanor.study.module.contract.CommentNewsContract;
import com.dortanor.study.mvp.model.entity.BaseBean;
import com.dortanor.study.mvp.model.entity.CommentNewsBean;
import com.dortanor.study.mvp.model.entity.DynamicItemBean;
import com.dortanor.study.mvp.presenter.CommentNewsPresenter;
import com.dortanor.study.mvp.ui.adapter.CommentNewsAdapter;
import com.dortanor.study.mvp.ui.listener.IOnItemClickListener;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

import java.util.List;

/**
 * 评论消息: the comments on the user's posts. A row opens the post, a head the commenter's page.
 */
public class CommentNewsActivity extends BaseStudyActivity<CommentNewsPresenter> implements CommentNewsContract.CommentNewsView {

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.commentList)
    BaseSmartRefreshLayout commentList;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommentNewsComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_comment_news;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.fullScreen(this);
        titleTv.setText("评论消息");
        // The adapter is held only locally; the list layout and the click listener below are what
        // keep it reachable.
        CommentNewsAdapter adapter = new CommentNewsAdapter(this);
        // The adapter is set without a reload listener, so the reload handler is attached
        // separately below.
        commentList.setAdapter(adapter);
        commentList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // true restarts from the first page; false, in onLoadMore, fetches the next page.
                mPresenter.loadCommentPage(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadCommentPage(false);
            }
        });
        commentList.setReloadListener(new BaseSmartRefreshLayout.ReloadListener() {
            @Override
            public void onReload() {
                mPresenter.loadCommentPage(true);
            }
        });
        adapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onItemClick(Object model) {
                // The row model is cast to CommentNewsBean; any other model type would throw a
                // ClassCastException here.
                mPresenter.loadDynamicItem(((CommentNewsBean) model).getMoment_id());
            }

            @Override
            public void onHeadClick(Object object) {
                Intent intent = new Intent(CommentNewsActivity.this, PersonalHomeActivity.class);
                // The "userId" extra carries the commenter's uid to PersonalHomeActivity.
                intent.putExtra("userId", ((CommentNewsBean) object).getUid());
                startActivity(intent);
            }
        });
        // The first page is requested once at start-up; later pages come only from load-more.
        mPresenter.loadCommentPage(true);
    }

    @Override
    public void showList(boolean refresh, List<BaseBean> list) {
        // A refresh replaces the rows; any other result is appended after the existing ones.
        if (refresh) {
            commentList.setData(list);
        } else {
            commentList.addData(list);
        }
    }

    @Override
    public void showNetworkError() {
        // The list layout switches to its network error state, and from there its reload listener
        // can request the first page again.
        commentList.setNetworkError();
    }

    @Override
    public void openDynamic(DynamicItemBean bean) {
        // The page's own class name is passed to the detail page with the post.
        DynamicDetailActivity.start(this, bean, 0, getLocalClassName());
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
        // A null message throws here, before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}

/*
 * Shows one announcement passed in the launch intent and, once its fields are on screen, asks the
 * presenter to load it by id. start() is the entry point: it puts the NewsBean under "news", and
 * initData reads that key back after injection has given it a presenter. The remaining view
 * callbacks only toggle the shared loading dialog, show snackbar text or finish the activity.
 */
package com.dortanor.study.mvp.ui.activity;

import android.content.Context;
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
import com.dortanor.study.R;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.di.component.DaggerNewsDetailComponent;
import com.dortanor.study.module.contract.NewsDetailContract;
import com.dortanor.study.mvp.model.entity.NewsBean;
import com.dortanor.study.mvp.presenter.NewsDetailPresenter;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;

/**
 * 公告详情: shows the announcement it is given under "news"; asking the server for it marks it read.
 */
public class NewsDetailActivity extends BaseStudyActivity<NewsDetailPresenter> implements NewsDetailContract.NewsDetailView {

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * The bean travels as a Serializable extra, so NewsBean must stay Serializable and this key
     * must match the one initData reads.
     */
    public static void start(Context context, NewsBean news) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("news", news);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component with this activity as the view, so the presenter injected
        // into mPresenter can call back into it; initData dereferences mPresenter, so injection
        // must already have happened by then.
        DaggerNewsDetailComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_news_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.fullScreen(this);
        titleTv.setText("公告详情");
        // With no "news" extra the method returns on the next line, so the screen shows only its
        // title and no load is made.
        NewsBean news = (NewsBean) getIntent().getSerializableExtra("news");
        if (news == null) return;
        tvTitle.setText(news.getTitle());
        tvTime.setText(news.getTo_user_time_friendly());
        tvContent.setText(news.getContent());
        // Only the id goes to the presenter; the title, time and text already on screen come from
        // the passed bean.
        mPresenter.loadNewsDetail(news.getId());
    }

    @OnClick(R.id.title_back_img)
    public void onClick() {
        killMyself();
    }

    @Override
    public void showLoading() {
        // The isShowing checks make repeated calls harmless: a second show, or a dismiss of a
        // hidden dialog, is skipped.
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

/*
 * Lists like notifications in a pull-to-refresh list with load-more, and opens the liked post or
 * the liker's profile from a row. The first load, refresh and the network-error reload ask the
 * presenter for a fresh page, and load-more asks for the next one. Pages come back through
 * showList. Tapping a row requests the full post by its moment id, and openDynamic opens the
 * detail screen for a loaded post. An EventBus message tagged dynamic_delete_refresh removes that
 * post's row.
 */
package com.dortanor.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortanor.study.R;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.injection.di.LikeComponent;
import com.dortanor.study.module.contract.LikeContract.LikeView;
import com.dortanor.study.mvp.model.entity.BaseBean;
import com.dortanor.study.mvp.model.entity.CommentNewsBean;
import com.dortanor.study.mvp.model.entity.DynamicItemBean;
import com.dortanor.study.mvp.presenter.LikePresenter;
import com.dortanor.study.mvp.ui.adapter.CommentNewsAdapter2;
import com.dortanor.study.mvp.ui.listener.IOnItemClickListener;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 点赞消息
 */
public class LikeActivity extends BaseStudyActivity<LikePresenter> implements LikeView {

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.likeList)
    BaseSmartRefreshLayout likeList;

    private CommentNewsAdapter2 likeAdapter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.fullScreen(this);
        titleTv.setText("点赞消息");
        likeAdapter = new CommentNewsAdapter2(LikeActivity.this);
        likeList.setAdapter(likeAdapter);
        likeList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadLikePage(true);//刷新数据
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadLikePage(false);//加载更多数据
            }
        });
        likeList.setReloadListener(new BaseSmartRefreshLayout.ReloadListener() {
            @Override
            public void onReload() {
                mPresenter.loadLikePage(true);
            }
        });

        // Rows are cast to CommentNewsBean. A row of any other type throws, and the exception is
        // caught and printed, so the tap does nothing.
        likeAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onItemClick(Object model) {//根据动态ID加载动态详情
                try {
                    CommentNewsBean bean = (CommentNewsBean) model;
                    if (bean != null) {
                        mPresenter.loadDynamicItem(bean.getMoment_id());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Opens PersonalHomeActivity with the row's uid under the "userId" extra.
            @Override
            public void onHeadClick(Object object) {
                try {
                    CommentNewsBean bean = (CommentNewsBean) object;
                    Intent mIntent = new Intent(LikeActivity.this, PersonalHomeActivity.class);
                    mIntent.putExtra("userId", bean.getUid());
                    startActivity(mIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // The first load uses the same fresh-page request as pull-to-refresh.
        mPresenter.loadLikePage(true);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_like;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        LikeComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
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
    public void jumpTo(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showList(boolean hasMore, List<BaseBean> list) {
        // When the flag is true the page replaces the list contents. When it is false the page is
        // appended, as for load-more.
        if (hasMore) {
            likeList.setData(list);
        } else {
            likeList.addData(list);
        }
    }

    @Override
    public void showNetworkError() {
        likeList.setNetworkError();
    }

    @Subscriber(tag = "dynamic_delete_refresh")
    public void deleteDynamic(int momentId) {
        // Scans from the end and removes only the first match it finds. For example, moment ids
        // [5, 7, 5] with 5 remove index 2 and leave [5, 7]. With no match nothing is removed, but
        // the adapter is still notified.
        int size = likeAdapter.getData().size();
        for (int i = size - 1; i >= 0; i--) {
            CommentNewsBean bean = (CommentNewsBean) likeAdapter.getData().get(i);
            if (bean.getMoment_id() == momentId) {
                likeAdapter.getData().remove(i);
                break;
            }
        }
        likeAdapter.notifyDataSetChanged();
    }

    @Override
    public void openDynamic(DynamicItemBean bean) {
        // A null post shows a failure toast instead of opening. Otherwise the post, 0 and this
        // activity's local class name go to DynamicDetailActivity.start.
        if (bean != null) {
            DynamicDetailActivity.start(this, bean, 0, LikeActivity.this.getLocalClassName());
        } else {
            ToastUtils.showShort("动态获取失败");
        }
    }

    @Override
    public void close() {
        finish();
    }

    @OnClick(R.id.title_back_img)
    public void onClick() {
        close();
    }
}

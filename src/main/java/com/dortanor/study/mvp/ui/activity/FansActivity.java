/*
 * Shows a paged list of the fans of one user and lets the viewer follow or unfollow each of them.
 * initData wires the refresh layout so that pull-to-refresh and reload fetch the first page and
 * load-more fetches the next, then it starts the first load. The presenter answers through
 * showFans, showNetworkError and the two item-update callbacks. Follow taps read the FansBean
 * stored as the clicked view's tag and choose follow or unfollow from its attention fields. When
 * the presenter reports back, the row is changed in place and refresh events are posted on
 * EventBus.
 */
package com.dortanor.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.utils.ArmsUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortanor.study.R;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.di.component.FansComponent;
import com.dortanor.study.module.contract.FansContract;
import com.dortanor.study.mvp.model.entity.FansBean;
import com.dortanor.study.mvp.presenter.FansPresenter;
import com.dortanor.study.mvp.ui.adapter.AttentionAdapter;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class FansActivity extends BaseStudyActivity<FansPresenter> implements FansContract.FansView {


    @BindView(R.id.bsrl_fans)
    BaseSmartRefreshLayout bsrlFans;
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_tv)
    TextView titleTv;

    /**
     * Taken from the userId intent extra in initData and 0 when that extra is absent; it is passed
     * unchanged to every loadFans call.
     */
    private int userId = 0;
    private AttentionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        FansComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_fans;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        StatusBarUtils.fullScreen(this);
        titleTv.setText("粉丝");

        userId = getIntent().getIntExtra("userId", 0);

        adapter = new AttentionAdapter(this);
        // The reload callback, like onRefresh, asks for the first page again with reload true.
        bsrlFans.setAdapter(adapter, new BaseSmartRefreshLayout.ReloadListener() {
            @Override
            public void onReload() {
                mPresenter.loadFans(true, userId);
            }
        });
        bsrlFans.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadFans(true, userId);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // false asks the presenter for the next page, which showFans then appends.
                mPresenter.loadFans(false, userId);
            }
        });

        adapter.setAttentionClickListener(new AttentionAdapter.AttentionClickListener() {
            @Override
            public void onAttentionClick(int position, View v) {
                try {
                    // Each follow button is expected to carry its FansBean as the tag. A wrong or
                    // missing tag ends in the catch, and no request is sent.
                    FansBean attentionBean = (FansBean) v.getTag();

                    Log.e(TAG, "attentionBean.getAttention_fans()=>" + attentionBean.getAttention_fans());

                    // attention_info above 0 decides first: 2 follows, any other positive value
                    // unfollows, both with isOthers true. Otherwise attention_fans decides: 0
                    // follows with true, anything else unfollows with false. For example, info 0
                    // and fans 1 gives unfollowUser(position, uid, false).
                    if (attentionBean.getAttention_info() > 0) {
                        if (attentionBean.getAttention_info() == 2) {
                            mPresenter.followUser(position, attentionBean.getUid(), true);
                        } else {
                            mPresenter.unfollowUser(position, attentionBean.getUid(), true);
                        }
                    } else {
                        if (attentionBean.getAttention_fans() == 0)
                            mPresenter.followUser(position, attentionBean.getUid(), true);
                        else
                            mPresenter.unfollowUser(position, attentionBean.getUid(), false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The first load runs at once with reload true, so it replaces any shown data.
        mPresenter.loadFans(true, userId);

        titleBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killMyself();
            }
        });

    }

    /**
     * Presenter callback. With isOthers it stores attentionType in attention_info; otherwise it
     * sets attention_fans to 1. It then redraws only that row. The three posts run even if the row
     * update failed, because they sit after the try.
     */
    @Override
    public void refreshAttentionItem(int position, int attentionType, boolean isOthers) {
        try {
            FansBean attentionBean = (FansBean) adapter.getData().get(position);
            if (isOthers) {
                attentionBean.setAttention_info(attentionType);
            } else attentionBean.setAttention_fans(1);

            adapter.notifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //刷新关注动态
        EventBus.getDefault().post(true, "refresh_follow_dynamic");
        //刷新个人主页
        EventBus.getDefault().post(true, "personal_home_refresh");
        // The empty-string payload matters because simple EventBus matches a subscriber by both
        // tag and parameter type.
        EventBus.getDefault().post("", "refreshUserinfo");
    }

    /**
     * Presenter callback that mirrors refreshAttentionItem. Without isOthers it sets
     * attention_fans to 0. With isOthers it stores attentionType and also posts
     * refresh_follow_dynamic. In both cases the row is redrawn and the personal-home and user-info
     * events are posted.
     */
    @Override
    public void updateAttentionItem(int position, int attentionType, boolean isOthers) {
        FansBean attentionBean = (FansBean) adapter.getData().get(position);
        if (!isOthers) {
            try {
                attentionBean.setAttention_fans(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                attentionBean.setAttention_info(attentionType);
            } catch (Exception e) {
                e.printStackTrace();
            }

            //刷新关注动态
            EventBus.getDefault().post(true, "refresh_follow_dynamic");
        }
        adapter.notifyItemChanged(position);

        //刷新个人主页
        EventBus.getDefault().post(true, "personal_home_refresh");
        EventBus.getDefault().post("", "refreshUserinfo");
    }

    @Override
    public void showFans(boolean reload, List<FansBean> itemList) {
        // Items are copied into a new list before being handed on. reload true replaces the shown
        // data and false appends to it, so an empty itemList on reload leaves the list empty.
        if (reload) {
            List list = new ArrayList<>();
            list.addAll(itemList);
            bsrlFans.setData(list);
        } else {
            List list = new ArrayList<>();
            list.addAll(itemList);
            bsrlFans.addData(list);
        }
    }

    @Override
    public void showNetworkError() {
        // Puts the refresh layout into its network-error state; its reload callback then calls
        // loadFans(true, userId).
        bsrlFans.setNetworkError();
    }

    @Override
    public void showLoading() {
        // loadingDialog comes from the base activity. The checks skip it when it is null and keep
        // it from being shown twice or dismissed while hidden.
        if (loadingDialog != null && !loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showToast(String content) {
        ToastUtils.showToast(content);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}

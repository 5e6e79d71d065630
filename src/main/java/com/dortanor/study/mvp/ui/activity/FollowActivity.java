/*
 * Shows the paged list of accounts followed by the user given in the "userId" extra, with a follow
 * button on each row. Pull-to-refresh, the reload listener and the first load all ask the
 * presenter for the first page, while load-more asks for the next; pages come back through
 * showFollowList. Button taps go to the presenter's followUser or unfollowUser. The presenter
 * reports follow changes through onFollowChanged and onAttentionChanged, which patch the adapter's
 * data and post EventBus tags asking other screens to refresh.
 */
package com.dortanor.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortanor.study.R;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.module.contract.FollowContract;
import com.dortanor.study.dagger.di.FollowComponent;
import com.dortanor.study.mvp.model.entity.AttentionBean;
import com.dortanor.study.mvp.presenter.FollowPresenter;
import com.dortanor.study.mvp.ui.adapter.AttentionAdapter;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import static com.jess.arms.utils.Preconditions.checkNotNull;

public class FollowActivity extends BaseStudyActivity<FollowPresenter> implements FollowContract.FollowView{

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.bsrl_follow)
    BaseSmartRefreshLayout bsrlFollow;

    private AttentionAdapter adapter;
    /**
     * Defaults to 0 when the launching intent carries no "userId" extra, and that 0 is then passed
     * to every load.
     */
    private int userId = 0;

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.fullScreen(this);
        titleTv.setText("关注");
        userId = getIntent().getIntExtra("userId",0);
        adapter = new AttentionAdapter(this);
        // The reload listener requests the first page again, the same as a pull refresh.
        bsrlFollow.setAdapter(adapter, new BaseSmartRefreshLayout.ReloadListener() {
            @Override
            public void onReload() {
                mPresenter.loadFollows(userId,true);
            }
        });
        bsrlFollow.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadFollows(userId,true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadFollows(userId,false);
            }
        });
        mPresenter.loadFollows(userId,true);
        adapter.setAttentionClickListener(new AttentionAdapter.AttentionClickListener() {
            @Override
            public void onAttentionClick(int position, View view) {
                try {
                    // Each row's button carries its AttentionBean as the view tag; a missing or
                    // wrong tag throws and is caught below, so the tap does nothing.
                    AttentionBean attentionBean = (AttentionBean) view.getTag();
                    // attention_fans picks the call: 2 calls followUser, any other positive value
                    // calls unfollowUser with true, and 0 or below calls unfollowUser with false;
                    // for example, a row with 1 unfollows with true.
                    if(attentionBean.getAttention_fans() > 0){
                        if(attentionBean.getAttention_fans() == 2){
                            mPresenter.followUser(position,attentionBean.getUid(),true);
                        } else {
                            mPresenter.unfollowUser(position,attentionBean.getUid(),true);
                        }
                    } else {
                            mPresenter.unfollowUser(position,attentionBean.getUid(),false);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // The back icon closes the screen through killMyself, which only calls finish.
        titleBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killMyself();
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_follow;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        FollowComponent
                .builder()
                .appComponent(appComponent)
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {
        if(loadingDialog != null && !loadingDialog.isShowing()){
            loadingDialog.show();
        }
    }
    @Override
    public void hideLoading() {
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showFollowList(boolean isPull,List<AttentionBean> list) {
        // A pull replaces the whole list and anything else appends a page; either way the beans
        // are copied into a List<Object>, the type the refresh layout takes.
        if(isPull){
            List<Object> mList = new ArrayList<>();
            mList.addAll(list);
            bsrlFollow.setData(mList);
        } else {
            List<Object> mList = new ArrayList<>();
            mList.addAll(list);
            bsrlFollow.addData(mList);
        }
    }

    @Override
    public void showNetworkError() {
        // Hands the failure to the refresh layout, which decides how to show it.
        bsrlFollow.setNetworkError();
    }

    @Override
    public void onFollowChanged(int position, int status, boolean isCurrent) {
        if(!isCurrent){ //直接移除
            // The row at position is removed and the whole list redrawn; an out-of-range position
            // is printed and ignored.
            try {
                adapter.getData().remove(position);
                adapter.notifyDataSetChanged();
            } catch (Exception e){
                e.printStackTrace();
            }
        } else {
            try {
                // Otherwise the row keeps its place, takes the new status and only that row is
                // redrawn; refresh_follow_dynamic is posted in this branch alone.
                AttentionBean attentionBean = (AttentionBean) adapter.getData().get(position);
                attentionBean.setAttention_fans(status);
                adapter.notifyItemChanged(position);
            } catch (Exception e){
                e.printStackTrace();
            }
            EventBus.getDefault().post(true,"refresh_follow_dynamic");
        }
        // These two tags are posted after every follow change, whichever branch ran.
        EventBus.getDefault().post(true,"personal_home_refresh");
        EventBus.getDefault().post("","refreshUserinfo");
    }

    @Override
    public void onAttentionChanged(int position, int status, boolean isCurrent) {
        // Unlike onFollowChanged, this always updates the row in place and never removes it, then
        // posts all three refresh tags.
        try {
            AttentionBean attentionBean = (AttentionBean) adapter.getData().get(position);
            attentionBean.setAttention_fans(status);
            adapter.notifyItemChanged(position);
        } catch (Exception e){
            e.printStackTrace();
        }
        EventBus.getDefault().post(true,"refresh_follow_dynamic");
        EventBus.getDefault().post(true,"personal_home_refresh");
        EventBus.getDefault().post("","refreshUserinfo");
    }
}

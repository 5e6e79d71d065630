/*
 * Shows the user's owned tools in a two-column pull-to-refresh grid, together with the gold and
 * diamond balances, and lets the user put a tool into use. The presenter loads data and answers
 * through the KnapsackView methods. showTools fills or empties the grid, markToolUsing flips
 * in-use flags, and showUser, refreshGold and onResume rewrite the balance labels. A stored
 * "adStatus" boolean decides whether the gold label gets a second icon and whether the reward
 * popup may open. EventBus messages tagged refresh_diamond and refresh_store make the presenter
 * reload the user or the tool list.
 */
package com.dortanor.study.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.injection.di.KnapsackComponent;
import com.dortanor.study.module.contract.KnapsackContract.KnapsackView;
import com.dortanor.study.mvp.model.entity.BaseBean;
import com.dortanor.study.mvp.model.entity.KnapsackToolBean;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.presenter.KnapsackPresenter;
import com.dortanor.study.mvp.ui.adapter.KnapsackAdapter;
import com.dortanor.study.mvp.ui.dialog.StoreAdPopup;
import com.dortanor.study.mvp.ui.utils.EventIDConstant;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 背包
 */
public class KnapsackActivity extends BaseStudyActivity<KnapsackPresenter> implements KnapsackView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.smartRefresh_tool)
    BaseSmartRefreshLayout smartRefreshTool;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    // 无道具的情况
    @BindView(R.id.ll_noTools)
    LinearLayout llNoTools;

    @BindView(R.id.tv_glod)
    TextView tvGlod;
    @BindView(R.id.tv_diamond)
    TextView tvDiamond;

    /**
     * Created in initData. markToolUsing walks its data directly, so it has to exist before the
     * presenter reports a used tool.
     */
    private KnapsackAdapter toolAdapter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentForImageView(this, 0, null);
        // Undone in onDestroy. Without this call the refresh_diamond and refresh_store subscribers
        // below never fire.
        EventBus.getDefault().register(this);
        toolAdapter = new KnapsackAdapter(this, new KnapsackAdapter.KnapsackItemListener() {
            @Override
            public void onItemClick(KnapsackToolBean tool, int position) {
                try {
                    // Type 3 goes to useTool and type 4 to usePlayer, and only while the tool's
                    // using flag is 0. Any other type, or a tool already in use, does nothing. An
                    // exception such as a null tool is printed and swallowed.
                    if (tool.getType() == 3) {
                        if (tool.getUsing() == 0) {
                            if (mPresenter != null) {
                                mPresenter.useTool(tool);
                            }
                        }
                    } else if (tool.getType() == 4) {
                        if (tool.getUsing() == 0) {
                            if (mPresenter != null) {
                                mPresenter.usePlayer(tool);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        smartRefreshTool.setAdapter(toolAdapter);
        // Two vertical columns. Load-more is off, so only pull-to-refresh and the reload hook
        // fetch the list again.
        smartRefreshTool.setLayoutManager(new GridLayoutManager(KnapsackActivity.this, 2, RecyclerView.VERTICAL, false));
        smartRefreshTool.setEnableLoadMore(false);
        // Refresh and the network-error reload both send the same getToolList request that
        // initData makes on first show.
        smartRefreshTool.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getToolList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });
        smartRefreshTool.setReloadListener(new BaseSmartRefreshLayout.ReloadListener() {
            @Override
            public void onReload() {
                mPresenter.getToolList();
            }
        });

        mPresenter.getToolList();

        // With adStatus true, the gold label shows the gold icon on the left and add001 on the
        // right. Otherwise it shows only the gold icon. The flag reads as false when it was never
        // stored.
        if (SPUtils.getInstance().getBoolean("adStatus",false)) {
            Drawable drawable = this.getResources().getDrawable(R.drawable.add001);
            tvGlod.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.gold), null, drawable, null);
        } else {
            tvGlod.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.gold), null, null, null);
        }
        // showStoreAd checks adStatus again, so with the flag off a tap on the gold label does
        // nothing.
        tvGlod.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showStoreAd();
            }
        });
        // Opens the reward popup on entry when today's receive count is above zero. For example, 2
        // opens it and 0 does not. adStatus still gates it inside showStoreAd.
        if (AppDataStore.getInstance().getTodayReceiveGoldTimes() > 0) {
            showStoreAd();
        }
    }

    private void showStoreAd() {
        if (SPUtils.getInstance().getBoolean("adStatus",false)) {
            StoreAdPopup storeSignPopup = new StoreAdPopup(this, AppDataStore.getInstance().getTodayReceiveGoldTimes(), new StoreAdPopup.OnRewardListener() {
                @Override
                public void onReward() {
                    // The count is read again when the reward arrives, not taken from the value
                    // given to the popup. If it has dropped to zero by then, checkObserver is
                    // skipped.
                    if (AppDataStore.getInstance().getTodayReceiveGoldTimes() > 0) {
                        mPresenter.checkObserver();
                    }
                }
            });
            new XPopup.Builder(this).asCustom(storeSignPopup).show();
        }

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_knapsack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void refreshGold() {
        // Logs the analytics event first, then rewrites only the gold label from AppDataStore. The
        // diamond label keeps its value.
        MobclickAgent.onEvent(this, EventIDConstant.Shop_coin_success);
        tvGlod.setText(AppDataStore.getInstance().getGold() + "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both balances are read again from AppDataStore each time the screen returns to the
        // foreground, for example after StoreActivity or PayActivity.
        tvGlod.setText(AppDataStore.getInstance().getGold() + "");
        tvDiamond.setText(AppDataStore.getInstance().getDiamond() + "");
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        KnapsackComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // loadingDialog may be null. The isShowing check keeps repeated calls from showing it
        // twice.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before any snackbar appears.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showTools(List<KnapsackToolBean> tools) {
        // An empty list hides the grid and shows llNoTools without calling setData, so the adapter
        // keeps its earlier items while hidden. A null list throws.
        if (tools.size() > 0) {
            smartRefreshTool.setData(tools);

            llNoTools.setVisibility(View.GONE);
            smartRefreshTool.setVisibility(View.VISIBLE);
        } else {
            smartRefreshTool.setVisibility(View.GONE);
            llNoTools.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void markToolUsing(KnapsackToolBean usedTool) {
        try {
            // Every item of the used tool's type is reset: the one with the same id gets using 1
            // and the rest get 0. Other types keep their flags. For example, (type 3, id 1, using
            // 1), (type 3, id 2, using 0) and (type 4, id 5, using 1), with a used tool of type 3
            // and id 2, end as 0, 1, 1. If a cast fails, notifyDataSetChanged is skipped, although
            // earlier items were already changed.
            for (BaseBean tool : toolAdapter.getData()) {
                KnapsackToolBean bean = (KnapsackToolBean) tool;
                if (bean.getType() == usedTool.getType()) { //用同一类型标记使用
                    if (bean.getId() == usedTool.getId()) { //即使拥有多个同一类型道具，也只标记当前使用的道具
                        bean.setUsing(1);
                    } else {
                        bean.setUsing(0);
                    }
                }
            }
            toolAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showNetworkError() {
        smartRefreshTool.setNetworkError();
    }

    @Override
    public void showUser(UserBean userBean) {
        // Takes both balances from the loaded user rather than from AppDataStore.
        tvGlod.setText(userBean.getGold() + "");
        tvDiamond.setText(userBean.getDiamond() + "");
    }

    @Override
    public void jumpTo(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void close() {
        finish();
    }

    @OnClick({R.id.iv_back, R.id.tv_buy, R.id.tv_diamond})
    public void onClick(View view) {
        int viewId = view.getId();
        // Back closes the screen, the buy label opens StoreActivity and the diamond label opens
        // PayActivity.
        if (viewId == R.id.iv_back) {
            close();
        } else if (viewId == R.id.tv_buy) {
            startActivity(new Intent(this, StoreActivity.class));
        } else if (viewId == R.id.tv_diamond) {
            startActivity(new Intent(this, PayActivity.class));
        }
    }

    @Subscriber(tag = "refresh_diamond")
    public void payCallBack(boolean isSuccess) {
        mPresenter.getUserInfo();
    }

    @Subscriber(tag = "refresh_store")
    public void refresh(boolean isSuccess) {
        mPresenter.getToolList();
    }

}

/*
 * Lists clock skins in a two-column grid that refreshes and pages through a smart-refresh layout.
 * The presenter loads pages and hands them back through showGoodsList. A tap on an owned skin asks
 * the presenter to use it. A tap on any other skin opens a buy popup, whose confirmation goes to
 * purchaseGoods. The presenter reports the outcome through markGoodsOwned, the not-enough-gold or
 * not-enough-diamond dialogs, and onClockUsed. The gold and diamond counts are read from
 * AppDataStore.
 */
package com.dortanor.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.di.component.DaggerClockListComponent;
import com.dortanor.study.module.contract.ClockListContract.ClockListView;
import com.dortanor.study.mvp.model.entity.BaseBean;
import com.dortanor.study.mvp.model.entity.GoodsBean;
import com.dortanor.study.mvp.presenter.ClockListPresenter;
import com.dortanor.study.mvp.ui.adapter.StoreClockAdapter;
import com.dortanor.study.mvp.ui.dialog.BuyGoodsPopup;
import com.dortanor.study.mvp.ui.dialog.CommonNoticePopup;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 时钟皮肤：the store's clock skins. An owned skin is put in use on a tap, any other is bought
 * through the buy popup.
 */
public class ClockListActivity extends BaseStudyActivity<ClockListPresenter> implements ClockListView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_glod)
    TextView tvGlod;
    @BindView(R.id.tv_diamond)
    TextView tvDiamond;
    @BindView(R.id.smartRefresh_clock)
    BaseSmartRefreshLayout smartRefreshClock;

    /**
     * Kept as a field because markGoodsOwned must redraw a single cell through it after a
     * purchase.
     */
    private StoreClockAdapter clockAdapter;
    /**
     * Holds the most recent buy popup. Each buy tap replaces it, and markGoodsOwned dismisses it
     * once the purchase succeeds.
     */
    private BuyGoodsPopup buyGoodsPopup;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_clock_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        clockAdapter = new StoreClockAdapter(this, new StoreClockAdapter.OnStoreItemClickListener() {
            @Override
            public void onItemClick(BaseBean baseBean, int position) {
                GoodsBean goodsBean = (GoodsBean) baseBean;
                // is_own equal to 1 means the skin is owned, so it is put in use with no popup;
                // any other value leads to the buy flow.
                if (goodsBean.getIs_own() == 1) {
                    mPresenter.useClock(goodsBean);
                    return;
                }
                // The popup gets the grid position as well as the goods. onBuy hands a tag back,
                // and it is passed unchanged to purchaseGoods.
                buyGoodsPopup = new BuyGoodsPopup(ClockListActivity.this, goodsBean, position);
                buyGoodsPopup.setCallBack(new BuyGoodsPopup.OnBuyListener() {
                    @Override
                    public void onBuy(GoodsBean goods, int amount, double goldPrice, int tag) {
                        mPresenter.purchaseGoods(amount, goldPrice, goods, tag);
                    }
                });
                new XPopup.Builder(ClockListActivity.this).asCustom(buyGoodsPopup).show();
            }
        });
        // A reload from the layout's reload state fetches the first page again, just as a
        // pull-to-refresh does.
        smartRefreshClock.setAdapter(clockAdapter, new BaseSmartRefreshLayout.ReloadListener() {
            @Override
            public void onReload() {
                mPresenter.loadGoods(true);
            }
        });
        smartRefreshClock.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        // Pull-to-refresh calls loadGoods(true) to restart from the first page; loading more calls
        // loadGoods(false) to fetch the next page.
        smartRefreshClock.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadGoods(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadGoods(false);
            }
        });
        // The stored coin counts are shown at once. refreshUser then asks for fresh user data, and
        // the first page of goods is requested.
        refreshCoins();
        mPresenter.refreshUser();
        mPresenter.loadGoods(true);
    }

    @OnClick({R.id.iv_back, R.id.tv_diamond})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_diamond) {
            startActivity(new Intent(this, PayActivity.class));
        }
    }

    @Override
    public void showGoodsList(boolean isRefresh, List<GoodsBean> list) {
        // The list is copied into a raw List, so it can be passed to setData and addData whatever
        // element type they declare.
        List clocks = new ArrayList<>(list);
        // A refresh replaces the grid's contents; a load-more result is appended after the current
        // items.
        if (isRefresh) {
            smartRefreshClock.setData(clocks);
        } else {
            smartRefreshClock.addData(clocks);
        }
    }

    @Override
    public void markGoodsOwned(GoodsBean goodsBean, int position) {
        // Setting is_own to 1 makes the next tap on this item use the skin instead of buying it
        // again. notifyItemChanged redraws only that cell.
        goodsBean.setIs_own(1);
        clockAdapter.notifyItemChanged(position);
        if (buyGoodsPopup != null) {
            buyGoodsPopup.dismiss();
        }
        ToastUtils.showToast("购买成功");
    }

    @Override
    public void refreshCoins() {
        // Concatenating with "" makes a String; passing a bare int to setText would be read as a
        // string resource id.
        tvGlod.setText(AppDataStore.getInstance().getGold() + "");
        tvDiamond.setText(AppDataStore.getInstance().getDiamond() + "");
    }

    /**
     * Gold is earned in the store, which this page was opened from: going there closes this page.
     */
    @Override
    public void showGoldNotEnoughDialog() {
        new XPopup.Builder(this)
                .asCustom(new CommonNoticePopup(this, "金币数量不足，是否前往获得？", "取消", "前往", new CommonNoticePopup.CommonNoticeListener() {
                    @Override
                    public void onConfirm() {
                        // On cancel the dialog only closes.
                        finish();
                    }

                    @Override
                    public void onCancel() {
                    }
                }))
                .show();
    }

    @Override
    public void showDiamondNotEnoughDialog() {
        new XPopup.Builder(this)
                .asCustom(new CommonNoticePopup(this, "钻石数量不足，是否充值？", "取消", "充值", new CommonNoticePopup.CommonNoticeListener() {
                    @Override
                    public void onConfirm() {
                        // Unlike the gold dialog, confirming here opens the recharge page on top
                        // and keeps this page open.
                        startActivity(new Intent(ClockListActivity.this, PayActivity.class));
                    }

                    @Override
                    public void onCancel() {
                    }
                }))
                .show();
    }

    @Override
    public void onClockUsed(GoodsBean goodsBean) {
        ToastUtils.showToast("已使用[" + goodsBean.getGoods_name() + "]");
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerClockListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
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
        // A null message throws here, before any snackbar is attempted.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
}

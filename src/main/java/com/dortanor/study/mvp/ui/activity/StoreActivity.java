/*
 * Runs the store screen, which shows a two-column grid of goods, the gold and diamond balances
 * read from AppDataStore, and popups for buying goods and for earning gold through ads. initData
 * registers this activity on EventBus, sets up the grid and its item listener, and asks the
 * presenter for the user and the goods. The presenter answers through the StoreView callbacks:
 * showGoodsList, refreshBalanceView, onBuySuccess, onCoinSuccess and the two insufficient-balance
 * dialogs. Picking a goods item opens a BuyGoodsPopup, whose onBuy calls purchaseGoods; a
 * successful purchase dismisses that popup and posts "refresh_store" for other subscribers. The
 * EventBus registration made in initData is undone in onDestroy.
 */
package com.dortanor.study.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.umeng.analytics.MobclickAgent;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.dagger.di.DaggerStoreComponent;
import com.dortanor.study.module.contract.StoreContract.StoreView;
import com.dortanor.study.mvp.model.entity.BaseBean;
import com.dortanor.study.mvp.model.entity.GoodsBean;
import com.dortanor.study.mvp.presenter.StorePresenter;
import com.dortanor.study.mvp.ui.adapter.StoreAdapter;
import com.dortanor.study.mvp.ui.dialog.BuyGoodsPopup;
import com.dortanor.study.mvp.ui.dialog.CommonNoticePopup;
import com.dortanor.study.mvp.ui.dialog.StoreAdPopup;
import com.dortanor.study.mvp.ui.utils.EventIDConstant;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Description:商店
 */
public class StoreActivity extends BaseStudyActivity<StorePresenter> implements StoreView {

    /**
     * Shows the gold balance and also works as a button that opens the ad popup. initData gives it
     * a trailing add icon only when that popup can actually appear.
     */
    @BindView(R.id.tv_glod)
    TextView tvGlod;

    @BindView(R.id.smartRefresh_store)
    BaseSmartRefreshLayout smartRefreshStore;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_diamond)
    TextView tvDiamond;

    private StoreAdapter goodsAdapter;
    /**
     * Holds the buy popup that is currently open so onBuySuccess can dismiss it; it is reset to
     * null afterwards.
     */
    private BuyGoodsPopup buyGoodsPopup;
    private BasePopupView adPopup;

    /**
     * A single map reused for every reportEvent call from the goods listener; it is set to null in
     * onDestroy.
     */
    private Map<String, Object> eventParams = new HashMap<>();

    /**
     * Builds a StoreAdPopup with today's remaining gold-receive count. It shows the popup only for
     * VIP users, or for others when the SP flag "adStatus" is true; in every other case nothing is
     * displayed.
     */
    private void showAdPopup() {
        adPopup = new StoreAdPopup(this, AppDataStore.getInstance().getTodayReceiveGoldTimes(), new StoreAdPopup.OnRewardListener() {
            @Override
            public void onReward() {
                // The count is read again when the reward arrives rather than reusing the value
                // passed to the popup, so the count after the reward decides. loadStatus is called
                // only while it is above zero, and any exception is printed instead of escaping
                // the callback.
                int times = AppDataStore.getInstance().getTodayReceiveGoldTimes();
                if (times > 0) {
                    try {
                        mPresenter.loadStatus();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        });
        if (AppDataStore.getInstance().isVip()) {
            new com.lxj.xpopup.XPopup.Builder(this).asCustom(adPopup).show();
        } else {
            if (SPUtils.getInstance().getBoolean("adStatus", false)) {
                new com.lxj.xpopup.XPopup.Builder(this).asCustom(adPopup).show();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void refreshBalance() {
        // Appending "" turns the balance into text; an int passed directly would select
        // setText(int), which treats the value as a string resource id.
        tvGlod.setText(AppDataStore.getInstance().getGold() + "");
        tvDiamond.setText(AppDataStore.getInstance().getDiamond() + "");
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_store;
    }

    /**
     * The back view closes the page and the diamond view opens PayActivity; any other id does
     * nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_diamond})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            closePage();
        } else if (viewId == R.id.tv_diamond) {
            startActivity(new Intent(this, PayActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering "refresh_diamond" to an activity that has
        // already been destroyed.
        eventParams = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives events tagged "refresh_diamond". The boolean payload is ignored, and each event
     * only makes the presenter fetch the user again.
     */
    @Subscriber(tag = "refresh_diamond")
    public void payCallBack(boolean refresh) {
        mPresenter.refreshUser();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registers on EventBus before anything else in setup, so a "refresh_diamond" event posted
        // while this screen is alive reaches payCallBack.
        StatusBarUtils.setTranslucentForImageView(this, 0, null);
        EventBus.getDefault().register(this);
        trackEvent(EventIDConstant.Shop_IM);
        goodsAdapter = new StoreAdapter(getApplicationContext());
        smartRefreshStore.setAdapter(goodsAdapter);
        // Pull-to-refresh and load-more are both off because the goods are loaded once; the grid
        // has two columns and scrolls vertically.
        smartRefreshStore.setEnableRefresh(false);
        smartRefreshStore.setEnableLoadMore(false);
        smartRefreshStore.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        goodsAdapter.setListener(new StoreAdapter.OnStoreActionListener() {
            @Override
            public void onGoodsClick(BaseBean baseBean, int id) {
                // The cast expects the adapter to hand over a GoodsBean; a null item opens no
                // popup.
                GoodsBean goodsBean = (GoodsBean) baseBean;
                if (goodsBean != null) {
                    // The analytics label carries the goods name, so each item's price click is
                    // counted separately.
                    reportEvent(eventParams, EventIDConstant.Shop_price_CK, "价格按钮点击：" + goodsBean.getGoods_name());
                    buyGoodsPopup = new BuyGoodsPopup(StoreActivity.this, goodsBean, id);
                    buyGoodsPopup.setCallBack(new BuyGoodsPopup.OnBuyListener() {
                        @Override
                        public void onBuy(GoodsBean goodsBean, int paymentType, double price, int id) {
                            try {
                                // Payment type and price come from the choice made in the popup. A
                                // failure inside the presenter is printed and swallowed, which
                                // leaves the popup open.
                                mPresenter.purchaseGoods(paymentType, price, goodsBean);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    });
                    new com.lxj.xpopup.XPopup.Builder(StoreActivity.this).asCustom(buyGoodsPopup).show();
                }
            }

            @Override
            public void onNoiseClick() {
                startActivity(new Intent(StoreActivity.this, WhiteNoiseActivity.class));
            }

            @Override
            public void onClockClick() {
                startActivity(new Intent(StoreActivity.this, ClockListActivity.class));
            }
        });
        // loadGoods(true) marks the load as a refresh, and that is the only case in which
        // showGoodsList replaces the grid's data.
        mPresenter.refreshUser();
        mPresenter.loadGoods(true);
        // Shows the cached balances right away, before the presenter's answer arrives.
        refreshBalance();
        // The trailing add icon appears under the same condition that showAdPopup checks (VIP, or
        // "adStatus" true), so the icon shows only when tapping can open the popup.
        if (AppDataStore.getInstance().isVip()) {
            tvGlod.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.gold),
                    null, getResources().getDrawable(R.drawable.add001), null);
        } else {
            if (SPUtils.getInstance().getBoolean("adStatus", false)) {
                tvGlod.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.gold),
                        null, getResources().getDrawable(R.drawable.add001), null);
            } else {
                tvGlod.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.gold),
                        null, null, null);
            }
        }
        tvGlod.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showAdPopup();
            }
        });
        // Shows the ad popup automatically on entry only when receives remain today and "adStatus"
        // is true. VIP status alone does not trigger it here, although it does allow the popup on
        // tap.
        int times = AppDataStore.getInstance().getTodayReceiveGoldTimes();
        if (times > 0) {
            if (SPUtils.getInstance().getBoolean("adStatus", false)) {
                showAdPopup();
            }
        }
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void onCoinSuccess() {
        // Records the coin-success analytics event, then redraws both balances.
        MobclickAgent.onEvent(StoreActivity.this, EventIDConstant.Shop_coin_success);
        refreshBalance();
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects the
        // presenter used as mPresenter.
        DaggerStoreComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // The isShowing check keeps repeated showLoading calls from calling show on a dialog that
        // is already visible.
        if (null != loadingDialog && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull fails fast on a null message before the snackbar is requested.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void startIntent(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void refreshBalanceView() {
        refreshBalance();
    }

    @Override
    public void showGoodsList(boolean isRefresh, List<GoodsBean> goodsList) {
        // Calls with isRefresh false leave the grid unchanged. goodsList must be non-null, because
        // addAll throws on null; its items are copied into a fresh raw list for setData.
        if (isRefresh) {
            List storeBeans = new ArrayList<>();
            storeBeans.addAll(goodsList);
            smartRefreshStore.setData(storeBeans);
        }
    }

    @Override
    public void showDiamondInsufficientDialog() {
        // Confirming opens PayActivity to top up diamonds; cancelling only closes the notice.
        new com.lxj.xpopup.XPopup.Builder(this)
                .asCustom(new CommonNoticePopup(this, "钻石数量不足，是否充值？", "取消", "充值", new CommonNoticePopup.CommonNoticeListener() {
                    @Override
                    public void onConfirm() {
                        startActivity(new Intent(StoreActivity.this, PayActivity.class));
                    }

                    @Override
                    public void onCancel() {
                    }
                }))
                .show();
    }

    @Override
    public void showGoldInsufficientDialog() {
        // Confirming goes to showAdPopup, which still applies its own VIP and "adStatus" check
        // before anything appears.
        new com.lxj.xpopup.XPopup.Builder(this)
                .asCustom(new CommonNoticePopup(this, "金币数量不足，是否前往获得？", "取消", "前往", new CommonNoticePopup.CommonNoticeListener() {
                    @Override
                    public void onConfirm() {
                        showAdPopup();
                    }

                    @Override
                    public void onCancel() {
                    }
                }))
                .show();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBuySuccess(GoodsBean goodsBean) {
        // The balances are redrawn and the buy popup is dismissed before "refresh_store" is
        // posted. A null goodsBean stops the method after the post, so no follow-up prompt
        // appears.
        refreshBalance();
        ToastUtils.showToast("购买成功");
        if (buyGoodsPopup != null) {
            buyGoodsPopup.dismiss();
            buyGoodsPopup = null;
        }

        EventBus.getDefault().post(true, "refresh_store");

        if (goodsBean == null) {
            return;
        }

        // Only goods of type 4 get the follow-up prompt. Confirming it opens KnapsackActivity and
        // closes the store.
        if (goodsBean.getType() == 4) {
            new com.lxj.xpopup.XPopup.Builder(this)
                    .asCustom(new CommonNoticePopup(this, "你已成功购买[" + goodsBean.getGoods_name() + "]，是否立即去使用？", "取消", "立即使用", new CommonNoticePopup.CommonNoticeListener() {
                        @Override
                        public void onConfirm() {
                            startActivity(new Intent(StoreActivity.this, KnapsackActivity.class));
                            closePage();
                        }

                        @Override
                        public void onCancel() {
                        }
                    }))
                    .show();

        }
    }
}

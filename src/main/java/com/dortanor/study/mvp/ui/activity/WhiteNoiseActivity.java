/*
 * Shows a goods store in a two-column grid, with the user's gold and diamond balances, and runs
 * the buy flow through the presenter. Refresh, reload and first load call loadGoods(true); paging
 * calls loadGoods(false). The presenter answers through showGoodsList, which replaces the list or
 * appends to it. Tapping an item opens either the VIP screen or a buy popup, whose onBuy calls
 * purchaseGoods. The presenter then reports back through markGoodsOwned, refreshCoins,
 * onCoinPurchased or the two shortfall dialogs. Balances are read from AppDataStore on every
 * resume and after each update, and EventBus registration in initData is paired with
 * unregistration in onDestroy.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;
import com.umeng.analytics.MobclickAgent;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.di.component.ActivityComponent;
import com.dortanor.study.module.contract.WhiteNoiseContract;
import com.dortanor.study.mvp.model.entity.GoodsBean;
import com.dortanor.study.mvp.presenter.WhiteNoisePresenter;
import com.dortanor.study.mvp.ui.adapter.GoodsAdapter;
import com.dortanor.study.mvp.ui.dialog.BuyGoodsPopup;
import com.dortanor.study.mvp.ui.dialog.CommonNoticePopup;
import com.dortanor.study.mvp.ui.dialog.StoreAdPopup;
import com.dortanor.study.mvp.ui.utils.EventIDConstant;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

import java.util.List;

import org.simple.eventbus.EventBus;

public class WhiteNoiseActivity extends BaseStudyActivity<WhiteNoisePresenter>
    implements WhiteNoiseContract.WhiteNoiseView {
  @BindView(R.id.smartRefresh_noise)
  BaseSmartRefreshLayout smartRefreshNoise;
  @BindView(R.id.tv_glod_noise)
  TextView tvGlodNoise;
  @BindView(R.id.tv_diamond_noise)
  TextView tvDiamondNoise;
  @BindView(R.id.iv_back)
  ImageView ivBack;

  private GoodsAdapter adapter;
  StoreAdPopup storeAdPopup;

  @Override
  public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
    ActivityComponent.builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_whitenoise;
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    StatusBarUtils.setTranslucentForImageView(this, 0, null);
    // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to a
    // destroyed activity.
    EventBus.getDefault().register(this);

    adapter = new GoodsAdapter(this);
    smartRefreshNoise.setAdapter(adapter);
    // Two columns, vertical scroll; items fill left then right, row by row.
    smartRefreshNoise.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
    smartRefreshNoise.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
      // pull to refresh
      @Override
      public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        mPresenter.loadGoods(true);
      }

      // load next page
      @Override
      public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        mPresenter.loadGoods(false);
      }
    });
    // The layout's own reload hook does the same full reload as pull-to-refresh.
    smartRefreshNoise.setReloadListener(new BaseSmartRefreshLayout.ReloadListener() {
      @Override
      public void onReload() {
        mPresenter.loadGoods(true);
      }
    });


    adapter.setOnGoodsClickListener(new GoodsAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(GoodsBean data, int position) {
        if (data == null) {
          return;
        }
        // A value of 1 marks a VIP-only item; any other value goes straight to the buy popup.
        if (data.getVip_goods() == 1) {
          // If the VIP check throws, the user is sent to the VIP screen instead of being shown the
          // popup.
          try {
            if (!AppDataStore.getInstance().isVip()) {
              VipActivity.start2(WhiteNoiseActivity.this, 3);
            } else {
              showBuyGoodsPopup(data, position);
            }
          } catch (Exception e) {
            e.printStackTrace();
            VipActivity.start2(WhiteNoiseActivity.this, 3);
          }
        } else {
          showBuyGoodsPopup(data, position);
        }
      }
    });
    // The first load uses refresh mode, so showGoodsList replaces rather than appends.
    mPresenter.loadGoods(true);



    bindClickListeners();
    // Chosen once at start-up; a change in VIP or ad status later on does not update the icon
    // here.
    updateGoldDrawables();

  }

  @Override
  public void jumpToActivity(@NonNull Intent intent) {
    com.jess.arms.utils.Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override
  public void showMessage(@NonNull String message) {
    com.jess.arms.utils.Preconditions.checkNotNull(message);
    ArmsUtils.snackbarText(message);
  }

  @Override
  public void showLoading() {
    // loadingDialog may be null; the isShowing check keeps repeated calls from showing it again.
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


  // ==================== UI 方法 ====================

  @Override
  public void markGoodsOwned(GoodsBean goodsBean, int position) {
    // position must still index the same item in the adapter's current list; the goodsBean
    // argument is not consulted.
    adapter.getData().get(position).setIs_own(1);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void refreshCoins() {
    updateCoinCounts();
  }

  @Override
  public void showGoldNotEnoughDialog() {
    new com.lxj.xpopup.XPopup.Builder(this)
        .asCustom(new CommonNoticePopup(this, "金币数量不足，是否前往获得？", "取消", "前往", new CommonNoticePopup.CommonNoticeListener() {
          @Override
          public void onConfirm() {
            showStoreAdPopup();
          }

          @Override
          public void onCancel() {

          }
        }))
        .show();
  }

  @Override
  public void showDiamondNotEnoughDialog() {
    new com.lxj.xpopup.XPopup.Builder(this)
        .asCustom(new CommonNoticePopup(this, "钻石数量不足，是否充值？", "取消", "充值", new CommonNoticePopup.CommonNoticeListener() {
          @Override
          public void onConfirm() {
            startActivity(new Intent(WhiteNoiseActivity.this, PayActivity.class));
          }

          @Override
          public void onCancel() {

          }
        }))
        .show();
  }

  @Override
  public void onCoinPurchased() {
    // Logs the analytics event before the balances are redrawn from AppDataStore.
    MobclickAgent.onEvent(this, EventIDConstant.Shop_coin_success);
    updateCoinCounts();
  }

  @Override
  public void showGoodsList(boolean isRefresh, List<GoodsBean> list) {
    if (isRefresh) {
      // true replaces the whole list (first page); false appends the next page to what is shown.
      smartRefreshNoise.setData(list);
    } else {
      smartRefreshNoise.addData(list);
    }
  }

  private void showStoreAdPopup() {
    // The popup gets the stored count of today's gold receipts at the moment it is built.
    storeAdPopup = new StoreAdPopup(this, AppDataStore.getInstance().getTodayReceiveGoldTimes(), new StoreAdPopup.OnRewardListener() {
      @Override
      public void onReward() {
        // Re-reads the count when the reward arrives and only asks the presenter for status when
        // it is above zero.
        if (AppDataStore.getInstance().getTodayReceiveGoldTimes() > 0) {
          mPresenter.queryStatus();
        }
      }
    });

    // Shown only for VIP users or when the stored "adStatus" flag is true; otherwise this call
    // does nothing, including when it comes from the gold-shortfall dialog.
    if (AppDataStore.getInstance().isVip()) {
      new com.lxj.xpopup.XPopup.Builder(this).asCustom(storeAdPopup).show();
    } else if (SPUtils.getInstance().getBoolean("adStatus", false)) {
      new com.lxj.xpopup.XPopup.Builder(this).asCustom(storeAdPopup).show();
    }
  }

  @SuppressLint("UseCompatLoadingForDrawables")
  private void updateGoldDrawables() {
    // Uses the same condition as showStoreAdPopup, so the add icon appears only when a tap on the
    // gold count can open the popup.
    if (AppDataStore.getInstance().isVip()) {
      tvGlodNoise.setCompoundDrawablesWithIntrinsicBounds(
          this.getResources().getDrawable(R.drawable.gold), null,
          this.getResources().getDrawable(R.drawable.add001), null);
    } else if (SPUtils.getInstance().getBoolean("adStatus", false)) {
      tvGlodNoise.setCompoundDrawablesWithIntrinsicBounds(
          this.getResources().getDrawable(R.drawable.gold), null,
          this.getResources().getDrawable(R.drawable.add001), null);
    } else {
      tvGlodNoise.setCompoundDrawablesWithIntrinsicBounds(
          this.getResources().getDrawable(R.drawable.gold), null, null, null);
    }
  }

  private void updateCoinCounts() {
    // The "" + prefix turns the number into a String; setText with a plain int would be read as a
    // resource id.
    tvGlodNoise.setText("" + AppDataStore.getInstance().getGold());
    tvDiamondNoise.setText("" + AppDataStore.getInstance().getDiamond());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the @BindView fields and the iv_back click through WhiteNoiseActivity_ViewBinding.
    ButterKnife.bind(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Re-read on each resume, so balances changed on PayActivity or VipActivity show when the user
    // returns.
    updateCoinCounts();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  private void bindClickListeners() {
    tvGlodNoise.setOnClickListener(new OnMultiClickListener() {
      @Override
      public void onMultiClick(View v) {
        showStoreAdPopup();
      }
    });

    tvDiamondNoise.setOnClickListener(new OnMultiClickListener() {
      @Override
      public void onMultiClick(View v) {
        startActivity(new Intent(WhiteNoiseActivity.this, PayActivity.class));
      }
    });
  }

  @Override
  public void closeActivity() {
    finish();
  }

  /**
   * Reached only through the binding's iv_back listener, which calls this no-argument form.
   */
  @OnClick(R.id.iv_back)
  public void onClick() {
    closeActivity();
  }

  private void showBuyGoodsPopup(GoodsBean data, int position) {
    if (data != null) {
      BuyGoodsPopup buyGoodsPoup = new BuyGoodsPopup(this, data, position);
      buyGoodsPoup.setCallBack(new BuyGoodsPopup.OnBuyListener() {
        @Override
        public void onBuy(GoodsBean goodsBean, int position, double pay_money, int pay_rule_id) {
          // Passes on the price and rule id chosen in the popup, together with the list position
          // that markGoodsOwned later uses.
          mPresenter.purchaseGoods(position, pay_money, goodsBean, pay_rule_id);
        }
      });
      new com.lxj.xpopup.XPopup.Builder(this).asCustom(buyGoodsPoup).show();
    }
  }
}

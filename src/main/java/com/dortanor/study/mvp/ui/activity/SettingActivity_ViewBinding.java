/*
 * Binds SettingActivity's 24 view fields to views looked up by id, and sends the 18 clickable ones
 * to the activity's onClick. The constructor looks up each view, casts it, stores it in the
 * matching activity field and, for clickable rows, keeps its own reference and installs a
 * debouncing listener. unbind reverses this: it clears every activity field and detaches every
 * listener. It can run only once per binding, because the cleared target field marks the binding
 * as used.
 */
package com.dortanor.study.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.study.R;

/**
 * Holds the target activity and the clickable views so that unbind can reach them later.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. Set to null by unbind, which is how a second unbind is
   * detected.
   */
  private SettingActivity target;

  /**
   * Each of these 18 fields keeps one clickable view, so unbind can remove its listener after the
   * activity's own field has been cleared.
   */
  private View tvLogoutView;
  private View titleBackImgView;
  private View llWalletView;
  private View llFavoriteView;
  private View llCafeView;
  private View llKnapsackView;
  private View llVolumeControllView;
  private View llBlackListView;
  private View llConsumeView;
  private View llAccountManagerView;
  private View llFeedBackView;
  private View llMarkView;
  private View llQQgroupView;
  private View llUserView;
  private View llPrivacyView;
  private View llStandardView;
  private View llVersionView;
  private View llUsageStatsView;

  /**
   * Uses the activity window's decor view as the root, so every id is searched across the whole
   * window.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view before it is stored in its own field.
    View view;
    // findRequiredView throws IllegalStateException naming the given field and method if the id is
    // absent, so a layout missing any of these ids fails at bind time rather than later with a
    // null.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onClick'");
    // castView checks the view's type and throws with the field description if it is not a
    // TextView.
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // runs, so a rapid double tap leads to a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same target.onClick, which tells rows apart by view
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onClick'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    titleBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which does lookup and cast in one step and
    // gets no listener or private reference.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'onClick'");
    target.llWallet = Utils.castView(view, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
    llWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_favorite, "field 'llFavorite' and method 'onClick'");
    target.llFavorite = Utils.castView(view, R.id.ll_favorite, "field 'llFavorite'", LinearLayout.class);
    llFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cafe, "field 'llCafe' and method 'onClick'");
    target.llCafe = Utils.castView(view, R.id.ll_cafe, "field 'llCafe'", LinearLayout.class);
    llCafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_knapsack, "field 'llKnapsack' and method 'onClick'");
    target.llKnapsack = Utils.castView(view, R.id.ll_knapsack, "field 'llKnapsack'", LinearLayout.class);
    llKnapsackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The beep toggle row is bound like the others; the switch image and description it changes
    // are bound at the end of the constructor.
    view = Utils.findRequiredView(source, R.id.ll_volumeControll, "field 'llVolumeControll' and method 'onClick'");
    target.llVolumeControll = Utils.castView(view, R.id.ll_volumeControll, "field 'llVolumeControll'", LinearLayout.class);
    llVolumeControllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blackList, "field 'llBlackList' and method 'onClick'");
    target.llBlackList = Utils.castView(view, R.id.ll_blackList, "field 'llBlackList'", LinearLayout.class);
    llBlackListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_consume, "field 'llConsume' and method 'onClick'");
    target.llConsume = Utils.castView(view, R.id.ll_consume, "field 'llConsume'", LinearLayout.class);
    llConsumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_accountManager, "field 'llAccountManager' and method 'onClick'");
    target.llAccountManager = Utils.castView(view, R.id.ll_accountManager, "field 'llAccountManager'", LinearLayout.class);
    llAccountManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedBack, "field 'llFeedBack' and method 'onClick'");
    target.llFeedBack = Utils.castView(view, R.id.ll_feedBack, "field 'llFeedBack'", LinearLayout.class);
    llFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mark, "field 'llMark' and method 'onClick'");
    target.llMark = Utils.castView(view, R.id.ll_mark, "field 'llMark'", LinearLayout.class);
    llMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_QQgroup, "field 'llQQgroup' and method 'onClick'");
    target.llQQgroup = Utils.castView(view, R.id.ll_QQgroup, "field 'llQQgroup'", LinearLayout.class);
    llQQgroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'llUser' and method 'onClick'");
    target.llUser = Utils.castView(view, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    llUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy, "field 'llPrivacy' and method 'onClick'");
    target.llPrivacy = Utils.castView(view, R.id.ll_privacy, "field 'llPrivacy'", LinearLayout.class);
    llPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_standard, "field 'llStandard' and method 'onClick'");
    target.llStandard = Utils.castView(view, R.id.ll_standard, "field 'llStandard'", LinearLayout.class);
    llStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The version label sits between clickable rows in binding order but, having no listener, is
    // not kept in a field here.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_version, "field 'llVersion' and method 'onClick'");
    target.llVersion = Utils.castView(view, R.id.ll_version, "field 'llVersion'", LinearLayout.class);
    llVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The usage-access state label is written by the activity's onResume on each return to the
    // screen.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_usage_stats, "field 'llUsageStats' and method 'onClick'");
    target.llUsageStats = Utils.castView(view, R.id.ll_usage_stats, "field 'llUsageStats'", LinearLayout.class);
    llUsageStatsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switch image and its description are bound last, before the activity's onCreate
    // continues and initData can use them.
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_v, "field 'tvDesc'", TextView.class);
  }

  /**
   * Clears the activity fields first, then removes each row's listener and drops this binding's
   * own reference to the view.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding counts as released even if a later step
    // throws.
    this.target = null;

    // After these assignments the activity's view fields are null again, so code on the activity
    // that uses them after unbind will throw.
    target.tvLogout = null;
    target.titleBackImg = null;
    target.titleTv = null;
    target.tvBalance = null;
    target.llWallet = null;
    target.llFavorite = null;
    target.llCafe = null;
    target.llKnapsack = null;
    target.llVolumeControll = null;
    target.llBlackList = null;
    target.llConsume = null;
    target.llAccountManager = null;
    target.llFeedBack = null;
    target.llMark = null;
    target.llQQgroup = null;
    target.llUser = null;
    target.llPrivacy = null;
    target.llStandard = null;
    target.tvVersion = null;
    target.llVersion = null;
    target.tvState = null;
    target.llUsageStats = null;
    target.ivSwitch = null;
    target.tvDesc = null;

    // Removing the listener ends the link from the view back to the activity through the anonymous
    // listener.
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    titleBackImgView.setOnClickListener(null);
    titleBackImgView = null;
    llWalletView.setOnClickListener(null);
    llWalletView = null;
    llFavoriteView.setOnClickListener(null);
    llFavoriteView = null;
    llCafeView.setOnClickListener(null);
    llCafeView = null;
    llKnapsackView.setOnClickListener(null);
    llKnapsackView = null;
    llVolumeControllView.setOnClickListener(null);
    llVolumeControllView = null;
    llBlackListView.setOnClickListener(null);
    llBlackListView = null;
    llConsumeView.setOnClickListener(null);
    llConsumeView = null;
    llAccountManagerView.setOnClickListener(null);
    llAccountManagerView = null;
    llFeedBackView.setOnClickListener(null);
    llFeedBackView = null;
    llMarkView.setOnClickListener(null);
    llMarkView = null;
    llQQgroupView.setOnClickListener(null);
    llQQgroupView = null;
    llUserView.setOnClickListener(null);
    llUserView = null;
    llPrivacyView.setOnClickListener(null);
    llPrivacyView = null;
    llStandardView.setOnClickListener(null);
    llStandardView = null;
    llVersionView.setOnClickListener(null);
    llVersionView = null;
    llUsageStatsView.setOnClickListener(null);
    llUsageStatsView = null;
  }
}

/*
 * Binds the wallet screen's back image, title and balance text to the activity, and wires three
 * tap targets: back to onClick, withdraw to onWithdrawClick and withdrawal records to
 * onWithdrawRecordClick. The two withdraw views have no field; they are only found and kept here
 * for their listeners. unbind, allowed once, clears the fields and all three listeners.
 */
package com.dortanor.study.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.study.R;

/**
 * Written by hand in the form ButterKnife generates: fills the activity's annotated fields and
 * routes the back click to its onClick.
 */
public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View titleBackView;

  /**
   * Kept only for unbind; the activity has no field for this view.
   */
  private View tvWithdrawView;

  private View tvWithdrawRecordView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onClick'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // findRequiredView still throws if tv_withdraw is missing, even though no field is filled.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onWithdrawClick'");
    tvWithdrawView = view;
    // Each listener calls its own no-argument method, so the activity needs no id check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWithdrawClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_record, "method 'onWithdrawRecordClick'");
    tvWithdrawRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWithdrawRecordClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.titleTv = null;
    target.tvBalance = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    // The withdraw views are released the same way as the back view.
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    tvWithdrawRecordView.setOnClickListener(null);
    tvWithdrawRecordView = null;
  }
}

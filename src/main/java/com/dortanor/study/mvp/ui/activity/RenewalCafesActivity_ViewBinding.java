/*
 * Connects RenewalCafesActivity's fields to the views in its layout and sends taps on six of them
 * to the activity's onClick. The constructor looks up each view by id, casts it to the field's
 * type, and keeps the clickable ones so unbind can detach their listeners. unbind then clears
 * every field so the activity no longer holds the views. Binding must happen before the activity
 * reads any of these fields, and unbind may run only once.
 */
package com.dortanor.study.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.study.R;

public class RenewalCafesActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private RenewalCafesActivity target;

  /**
   * These six references exist only so unbind can remove the click listeners attached here.
   */
  private View titleBackView;
  private View llFreeView;
  private View llChargeView;
  private View tvVipView;
  private View llGoldView;
  private View llDiamondView;

  @UiThread
  public RenewalCafesActivity_ViewBinding(RenewalCafesActivity target) {
    // Searching from the window's decor view finds the views anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenewalCafesActivity_ViewBinding(final RenewalCafesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the message names the field
    // and the method so the failing binding can be identified.
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onClick'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    titleBackView = view;
    // Each tap is forwarded to target.onClick, which tells the views apart by id. The debouncing
    // listener drops further taps until the main thread has re-enabled it, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step; this one gets no listener.
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.ivFree = Utils.findRequiredViewAsType(source, R.id.iv_free, "field 'ivFree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_free, "field 'llFree' and method 'onClick'");
    target.llFree = Utils.castView(view, R.id.ll_free, "field 'llFree'", LinearLayout.class);
    llFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCharge = Utils.findRequiredViewAsType(source, R.id.iv_charge, "field 'ivCharge'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_charge, "field 'llCharge' and method 'onClick'");
    target.llCharge = Utils.castView(view, R.id.ll_charge, "field 'llCharge'", LinearLayout.class);
    llChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tvVip' and method 'onClick'");
    target.tvVip = Utils.castView(view, R.id.tv_vip, "field 'tvVip'", TextView.class);
    tvVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDiscountGold = Utils.findRequiredViewAsType(source, R.id.tv_discount_gold, "field 'tvDiscountGold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gold, "field 'llGold' and method 'onClick'");
    target.llGold = Utils.castView(view, R.id.ll_gold, "field 'llGold'", LinearLayout.class);
    llGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDiscountDiamond = Utils.findRequiredViewAsType(source, R.id.tv_discount_diamond, "field 'tvDiscountDiamond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_diamond, "field 'llDiamond' and method 'onClick'");
    target.llDiamond = Utils.castView(view, R.id.ll_diamond, "field 'llDiamond'", LinearLayout.class);
    llDiamondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timeBarList = Utils.findRequiredViewAsType(source, R.id.timeBarList, "field 'timeBarList'", RecyclerView.class);
    target.maxPlayersList = Utils.findRequiredViewAsType(source, R.id.maxPlayersList, "field 'maxPlayersList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewalCafesActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding the views after unbinding.
    target.titleBackImg = null;
    target.titleRightImg = null;
    target.titleTv = null;
    target.ivFree = null;
    target.llFree = null;
    target.ivCharge = null;
    target.llCharge = null;
    target.tvGold = null;
    target.tvDiamond = null;
    target.tvVip = null;
    target.tvDiscountGold = null;
    target.llGold = null;
    target.tvDiscountDiamond = null;
    target.llDiamond = null;
    target.timeBarList = null;
    target.maxPlayersList = null;

    // Removing each listener drops its reference to target, then the stored view is released too.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    llFreeView.setOnClickListener(null);
    llFreeView = null;
    llChargeView.setOnClickListener(null);
    llChargeView = null;
    tvVipView.setOnClickListener(null);
    tvVipView = null;
    llGoldView.setOnClickListener(null);
    llGoldView = null;
    llDiamondView.setOnClickListener(null);
    llDiamondView = null;
  }
}

/*
 * Connects WithdrawActivity to its layout: the constructor looks up each view by id, stores it in
 * the activity's fields, and hooks the back image, tv_wechat, tv_alipay and tv_submit to onClick,
 * onWechatClick, onAlipayClick and onSubmitClick. unbind undoes this by clearing those fields and
 * the four listeners. It has to run after the constructor, and only once. Every lookup is required
 * and throws when its id is missing, so the layout must already be set on the activity.
 */
package com.dortanor.study.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.study.R;

/**
 * Written by hand in the form ButterKnife generates: binds WithdrawActivity's fields and routes the
 * taps on back, the two ways and submit to its methods.
 */
public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind. A null value is how unbind detects a second
   * call.
   */
  private WithdrawActivity target;

  /**
   * The four clickable views are kept only so unbind can detach their listeners. The submit view
   * has no field on the activity.
   */
  private View titleBackImgView;

  private View tvWechatView;

  private View tvAlipayView;

  private View tvSubmitView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Searches the whole window from the decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, naming the field and
    // method from the description string. castView throws when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onClick'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    titleBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onWechatClick'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alipay, "field 'tvAlipay' and method 'onAlipayClick'");
    target.tvAlipay = Utils.castView(view, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    tvAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlipayClick();
      }
    });
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // Submit is only a click target, so it is looked up without a cast and is not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmitClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.titleTv = null;
    target.tvBalance = null;
    target.etMoney = null;
    target.tvWechat = null;
    target.tvAlipay = null;
    target.etAccount = null;
    target.etRemark = null;

    // Each anonymous listener holds the activity through target. Detaching the listeners stops the
    // views from keeping the activity reachable.
    titleBackImgView.setOnClickListener(null);
    titleBackImgView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    tvAlipayView.setOnClickListener(null);
    tvAlipayView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}

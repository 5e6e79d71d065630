/*
 * Assigns AccountManageActivity's nine view fields by looking up ids under a root view, and unbind
 * sets them all back to null. Each lookup throws if the id is missing or the view is of a
 * different type. No listeners are attached here; the activity sets its own in initData, so unbind
 * only clears fields.
 */
package com.dortanor.study.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortanor.study.R;

public class AccountManageActivity_ViewBinding implements Unbinder {
  private AccountManageActivity target;

  @UiThread
  public AccountManageActivity_ViewBinding(AccountManageActivity target) {
    // With no source given, the window's decor view is used as the root of the search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManageActivity_ViewBinding(AccountManageActivity target, View source) {
    this.target = target;

    // The string passed to each lookup names the field and is used only in the error message when
    // the lookup fails.
    target.tvPhoneState = Utils.findRequiredViewAsType(source, R.id.tv_phone_state, "field 'tvPhoneState'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.tvWechatState = Utils.findRequiredViewAsType(source, R.id.tv_wechat_state, "field 'tvWechatState'", TextView.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    target.tvQqState = Utils.findRequiredViewAsType(source, R.id.tv_qq_state, "field 'tvQqState'", TextView.class);
    target.llQq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.titleBackImg = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManageActivity target = this.target;
    // unbind may run only once; the second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the views after unbinding.
    target.tvPhoneState = null;
    target.llPhone = null;
    target.tvWechatState = null;
    target.llWechat = null;
    target.tvQqState = null;
    target.llQq = null;
    target.llCancel = null;
    target.titleBackImg = null;
    target.titleTv = null;
  }
}

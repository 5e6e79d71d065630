/*
 * Connects LoginActivity to its layout. The constructor looks up each required view by id, assigns
 * it to the matching activity field and, for the six clickable views, attaches a listener that
 * forwards to the activity's onClick. unbind reverses this: it clears the activity's fields,
 * detaches the listeners and drops the held views. A second call to unbind throws instead of
 * running twice.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * The clickable views are held here so that unbind can detach their listeners after the activity
   * fields are nulled.
   */
  private View ivBackView;

  private View tvGetCodeView;

  private View tvSubmitView;

  private View checkAgreeView;

  private View icLoginWechatView;

  private View icLoginQQView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With only the activity given, lookups search the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The descriptive string names the field and method in the exception thrown when the id is
    // missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each clickable view routes through DebouncingOnClickListener, which drops rapid repeat taps
    // before calling the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step and keep no extra reference.
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'inputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_agree, "field 'checkAgree' and method 'onClick'");
    target.checkAgree = Utils.castView(view, R.id.check_agree, "field 'checkAgree'", ImageView.class);
    checkAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_login_wechat, "field 'icLoginWechat' and method 'onClick'");
    target.icLoginWechat = Utils.castView(view, R.id.ic_login_wechat, "field 'icLoginWechat'", ImageView.class);
    icLoginWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_login_QQ, "field 'icLoginQQ' and method 'onClick'");
    target.icLoginQQ = Utils.castView(view, R.id.ic_login_QQ, "field 'icLoginQQ'", ImageView.class);
    icLoginQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLoginWx = Utils.findRequiredViewAsType(source, R.id.tv_login_wx, "field 'tvLoginWx'", TextView.class);
    target.tvLoginQq = Utils.findRequiredViewAsType(source, R.id.tv_login_qq, "field 'tvLoginQq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second call, which would otherwise hit null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.inputPhone = null;
    target.tvGetCode = null;
    target.inputCode = null;
    target.tvSubmit = null;
    target.checkAgree = null;
    target.tvAgreement = null;
    target.icLoginWechat = null;
    target.icLoginQQ = null;
    target.tvLoginWx = null;
    target.tvLoginQq = null;

    // Listeners are detached before the references go, so the views stop calling back into the
    // released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    checkAgreeView.setOnClickListener(null);
    checkAgreeView = null;
    icLoginWechatView.setOnClickListener(null);
    icLoginWechatView = null;
    icLoginQQView.setOnClickListener(null);
    icLoginQQView = null;
  }
}

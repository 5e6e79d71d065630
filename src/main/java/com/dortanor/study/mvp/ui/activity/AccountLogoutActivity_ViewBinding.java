/*
 * Connects AccountLogoutActivity's four view fields to views found by id under a root view. Clicks
 * on the back image, tv_back and tv_next are routed to target.onClick. The one-argument
 * constructor uses the window's decor view as that root. Each click listener is a
 * DebouncingOnClickListener, which ignores a click that arrives too soon after the previous one.
 * The three clickable views are kept in fields so unbind can detach their listeners later.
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

public class AccountLogoutActivity_ViewBinding implements Unbinder {
  private AccountLogoutActivity target;

  private View titleBackImgView;

  private View tvBackView;

  private View tvNextView;

  @UiThread
  public AccountLogoutActivity_ViewBinding(AccountLogoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountLogoutActivity_ViewBinding(final AccountLogoutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the tree; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onClick'");
    // castView checks that the found view really is an ImageView before it is stored in the field.
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    titleBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // titleTv only needs a typed lookup because it has no click handler.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountLogoutActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.titleTv = null;
    target.tvBack = null;
    target.tvNext = null;

    // Removing the listeners drops their reference to the activity, so the views no longer keep it
    // reachable.
    titleBackImgView.setOnClickListener(null);
    titleBackImgView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}

/*
 * Binds a WhiteListActivity's views to its fields and sends taps on the back image and the VIP
 * text to its onClick(View). The constructor looks up each required view under a root view, casts
 * it, stores it on the activity and keeps the two clickable views. unbind later clears the fields
 * and those listeners, and clears the stored target first, so a second unbind fails fast.
 */
package com.dortanor.study.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.study.R;

public class WhiteListActivity_ViewBinding implements Unbinder {
  private WhiteListActivity target;

  private View viewTitleBackImg;

  private View viewTvVip;

  @UiThread
  public WhiteListActivity_ViewBinding(WhiteListActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhiteListActivity_ViewBinding(final WhiteListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onClick'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    viewTitleBackImg = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views go to the same onClick(View), which must tell them apart by the
        // view it is passed.
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.appList = Utils.findRequiredViewAsType(source, R.id.app_list, "field 'appList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tvVip' and method 'onClick'");
    target.tvVip = Utils.castView(view, R.id.tv_vip, "field 'tvVip'", TextView.class);
    viewTvVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WhiteListActivity target = this.target;
    // A second unbind throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.titleTv = null;
    target.appList = null;
    target.tvVip = null;

    // Detaching the listener drops the anonymous class, which holds a reference to the activity.
    viewTitleBackImg.setOnClickListener(null);
    viewTitleBackImg = null;
    viewTvVip.setOnClickListener(null);
    viewTvVip = null;
  }
}

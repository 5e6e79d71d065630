/*
 * Binds WhiteNoiseActivity's refresh layout, two balance texts and back image to its fields, and
 * sends back-image taps to its no-argument onClick. unbind clears the fields and detaches that
 * listener. Because it nulls the stored target first, a second unbind throws.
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
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

public class WhiteNoiseActivity_ViewBinding implements Unbinder {
  private WhiteNoiseActivity target;

  private View viewIvBack;

  @UiThread
  public WhiteNoiseActivity_ViewBinding(WhiteNoiseActivity target) {
    // The root is the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhiteNoiseActivity_ViewBinding(final WhiteNoiseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the named class.
    target.smartRefreshNoise = Utils.findRequiredViewAsType(source, R.id.smartRefresh_noise, "field 'smartRefreshNoise'", BaseSmartRefreshLayout.class);
    target.tvGlodNoise = Utils.findRequiredViewAsType(source, R.id.tv_glod_noise, "field 'tvGlodNoise'", TextView.class);
    target.tvDiamondNoise = Utils.findRequiredViewAsType(source, R.id.tv_diamond_noise, "field 'tvDiamondNoise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back tap ignores the clicked view and calls onClick(), which finishes the activity.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WhiteNoiseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshNoise = null;
    target.tvGlodNoise = null;
    target.tvDiamondNoise = null;
    target.ivBack = null;

    // Removing the listener lets go of the anonymous class, which holds a reference to the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

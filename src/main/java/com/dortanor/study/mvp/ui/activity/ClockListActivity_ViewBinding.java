/*
 * Binds the clock list screen's four views by id, and routes taps on the back image and the
 * diamond count to the activity's onClick(View). That method tells the two apart by id. unbind
 * clears the fields and listeners, and it may run only once.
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

/**
 * Written by hand in the form ButterKnife generates: fills the activity's annotated fields and
 * routes the back and diamond clicks to its onClick.
 */
public class ClockListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null here means the bindings are already cleared.
   */
  private ClockListActivity target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View viewIvBack;

  private View viewTvDiamond;

  @UiThread
  public ClockListActivity_ViewBinding(ClockListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClockListActivity_ViewBinding(final ClockListActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws at bind time, with a message that names the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops a repeat tap that arrives before the main thread has handled
    // the one before it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The gold count view has no click handler, so it is found and cast in one call.
    target.tvGlod = Utils.findRequiredViewAsType(source, R.id.tv_glod, "field 'tvGlod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_diamond, "field 'tvDiamond' and method 'onClick'");
    target.tvDiamond = Utils.castView(view, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
    viewTvDiamond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smartRefreshClock = Utils.findRequiredViewAsType(source, R.id.smartRefresh_clock, "field 'smartRefreshClock'", BaseSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockListActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvGlod = null;
    target.tvDiamond = null;
    target.smartRefreshClock = null;

    // Removing the listeners drops the views' references to the activity, through the anonymous
    // classes.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvDiamond.setOnClickListener(null);
    viewTvDiamond = null;
  }
}

/*
 * Fills MainActivity's three @BindView fields by looking up their ids in a root view, the window's
 * decor view by default. Each lookup is required and typed, so a missing or wrongly typed view
 * fails here. unbind nulls the fields again.
 */
package com.dortanor.study.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.cafesRefreshLayout = Utils.findRequiredViewAsType(source, R.id.cafes_refreshLayout, "field 'cafesRefreshLayout'", BaseSmartRefreshLayout.class);
    target.rlBackground = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rlBackground'", RelativeLayout.class);
    target.llLearn = Utils.findRequiredViewAsType(source, R.id.ll_learn, "field 'llLearn'", LinearLayout.class);
  }

  /**
   * The target reference is cleared first, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cafesRefreshLayout = null;
    target.rlBackground = null;
    target.llLearn = null;
  }
}

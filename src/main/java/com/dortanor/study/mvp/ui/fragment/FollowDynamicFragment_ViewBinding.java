/*
 * Finds the required refresh layout in the inflated view and assigns it to the fragment's
 * refreshFollow field; unbind clears the field again. The binding keeps its target only until the
 * first unbind.
 */
package com.dortanor.study.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

public class FollowDynamicFragment_ViewBinding implements Unbinder {
  private FollowDynamicFragment target;

  @UiThread
  public FollowDynamicFragment_ViewBinding(FollowDynamicFragment target, View source) {
    this.target = target;

    target.refreshFollow = Utils.findRequiredViewAsType(source, R.id.refresh_follow, "field 'refreshFollow'", BaseSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowDynamicFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshFollow = null;
  }
}

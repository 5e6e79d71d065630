/*
 * Binds IssueDynamicFragment's refreshIssue field to the required R.id.refresh_issue view in the
 * source and clears it in unbind.
 */
package com.dortanor.study.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

public class IssueDynamicFragment_ViewBinding implements Unbinder {
  private IssueDynamicFragment target;

  @UiThread
  public IssueDynamicFragment_ViewBinding(IssueDynamicFragment target, View source) {
    this.target = target;

    target.refreshIssue = Utils.findRequiredViewAsType(source, R.id.refresh_issue, "field 'refreshIssue'", BaseSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueDynamicFragment target = this.target;
    // A second unbind throws, since the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshIssue = null;
  }
}

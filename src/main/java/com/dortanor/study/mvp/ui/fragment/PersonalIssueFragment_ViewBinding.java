/*
 * Connects PersonalIssueFragment.refreshIssue to the refresh_issue view when constructed, and
 * clears it in unbind. target is nulled on the first unbind, so a second call throws
 * IllegalStateException.
 */
package com.dortanor.study.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

public class PersonalIssueFragment_ViewBinding implements Unbinder {
  private PersonalIssueFragment target;

  @UiThread
  public PersonalIssueFragment_ViewBinding(PersonalIssueFragment target, View source) {
    this.target = target;

    // Throws if the layout has no refresh_issue view or that view is not a BaseSmartRefreshLayout;
    // the string names the field in the error.
    target.refreshIssue = Utils.findRequiredViewAsType(source, R.id.refresh_issue, "field 'refreshIssue'", BaseSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalIssueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target here makes a later unbind call fail instead of running again.
    this.target = null;

    target.refreshIssue = null;
  }
}

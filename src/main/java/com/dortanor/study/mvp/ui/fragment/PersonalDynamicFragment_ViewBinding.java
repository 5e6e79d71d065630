/*
 * Binds the refresh_dynamic view of the inflated layout into
 * PersonalDynamicFragment.refreshDynamic and clears that field again on unbind.
 */
package com.dortanor.study.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

public class PersonalDynamicFragment_ViewBinding implements Unbinder {
  private PersonalDynamicFragment target;

  @UiThread
  public PersonalDynamicFragment_ViewBinding(PersonalDynamicFragment target, View source) {
    this.target = target;

    // The view is required; the quoted field name appears in the error raised when the layout
    // lacks it.
    target.refreshDynamic = Utils.findRequiredViewAsType(source, R.id.refresh_dynamic, "field 'refreshDynamic'", BaseSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDynamicFragment target = this.target;
    // Because target is cleared below, a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshDynamic = null;
  }
}

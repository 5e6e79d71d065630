/*
 * Binds the fragment's refreshNewest field to the view with id refresh_newest, failing if that
 * view is missing or has another type; unbind clears the field, and a second unbind throws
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

public class NewestDynamicFragment_ViewBinding implements Unbinder {
  private NewestDynamicFragment target;

  @UiThread
  public NewestDynamicFragment_ViewBinding(NewestDynamicFragment target, View source) {
    this.target = target;

    target.refreshNewest = Utils.findRequiredViewAsType(source, R.id.refresh_newest, "field 'refreshNewest'", BaseSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewestDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshNewest = null;
  }
}

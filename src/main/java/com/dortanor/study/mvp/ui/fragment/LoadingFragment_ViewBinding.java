/*
 * Binds the goodsList view of a LoadingFragment and later releases it: the constructor looks up
 * the required view by id in the inflated layout and assigns it with the BaseSmartRefreshLayout
 * type, and unbind sets the field back to null.
 */
package com.dortanor.study.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

public class LoadingFragment_ViewBinding implements Unbinder {
  private LoadingFragment fragment;

  @UiThread
  public LoadingFragment_ViewBinding(LoadingFragment fragment, View source) {
    this.fragment = fragment;

    fragment.goodsList = Utils.findRequiredViewAsType(source, R.id.goodsList, "field 'goodsList'", BaseSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the fragment reference before clearing the field makes a second unbind call throw
    // the exception above.
    this.fragment = null;

    fragment.goodsList = null;
  }
}

/*
 * Assigns StreetListActivity's back button, street list and container fields from views found
 * under a root view, and sends back-button clicks to the activity's no-argument onClick through a
 * debouncing listener. unbind clears those fields, removes the listener and releases the target.
 */
package com.dortanor.study.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

public class StreetListActivity_ViewBinding implements Unbinder {
  private StreetListActivity target;

  private View ivBackView;

  @UiThread
  public StreetListActivity_ViewBinding(StreetListActivity target) {
    // Searches the ids from the window's decor view, which covers the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StreetListActivity_ViewBinding(StreetListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if iv_back is missing; the quoted text names both the field and the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.streetList = Utils.findRequiredViewAsType(source, R.id.streetList, "field 'streetList'", BaseSmartRefreshLayout.class);
    target.llStreet = Utils.findRequiredViewAsType(source, R.id.ll_street, "field 'llStreet'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StreetListActivity target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.streetList = null;
    target.llStreet = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

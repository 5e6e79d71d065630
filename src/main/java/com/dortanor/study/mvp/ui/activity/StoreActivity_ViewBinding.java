/*
 * Connects StoreActivity's annotated fields to views found under a root view, and routes clicks on
 * the back and diamond views to target.onClick through debouncing listeners. unbind undoes all of
 * this: it clears the fields, removes the listeners and releases the target.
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

public class StoreActivity_ViewBinding implements Unbinder {
  private StoreActivity target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View ivBackView;

  private View tvDiamondView;

  @UiThread
  public StoreActivity_ViewBinding(StoreActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreActivity_ViewBinding(StoreActivity target, View source) {
    this.target = target;

    // Throws if the id is not found or the view has the wrong type; the quoted text names the
    // field in that error.
    target.tvGlod = Utils.findRequiredViewAsType(source, R.id.tv_glod, "field 'tvGlod'", TextView.class);
    target.smartRefreshStore = Utils.findRequiredViewAsType(source, R.id.smartRefresh_store, "field 'smartRefreshStore'", BaseSmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing wrapper forwards a click to onClick, which then dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_diamond, "field 'tvDiamond' and method 'onClick'");
    target.tvDiamond = Utils.castView(view, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
    tvDiamondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGlod = null;
    target.smartRefreshStore = null;
    target.ivBack = null;
    target.tvDiamond = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDiamondView.setOnClickListener(null);
    tvDiamondView = null;
  }
}

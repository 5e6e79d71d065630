/*
 * Binds SearchActivity's search field, clear icon, cancel text, result list and status-bar
 * placeholder by id. Clicks on the clear icon and the cancel text go to the activity's
 * onClick(View) through debouncing listeners. unbind reverses this once: it nulls the five
 * activity fields, removes both listeners and forgets the kept views, and a second call throws.
 */
package com.dortanor.study.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View searchCloseView;

  private View searchCancelView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The window's decor view is used as the root for all the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_close, "field 'searchClose' and method 'onClick'");
    target.searchClose = Utils.castView(view, R.id.search_close, "field 'searchClose'", ImageView.class);
    // This is kept apart from target.searchClose so that unbind can still detach its listener.
    searchCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can branch on its id, which is why both buttons
        // share one handler.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'searchCancel' and method 'onClick'");
    target.searchCancel = Utils.castView(view, R.id.search_cancel, "field 'searchCancel'", TextView.class);
    searchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'searchList'", BaseSmartRefreshLayout.class);
    // This is bound as a plain View with no cast, because the field's type is View.
    target.viewNeedOffsetView = Utils.findRequiredView(source, R.id.view_needOffsetView, "field 'viewNeedOffsetView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.searchClose = null;
    target.searchCancel = null;
    target.searchList = null;
    target.viewNeedOffsetView = null;

    // Detaching the listeners drops their captured reference to the activity.
    searchCloseView.setOnClickListener(null);
    searchCloseView = null;
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
  }
}

/*
 * Resolves the activity's three bound views from the decor view and attaches a debounced
 * back-click listener. A separate reference to the back view is kept so unbind can detach its
 * listener. After unbind the activity's fields are null and must not be used.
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

/**
 * Written by hand in the form ButterKnife generates: binds NewsLikeActivity's title views and list; a
 * tap on the back image calls onClick().
 */
public class NewsLikeActivity_ViewBinding implements Unbinder {
  private NewsLikeActivity target;

  private View titleBackImgView;

  @UiThread
  public NewsLikeActivity_ViewBinding(NewsLikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsLikeActivity_ViewBinding(final NewsLikeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onClick'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    titleBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // cheerList is cast to the custom refresh layout; if the view under this id is of another
    // type, the lookup throws.
    target.cheerList = Utils.findRequiredViewAsType(source, R.id.cheerList, "field 'cheerList'", BaseSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsLikeActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.titleTv = null;
    target.cheerList = null;

    // The listener is removed through the kept reference because the activity's titleBackImg was
    // nulled just above.
    titleBackImgView.setOnClickListener(null);
    titleBackImgView = null;
  }
}

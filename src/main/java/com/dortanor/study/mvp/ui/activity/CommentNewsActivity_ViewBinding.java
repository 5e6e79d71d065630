/*
 * Binds CommentNewsActivity's back image, title and list by id. A click listener forwards taps on
 * the back image, and unbind later removes it. unbind nulls the fields and may run only once.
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
 * Written by hand in the form ButterKnife generates: binds CommentNewsActivity's title views and list;
 * a tap on the back image calls onClick().
 */
public class CommentNewsActivity_ViewBinding implements Unbinder {
  private CommentNewsActivity target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View titleBackImgView;

  @UiThread
  public CommentNewsActivity_ViewBinding(CommentNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentNewsActivity_ViewBinding(final CommentNewsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onClick'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    titleBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick takes no view, so this call passes no argument, unlike the
        // bindings that forward the clicked view.
        target.onClick();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.commentList, "field 'commentList'", BaseSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentNewsActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.titleTv = null;
    target.commentList = null;

    // Detaching the listener drops the view's reference to the activity, through the anonymous
    // class.
    titleBackImgView.setOnClickListener(null);
    titleBackImgView = null;
  }
}

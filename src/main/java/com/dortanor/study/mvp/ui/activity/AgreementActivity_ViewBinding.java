/*
 * Looks up the agreement screen's back image, title text and progress web view under a root view
 * and stores them in the activity's fields. It also attaches a debounced click listener to the
 * back image that calls the activity's onClick. The one-argument constructor uses the window's
 * decor view as the root. unbind clears the fields and the listener, and it may run only once.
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
import com.dortanor.study.mvp.ui.widget.ProgressWebView;

public class AgreementActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, and is nulled there so that a second unbind can be
   * detected.
   */
  private AgreementActivity targetActivity;

  /**
   * Kept only so that unbind can detach the click listener from the back image.
   */
  private View titleBackView;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.targetActivity = target;

    View view;
    // The same view fills the field and takes the listener, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onClick'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.targetActivity;
    // A second unbind call fails here rather than clearing fields of an activity it no longer
    // owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetActivity = null;

    target.titleBackImg = null;
    target.titleTv = null;
    target.webview = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}

/*
 * Looks up the grid, the reason input, the two buttons and the title views of
 * CancelAccountFeedbackActivity under a root view and assigns them to the activity's fields,
 * checking each type. unbind nulls them again. There are no click listeners here, because the
 * activity sets its own. The one-argument constructor uses the window's decor view as the root.
 */
package com.dortanor.study.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortanor.study.R;

public class CancelAccountFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is how a repeated unbind is detected.
   */
  private CancelAccountFeedbackActivity target;

  @UiThread
  public CancelAccountFeedbackActivity_ViewBinding(CancelAccountFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelAccountFeedbackActivity_ViewBinding(CancelAccountFeedbackActivity target,
      View source) {
    this.target = target;

    // Throws, naming the field, if rv_items is missing or is not a RecyclerView.
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.titleBackImg = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelAccountFeedbackActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;
    target.etInput = null;
    target.tvBack = null;
    target.tvNext = null;
    target.titleBackImg = null;
    target.titleTv = null;
  }
}

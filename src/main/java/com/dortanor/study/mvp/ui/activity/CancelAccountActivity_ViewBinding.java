/*
 * Looks up every view that CancelAccountActivity marks with @BindView under the given root and
 * assigns each to its field, checking the type. unbind nulls those fields. No click listeners are
 * attached here, because the activity wires its own buttons in initData. The one-argument
 * constructor roots the lookups at the window's decor view, so the content view must already be
 * set.
 */
package com.dortanor.study.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.widget.CircleImageView;

public class CancelAccountActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as cleared.
   */
  private CancelAccountActivity target;

  @UiThread
  public CancelAccountActivity_ViewBinding(CancelAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelAccountActivity_ViewBinding(CancelAccountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view is not of
    // the given class.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRegisteredDay = Utils.findRequiredViewAsType(source, R.id.tv_registered_day, "field 'tvRegisteredDay'", TextView.class);
    target.tvStudyDay = Utils.findRequiredViewAsType(source, R.id.tv_study_day, "field 'tvStudyDay'", TextView.class);
    target.tvAbsorbedTime = Utils.findRequiredViewAsType(source, R.id.tv_absorbed_time, "field 'tvAbsorbedTime'", TextView.class);
    target.titleBackImg = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelAccountActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvNext = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvRegisteredDay = null;
    target.tvStudyDay = null;
    target.tvAbsorbedTime = null;
    target.titleBackImg = null;
    target.titleTv = null;
  }
}

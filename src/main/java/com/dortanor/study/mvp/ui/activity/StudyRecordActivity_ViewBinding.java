/*
 * Looks up each view that StudyRecordActivity marks with @BindView and writes it into the matching
 * field, then clears those fields again on unbind. The one-argument constructor searches from the
 * activity's decor view, so it only finds views once the layout has been set. Each lookup is
 * required: a missing id or a view of the wrong type makes ButterKnife throw, naming the field in
 * the message.
 */
package com.dortanor.study.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;
import com.dortanor.study.mvp.ui.widget.ToolbarView;

public class StudyRecordActivity_ViewBinding implements Unbinder {
  private StudyRecordActivity target;

  @UiThread
  public StudyRecordActivity_ViewBinding(StudyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyRecordActivity_ViewBinding(StudyRecordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvVisaType = Utils.findRequiredViewAsType(source, R.id.tv_visa_type, "field 'tvVisaType'", TextView.class);
    target.bsrlRecord = Utils.findRequiredViewAsType(source, R.id.bsrl_record, "field 'bsrlRecord'", BaseSmartRefreshLayout.class);
    target.llStudyRecord = Utils.findRequiredViewAsType(source, R.id.ll_study_record, "field 'llStudyRecord'", LinearLayout.class);
    target.llVisa = Utils.findRequiredViewAsType(source, R.id.ll_visa, "field 'llVisa'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyRecordActivity target = this.target;
    // A second unbind throws instead of passing silently; the target reference is cleared before
    // the fields, so the cleared state is recorded first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvAddr = null;
    target.tvVisaType = null;
    target.bsrlRecord = null;
    target.llStudyRecord = null;
    target.llVisa = null;
  }
}

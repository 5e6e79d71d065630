/*
 * Looks up seven views by id under a root view, casting each to its field's type. It sends both
 * clickable views to the single onClick(View), which tells them apart by id. The back and submit
 * views are kept so unbind can detach their listeners. unbind empties every field and may run only
 * once.
 */
package com.dortanor.study.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.widget.NineGridChooseImage;

/**
 * Written by hand in the form ButterKnife generates: fills the activity's annotated fields and
 * routes back and submit clicks to its onClick.
 */
public class InformActivity_ViewBinding implements Unbinder {
  private InformActivity target;

  /**
   * Held only so unbind can remove the click listeners from these two views.
   */
  private View titleBackView;
  private View submitView;

  @UiThread
  public InformActivity_ViewBinding(InformActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformActivity_ViewBinding(final InformActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the layout
    // lacks this id, so a missing id fails at bind time.
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onClick'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    titleBackView = view;
    // The debouncing listener drops taps that follow too closely, so one tap runs onClick once.
    // The tapped view is passed on so onClick can check its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // The submit button shares the same onClick(View); its id routes it to the report path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgList = Utils.findRequiredViewAsType(source, R.id.imgList, "field 'imgList'", NineGridChooseImage.class);
    target.flImg = Utils.findRequiredViewAsType(source, R.id.fl_img, "field 'flImg'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.titleTv = null;
    target.rvList = null;
    target.etInput = null;
    target.tvSubmit = null;
    target.imgList = null;
    target.flImg = null;

    // Clearing the listeners drops the references the anonymous listeners hold to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

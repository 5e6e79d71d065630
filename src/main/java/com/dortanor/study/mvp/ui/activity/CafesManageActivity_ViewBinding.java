/*
 * Fills the view fields of CafesManageActivity from a root view and sends clicks on the back image
 * and on the update text to the activity's onClick. unbind undoes this work. The one-argument
 * constructor uses the window's decor view as the root. It must therefore run after the activity's
 * content view is set, or the required lookups throw. The two clickable views are also kept in
 * this class, so unbind can still detach their listeners after it has nulled the activity's
 * fields.
 */
package com.dortanor.study.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.study.R;

public class CafesManageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is what marks the
   * binding as cleared.
   */
  private CafesManageActivity target;

  /**
   * Kept apart from target.titleBackImg so unbind can remove this view's listener after the
   * activity field is nulled.
   */
  private View titleBackImgView;

  private View tvUpdateView;

  @UiThread
  public CafesManageActivity_ViewBinding(CafesManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CafesManageActivity_ViewBinding(final CafesManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description names both the field and the
    // click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onClick'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    titleBackImgView = view;
    // The debouncing listener drops rapid repeat clicks and forwards only one of them to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.inputCafesName = Utils.findRequiredViewAsType(source, R.id.input_cafes_name, "field 'inputCafesName'", EditText.class);
    target.inputTarget = Utils.findRequiredViewAsType(source, R.id.input_target, "field 'inputTarget'", EditText.class);
    target.inputAnnouncement = Utils.findRequiredViewAsType(source, R.id.input_announcement, "field 'inputAnnouncement'", EditText.class);
    target.tvExpirationTime = Utils.findRequiredViewAsType(source, R.id.tv_expiration_time, "field 'tvExpirationTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onClick'");
    target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.rlExpiration = Utils.findRequiredViewAsType(source, R.id.rl_expiration, "field 'rlExpiration'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CafesManageActivity target = this.target;
    // A second call finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.titleTv = null;
    target.inputCafesName = null;
    target.inputTarget = null;
    target.inputAnnouncement = null;
    target.tvExpirationTime = null;
    target.tvUpdate = null;
    target.titleRightImg = null;
    target.ivMore = null;
    target.rlExpiration = null;

    // Detaching the listeners stops the views from holding anonymous classes that reference the
    // activity.
    titleBackImgView.setOnClickListener(null);
    titleBackImgView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
  }
}

/*
 * Connects the café form's views to AddCafesActivity. The constructor looks up each field's view
 * by id and assigns it. It then attaches one debouncing listener to each clickable id, and each
 * listener forwards to the activity's onClick. clickViews keeps those views so unbind can detach
 * the listeners after clearing the fields. target also serves as the flag that the binding is
 * still live.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.study.R;

/**
 * Written by hand in the form ButterKnife generates: fills the activity's annotated fields and
 * routes the clicks of back, free, charge, gold and diamond to its onClick.
 */
public class AddCafesActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means unbind has already run.
   */
  private AddCafesActivity target;

  private View[] clickViews;

  @UiThread
  public AddCafesActivity_ViewBinding(AddCafesActivity target) {
    // When no root is given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCafesActivity_ViewBinding(final AddCafesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and its
    // message names the quoted field.
    target.titleBackImg = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.inputCafesName = Utils.findRequiredViewAsType(source, R.id.input_cafes_name, "field 'inputCafesName'", EditText.class);
    target.inputTarget = Utils.findRequiredViewAsType(source, R.id.input_target, "field 'inputTarget'", EditText.class);
    target.inputAnnouncement = Utils.findRequiredViewAsType(source, R.id.input_announcement, "field 'inputAnnouncement'", EditText.class);
    target.ivFree = Utils.findRequiredViewAsType(source, R.id.iv_free, "field 'ivFree'", ImageView.class);
    target.ivCharge = Utils.findRequiredViewAsType(source, R.id.iv_charge, "field 'ivCharge'", ImageView.class);
    target.timeBarList = Utils.findRequiredViewAsType(source, R.id.timeBarList, "field 'timeBarList'", RecyclerView.class);
    target.maxPlayersList = Utils.findRequiredViewAsType(source, R.id.maxPlayersList, "field 'maxPlayersList'", RecyclerView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
    // Uses the same ids in the same order as the activity's @OnClick list, so clickViews[i] holds
    // the view for ids[i].
    int[] ids = {R.id.title_back_img, R.id.ll_free, R.id.ll_charge, R.id.ll_gold, R.id.ll_diamond};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      // DebouncingOnClickListener ignores clicks that follow too quickly after one already
      // handled, so rapid repeat taps are dropped.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCafesActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.titleTv = null;
    target.inputCafesName = null;
    target.inputTarget = null;
    target.inputAnnouncement = null;
    target.ivFree = null;
    target.ivCharge = null;
    target.timeBarList = null;
    target.maxPlayersList = null;
    target.tvGold = null;
    target.tvDiamond = null;

    // The listeners are removed so the views no longer call into the unbound activity.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}

/*
 * Binds the VIP screen's list, confirm button, texts, avatar and back image to the activity's
 * fields, and sends back taps to its onClick. Most views are only looked up and cast. The back
 * view is also kept so its listener can be removed later. The constructor must run after the
 * layout is set, and unbind clears every field and the listener, once.
 */
package com.dortanor.study.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.widget.CircleImageView;

/**
 * Written by hand in the form ButterKnife generates: fills the activity's annotated fields and
 * routes the back click to its onClick.
 */
public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  /**
   * Held only so unbind can detach the back click listener.
   */
  private View backView;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    // Searches from the decor view, so any view in the window can match.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    // Only the back view goes through this variable, since it needs both a field and a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
    target.vipList = Utils.findRequiredViewAsType(source, R.id.vip_list, "field 'vipList'", RecyclerView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.tvVipState = Utils.findRequiredViewAsType(source, R.id.tv_vip_state, "field 'tvVipState'", TextView.class);
    target.tvVipNote = Utils.findRequiredViewAsType(source, R.id.tv_vip_note, "field 'tvVipNote'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.tvVipPrivilege = Utils.findRequiredViewAsType(source, R.id.tv_vip_privilege, "field 'tvVipPrivilege'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // Back taps go through the debouncing listener to the activity's onClick, with the tapped
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The head view must be the app's CircleImageView in the layout, or the cast fails.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipList = null;
    target.btnConfirm = null;
    target.tvVipState = null;
    target.tvVipNote = null;
    target.tvAgreement = null;
    target.tvVipPrivilege = null;
    target.ivBack = null;
    target.ivHead = null;
    target.tvName = null;

    // The listener holds the activity; removing it lets the activity be released.
    backView.setOnClickListener(null);
    backView = null;
  }
}

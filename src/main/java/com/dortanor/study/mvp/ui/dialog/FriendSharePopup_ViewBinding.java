/*
 * Looks up FriendSharePopup's views in the given root view and stores them in its fields. The
 * three share buttons each get a click handler that forwards to the popup's onClick. Every lookup
 * is required: a missing id or a view of the wrong type throws during binding, naming the field.
 * unbind clears all fields and the three handlers; it may run once, and a second call throws.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.study.R;

/** Wires FriendSharePopup's views and click handlers, in the form ButterKnife's processor generates. */
public class FriendSharePopup_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; that null is how a second unbind is detected.
   */
  private FriendSharePopup target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the popup's
   * own fields are cleared.
   */
  private View ivShareWxView;
  private View ivShareQqView;
  private View ivShareLocalView;

  @UiThread
  public FriendSharePopup_ViewBinding(final FriendSharePopup target, View source) {
    this.target = target;

    // Reused for the three share buttons: each is found, cast, stored, then given its listener.
    View view;
    // The description string is only used in the error message if the id is not found.
    view = Utils.findRequiredView(source, R.id.iv_share_wx, "field 'llShareWx' and method 'onClick'");
    target.llShareWx = Utils.castView(view, R.id.iv_share_wx, "field 'llShareWx'", ImageView.class);
    ivShareWxView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons forward to the same onClick and pass the tapped view.
        target.onClick(p0);
      }
    });
    // Same steps as the first button, for the second share button.
    view = Utils.findRequiredView(source, R.id.iv_share_qq, "field 'llShareQq' and method 'onClick'");
    target.llShareQq = Utils.castView(view, R.id.iv_share_qq, "field 'llShareQq'", ImageView.class);
    ivShareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same steps again, for the third share button; these three are the only views given
    // listeners.
    view = Utils.findRequiredView(source, R.id.iv_share_local, "field 'llShareLocal' and method 'onClick'");
    target.llShareLocal = Utils.castView(view, R.id.iv_share_local, "field 'llShareLocal'", ImageView.class);
    ivShareLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views get no click handler; each is only found, checked against the given type
    // and assigned.
    target.llReloadingLeftShare = Utils.findRequiredViewAsType(source, R.id.ll_reloading_left_share, "field 'llReloadingLeftShare'", LinearLayout.class);
    target.tvClock = Utils.findRequiredViewAsType(source, R.id.tv_clock, "field 'tvClock'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llReloadingRightShare = Utils.findRequiredViewAsType(source, R.id.ll_reloading_right_share, "field 'llReloadingRightShare'", LinearLayout.class);
    target.llStateLeftShare = Utils.findRequiredViewAsType(source, R.id.ll_state_left_share, "field 'llStateLeftShare'", LinearLayout.class);
    target.llStateRightShare = Utils.findRequiredViewAsType(source, R.id.ll_state_right_share, "field 'llStateRightShare'", LinearLayout.class);
    target.rlInviteLeft = Utils.findRequiredViewAsType(source, R.id.rl_invite_left, "field 'rlInviteLeft'", RelativeLayout.class);
    target.rlInviteRight = Utils.findRequiredViewAsType(source, R.id.rl_invite_right, "field 'rlInviteRight'", RelativeLayout.class);
    target.rlStudy = Utils.findRequiredViewAsType(source, R.id.rl_study, "field 'rlStudy'", RelativeLayout.class);
    target.ivReloadingFigure = Utils.findRequiredViewAsType(source, R.id.iv_reloading_figure, "field 'ivReloadingFigure'", ImageView.class);
    target.ivReloadingFace = Utils.findRequiredViewAsType(source, R.id.iv_reloading_face, "field 'ivReloadingFace'", ImageView.class);
    target.ivReloadingHair = Utils.findRequiredViewAsType(source, R.id.iv_reloading_hair, "field 'ivReloadingHair'", ImageView.class);
    target.ivReloadingHairBehind = Utils.findRequiredViewAsType(source, R.id.iv_reloading_hair_behind, "field 'ivReloadingHairBehind'", ImageView.class);
    target.ivReloadingHeadwearBehind = Utils.findRequiredViewAsType(source, R.id.iv_reloading_headwear_behind, "field 'ivReloadingHeadwearBehind'", ImageView.class);
    target.ivReloadingFigureRight = Utils.findRequiredViewAsType(source, R.id.iv_reloading_figure_right, "field 'ivReloadingFigureRight'", ImageView.class);
    target.ivReloadingFaceRight = Utils.findRequiredViewAsType(source, R.id.iv_reloading_face_right, "field 'ivReloadingFaceRight'", ImageView.class);
    target.ivReloadingHairRight = Utils.findRequiredViewAsType(source, R.id.iv_reloading_hair_right, "field 'ivReloadingHairRight'", ImageView.class);
    target.ivReloadingHairBehindRight = Utils.findRequiredViewAsType(source, R.id.iv_reloading_hair_behind_right, "field 'ivReloadingHairBehindRight'", ImageView.class);
    target.ivReloadingHeadwearBehindRight = Utils.findRequiredViewAsType(source, R.id.iv_reloading_headwear_behind_right, "field 'ivReloadingHeadwearBehindRight'", ImageView.class);
    target.tvTargetLeft = Utils.findRequiredViewAsType(source, R.id.tv_target_left, "field 'tvTargetLeft'", TextView.class);
    target.tvTargetRight = Utils.findRequiredViewAsType(source, R.id.tv_target_right, "field 'tvTargetRight'", TextView.class);
    target.tvStateDescLeft = Utils.findRequiredViewAsType(source, R.id.tv_state_desc_left, "field 'tvStateDescLeft'", TextView.class);
    target.tvStateLeft = Utils.findRequiredViewAsType(source, R.id.tv_state_left, "field 'tvStateLeft'", TextView.class);
    target.tvStateDescRight = Utils.findRequiredViewAsType(source, R.id.tv_state_desc_right, "field 'tvStateDescRight'", TextView.class);
    target.tvStateRight = Utils.findRequiredViewAsType(source, R.id.tv_state_right, "field 'tvStateRight'", TextView.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.ivReloadingEarring = Utils.findRequiredViewAsType(source, R.id.iv_reloading_earring, "field 'ivReloadingEarring'", ImageView.class);
    target.ivReloadingHeadwear = Utils.findRequiredViewAsType(source, R.id.iv_reloading_headwear, "field 'ivReloadingHeadwear'", ImageView.class);
    target.ivReloadingEarringRight = Utils.findRequiredViewAsType(source, R.id.iv_reloading_earring_right, "field 'ivReloadingEarringRight'", ImageView.class);
    // Binding ends here. Any required view missing before this point leaves the popup partly
    // bound, with an exception.
    target.ivReloadingHeadwearRight = Utils.findRequiredViewAsType(source, R.id.iv_reloading_headwear_right, "field 'ivReloadingHeadwearRight'", ImageView.class);
  }

  /**
   * Releases the bindings made in the constructor; afterwards every view field listed here on the
   * popup is null.
   */
  @Override
  @CallSuper
  public void unbind() {
    FriendSharePopup target = this.target;
    // A second call throws IllegalStateException, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the popup no longer holds references to its views.
    target.llShareWx = null;
    target.llShareQq = null;
    target.llShareLocal = null;
    target.llReloadingLeftShare = null;
    target.tvClock = null;
    target.tvName = null;
    target.llReloadingRightShare = null;
    target.llStateLeftShare = null;
    target.llStateRightShare = null;
    target.rlInviteLeft = null;
    target.rlInviteRight = null;
    target.rlStudy = null;
    target.ivReloadingFigure = null;
    target.ivReloadingFace = null;
    target.ivReloadingHair = null;
    target.ivReloadingHairBehind = null;
    target.ivReloadingHeadwearBehind = null;
    target.ivReloadingFigureRight = null;
    target.ivReloadingFaceRight = null;
    target.ivReloadingHairRight = null;
    target.ivReloadingHairBehindRight = null;
    target.ivReloadingHeadwearBehindRight = null;
    target.tvTargetLeft = null;
    target.tvTargetRight = null;
    target.tvStateDescLeft = null;
    target.tvStateLeft = null;
    target.tvStateDescRight = null;
    target.tvStateRight = null;
    target.rlLeft = null;
    target.rlRight = null;
    target.ivQrCode = null;
    target.ivReloadingEarring = null;
    target.ivReloadingHeadwear = null;
    target.ivReloadingEarringRight = null;
    target.ivReloadingHeadwearRight = null;

    // Listeners are removed from the stored views, because those views still hold handlers that
    // call into the popup.
    ivShareWxView.setOnClickListener(null);
    ivShareWxView = null;
    ivShareQqView.setOnClickListener(null);
    ivShareQqView = null;
    ivShareLocalView.setOnClickListener(null);
    ivShareLocalView = null;
  }
}

/*
 * Binds forty-five views of FriendConcentrationActivity by id and routes clicks on seven of them
 * to the activity's single onClick(View). Because onClick receives the clicked view, it is the one
 * place that has to tell the seven apart. The constructor fills the fields in sequence and
 * remembers each clickable view in a private field. unbind reverses both steps: it nulls every
 * activity field, then detaches and forgets the seven listeners.
 */
package com.dortanor.study.mvp.ui.activity;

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

/** Wires FriendConcentrationActivity's views and click handlers, in the form ButterKnife's processor generates. */
public class FriendConcentrationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private FriendConcentrationActivity target;

  /**
   * The seven clickable views, kept only so unbind can remove their listeners after the activity's
   * own fields are nulled.
   */
  private View tvContinueLeftView;
  private View tvContinueRightView;
  private View tvRestView;
  private View ivReturnFriendView;
  private View ivOverFriendView;
  private View ivToolsFriendView;
  private View ivShareFriendView;

  @UiThread
  public FriendConcentrationActivity_ViewBinding(FriendConcentrationActivity target) {
    // Using the decor view searches every id across the whole window, so the activity must have
    // set its content view first, or the first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendConcentrationActivity_ViewBinding(final FriendConcentrationActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found untyped, cast into the activity field, saved for
    // unbind, then given a listener.
    View view;
    // Display-only fields are found and cast in one call; an id absent from the layout or a view
    // of another class throws with the field named in the message.
    target.tvTargetLeft = Utils.findRequiredViewAsType(source, R.id.tv_target_left, "field 'tvTargetLeft'", TextView.class);
    target.tvStateLeft = Utils.findRequiredViewAsType(source, R.id.tv_state_left, "field 'tvStateLeft'", TextView.class);
    target.tvStateDescLeft = Utils.findRequiredViewAsType(source, R.id.tv_state_desc_left, "field 'tvStateDescLeft'", TextView.class);
    target.rlContinueLeft = Utils.findRequiredViewAsType(source, R.id.rl_continue_left, "field 'rlContinueLeft'", RelativeLayout.class);
    // The description names both the field and onClick, so a lookup failure here reports both
    // bindings.
    view = Utils.findRequiredView(source, R.id.tv_continue_left, "field 'tvContinueLeft' and method 'onClick'");
    target.tvContinueLeft = Utils.castView(view, R.id.tv_continue_left, "field 'tvContinueLeft'", TextView.class);
    tvContinueLeftView = view;
    // Every listener passes the clicked view to the same onClick; a tap arriving before the
    // debouncer re-enables clicks is dropped, and ButterKnife shares that gate among all its
    // debounced listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTableLeft = Utils.findRequiredViewAsType(source, R.id.iv_table_left, "field 'ivTableLeft'", ImageView.class);
    target.llReloadingLeft = Utils.findRequiredViewAsType(source, R.id.ll_reloading_left, "field 'llReloadingLeft'", LinearLayout.class);
    // Seven layered image views for the left side; the right side binds the same seven names with
    // a Right suffix and ids ending in _right, so the two sets stay in matching pairs here.
    target.ivReloadingEarring = Utils.findRequiredViewAsType(source, R.id.iv_reloading_earring, "field 'ivReloadingEarring'", ImageView.class);
    target.ivReloadingFigure = Utils.findRequiredViewAsType(source, R.id.iv_reloading_figure, "field 'ivReloadingFigure'", ImageView.class);
    target.ivReloadingFace = Utils.findRequiredViewAsType(source, R.id.iv_reloading_face, "field 'ivReloadingFace'", ImageView.class);
    target.ivReloadingHair = Utils.findRequiredViewAsType(source, R.id.iv_reloading_hair, "field 'ivReloadingHair'", ImageView.class);
    target.ivReloadingHairBehind = Utils.findRequiredViewAsType(source, R.id.iv_reloading_hair_behind, "field 'ivReloadingHairBehind'", ImageView.class);
    target.ivReloadingHeadwearBehind = Utils.findRequiredViewAsType(source, R.id.iv_reloading_headwear_behind, "field 'ivReloadingHeadwearBehind'", ImageView.class);
    target.ivReloadingHeadwear = Utils.findRequiredViewAsType(source, R.id.iv_reloading_headwear, "field 'ivReloadingHeadwear'", ImageView.class);
    target.llStateLeft = Utils.findRequiredViewAsType(source, R.id.ll_state_left, "field 'llStateLeft'", LinearLayout.class);
    // The right half mirrors the left one, from its target text down to llStateRight, including
    // its own continue click.
    target.tvTargetRight = Utils.findRequiredViewAsType(source, R.id.tv_target_right, "field 'tvTargetRight'", TextView.class);
    target.tvStateRight = Utils.findRequiredViewAsType(source, R.id.tv_state_right, "field 'tvStateRight'", TextView.class);
    target.tvStateDescRight = Utils.findRequiredViewAsType(source, R.id.tv_state_desc_right, "field 'tvStateDescRight'", TextView.class);
    target.rlContinueRight = Utils.findRequiredViewAsType(source, R.id.rl_continue_right, "field 'rlContinueRight'", RelativeLayout.class);
    // Same pattern as the left continue view; both reach onClick, which tells them apart only by
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_continue_right, "field 'tvContinueRight' and method 'onClick'");
    target.tvContinueRight = Utils.castView(view, R.id.tv_continue_right, "field 'tvContinueRight'", TextView.class);
    tvContinueRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTableRight = Utils.findRequiredViewAsType(source, R.id.iv_table_right, "field 'ivTableRight'", ImageView.class);
    target.llReloadingRight = Utils.findRequiredViewAsType(source, R.id.ll_reloading_right, "field 'llReloadingRight'", LinearLayout.class);
    target.ivReloadingEarringRight = Utils.findRequiredViewAsType(source, R.id.iv_reloading_earring_right, "field 'ivReloadingEarringRight'", ImageView.class);
    target.ivReloadingFigureRight = Utils.findRequiredViewAsType(source, R.id.iv_reloading_figure_right, "field 'ivReloadingFigureRight'", ImageView.class);
    target.ivReloadingFaceRight = Utils.findRequiredViewAsType(source, R.id.iv_reloading_face_right, "field 'ivReloadingFaceRight'", ImageView.class);
    target.ivReloadingHairRight = Utils.findRequiredViewAsType(source, R.id.iv_reloading_hair_right, "field 'ivReloadingHairRight'", ImageView.class);
    target.ivReloadingHairBehindRight = Utils.findRequiredViewAsType(source, R.id.iv_reloading_hair_behind_right, "field 'ivReloadingHairBehindRight'", ImageView.class);
    target.ivReloadingHeadwearBehindRight = Utils.findRequiredViewAsType(source, R.id.iv_reloading_headwear_behind_right, "field 'ivReloadingHeadwearBehindRight'", ImageView.class);
    target.ivReloadingHeadwearRight = Utils.findRequiredViewAsType(source, R.id.iv_reloading_headwear_right, "field 'ivReloadingHeadwearRight'", ImageView.class);
    target.llStateRight = Utils.findRequiredViewAsType(source, R.id.ll_state_right, "field 'llStateRight'", LinearLayout.class);
    // The rest block binds two text fields first, then tvRest, the third clickable text view.
    target.rlRest = Utils.findRequiredViewAsType(source, R.id.rl_rest, "field 'rlRest'", RelativeLayout.class);
    target.tvRestNum = Utils.findRequiredViewAsType(source, R.id.tv_rest_num, "field 'tvRestNum'", TextView.class);
    target.tvRestStateDesc = Utils.findRequiredViewAsType(source, R.id.tv_rest_state_desc, "field 'tvRestStateDesc'", TextView.class);
    // tvRest's listener, like the others, gives onClick the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_rest, "field 'tvRest' and method 'onClick'");
    target.tvRest = Utils.castView(view, R.id.tv_rest, "field 'tvRest'", TextView.class);
    tvRestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStudyClock = Utils.findRequiredViewAsType(source, R.id.tv_study_clock, "field 'tvStudyClock'", TextView.class);
    // The four image views after this one (return, over, tools, share) each get a listener, with
    // rlTopOperationFriend bound between over and tools.
    target.ivRecordplayerFriend = Utils.findRequiredViewAsType(source, R.id.iv_recordplayer_friend, "field 'ivRecordplayerFriend'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_return_friend, "field 'ivReturnFriend' and method 'onClick'");
    target.ivReturnFriend = Utils.castView(view, R.id.iv_return_friend, "field 'ivReturnFriend'", ImageView.class);
    ivReturnFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_over_friend, "field 'ivOverFriend' and method 'onClick'");
    target.ivOverFriend = Utils.castView(view, R.id.iv_over_friend, "field 'ivOverFriend'", ImageView.class);
    ivOverFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTopOperationFriend = Utils.findRequiredViewAsType(source, R.id.rl_top_operation_friend, "field 'rlTopOperationFriend'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_tools_friend, "field 'ivToolsFriend' and method 'onClick'");
    target.ivToolsFriend = Utils.castView(view, R.id.iv_tools_friend, "field 'ivToolsFriend'", ImageView.class);
    ivToolsFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_friend, "field 'ivShareFriend' and method 'onClick'");
    target.ivShareFriend = Utils.castView(view, R.id.iv_share_friend, "field 'ivShareFriend'", ImageView.class);
    ivShareFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last four fields have no click handlers and are only cleared again in unbind.
    target.llRoomInfo = Utils.findRequiredViewAsType(source, R.id.ll_room_info, "field 'llRoomInfo'", LinearLayout.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tvStudyNum = Utils.findRequiredViewAsType(source, R.id.tv_study_num, "field 'tvStudyNum'", TextView.class);
    target.tvClock = Utils.findRequiredViewAsType(source, R.id.tv_clock, "field 'tvClock'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendConcentrationActivity target = this.target;
    // Guards against a second unbind, which would otherwise end in a NullPointerException on the
    // already-null saved views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the guard trips on a later call even if a step below
    // throws.
    this.target = null;

    // Nulling each field drops the activity's references to its view tree; activity code that
    // reads these fields after unbind gets null.
    target.tvTargetLeft = null;
    target.tvStateLeft = null;
    target.tvStateDescLeft = null;
    target.rlContinueLeft = null;
    target.tvContinueLeft = null;
    target.ivTableLeft = null;
    target.llReloadingLeft = null;
    target.ivReloadingEarring = null;
    target.ivReloadingFigure = null;
    target.ivReloadingFace = null;
    target.ivReloadingHair = null;
    target.ivReloadingHairBehind = null;
    target.ivReloadingHeadwearBehind = null;
    target.ivReloadingHeadwear = null;
    target.llStateLeft = null;
    target.tvTargetRight = null;
    target.tvStateRight = null;
    target.tvStateDescRight = null;
    target.rlContinueRight = null;
    target.tvContinueRight = null;
    target.ivTableRight = null;
    target.llReloadingRight = null;
    target.ivReloadingEarringRight = null;
    target.ivReloadingFigureRight = null;
    target.ivReloadingFaceRight = null;
    target.ivReloadingHairRight = null;
    target.ivReloadingHairBehindRight = null;
    target.ivReloadingHeadwearBehindRight = null;
    target.ivReloadingHeadwearRight = null;
    target.llStateRight = null;
    target.rlRest = null;
    target.tvRestNum = null;
    target.tvRestStateDesc = null;
    target.tvRest = null;
    target.tvStudyClock = null;
    target.ivRecordplayerFriend = null;
    target.ivReturnFriend = null;
    target.ivOverFriend = null;
    target.rlTopOperationFriend = null;
    target.ivToolsFriend = null;
    target.ivShareFriend = null;
    target.llRoomInfo = null;
    target.tvRoomName = null;
    target.tvStudyNum = null;
    target.tvClock = null;

    // Each listener captured target, so detaching them stops the views from referencing the
    // activity once this binding is released.
    tvContinueLeftView.setOnClickListener(null);
    tvContinueLeftView = null;
    tvContinueRightView.setOnClickListener(null);
    tvContinueRightView = null;
    tvRestView.setOnClickListener(null);
    tvRestView = null;
    ivReturnFriendView.setOnClickListener(null);
    ivReturnFriendView = null;
    ivOverFriendView.setOnClickListener(null);
    ivOverFriendView = null;
    ivToolsFriendView.setOnClickListener(null);
    ivToolsFriendView = null;
    ivShareFriendView.setOnClickListener(null);
    ivShareFriendView = null;
  }
}

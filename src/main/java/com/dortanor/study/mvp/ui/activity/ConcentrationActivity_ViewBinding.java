/*
 * Connects the concentration screen's many views to ConcentrationActivity, in the form
 * ButterKnife's processor generates. The constructor finds each required view by id, casts it and
 * assigns it to the activity's field. Six of them also get a debounced click listener that
 * forwards to the activity's single onClick(View). unbind undoes all of this and may run only
 * once: it clears the target, nulls every field and removes the six listeners.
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

/** Wires ConcentrationActivity's views and click handlers, in the form ButterKnife's processor generates. */
public class ConcentrationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null here marks the bindings as cleared.
   */
  private ConcentrationActivity target;

  /**
   * The six clickable views are kept only so unbind can take their listeners off again.
   */
  private View ivReturnView;
  private View ivOverView;
  private View ivToolsView;
  private View ivSwitchoverView;
  private View tvContinueView;
  private View tvLearnView;

  @UiThread
  public ConcentrationActivity_ViewBinding(ConcentrationActivity target) {
    // With only the activity given, lookups start at the window's decor view and so search the
    // whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConcentrationActivity_ViewBinding(final ConcentrationActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is found, cast into the field, kept for
    // unbind, then given its listener.
    View view;
    // Views with no handler are found and cast in one call; any required view missing from the
    // layout throws, naming the field.
    target.ivCabinet = Utils.findRequiredViewAsType(source, R.id.iv_cabinet, "field 'ivCabinet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // The debouncing listener drops a repeat tap that arrives before the main thread has handled
    // the one before it, so a fast double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call the same onClick(View), so the activity must branch on the
        // view's id, and any new clickable view needs a branch there.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_over, "field 'ivOver' and method 'onClick'");
    target.ivOver = Utils.castView(view, R.id.iv_over, "field 'ivOver'", ImageView.class);
    ivOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tools, "field 'ivTools' and method 'onClick'");
    target.ivTools = Utils.castView(view, R.id.iv_tools, "field 'ivTools'", ImageView.class);
    ivToolsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switchover, "field 'ivSwitchover' and method 'onClick'");
    target.ivSwitchover = Utils.castView(view, R.id.iv_switchover, "field 'ivSwitchover'", ImageView.class);
    ivSwitchoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTopOperation = Utils.findRequiredViewAsType(source, R.id.rl_top_operation, "field 'rlTopOperation'", RelativeLayout.class);
    target.llRoomInfo = Utils.findRequiredViewAsType(source, R.id.ll_room_info, "field 'llRoomInfo'", LinearLayout.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tvStudyNum = Utils.findRequiredViewAsType(source, R.id.tv_study_num, "field 'tvStudyNum'", TextView.class);
    target.tvRestNum = Utils.findRequiredViewAsType(source, R.id.tv_rest_num, "field 'tvRestNum'", TextView.class);
    target.rlStudy = Utils.findRequiredViewAsType(source, R.id.rl_study, "field 'rlStudy'", RelativeLayout.class);
    // These image views are bound separately, each under its own id; the binding does nothing to
    // order or stack them.
    target.ivReloadingFigure = Utils.findRequiredViewAsType(source, R.id.iv_reloading_figure, "field 'ivReloadingFigure'", ImageView.class);
    target.ivReloadingFace = Utils.findRequiredViewAsType(source, R.id.iv_reloading_face, "field 'ivReloadingFace'", ImageView.class);
    target.ivReloadingHair = Utils.findRequiredViewAsType(source, R.id.iv_reloading_hair, "field 'ivReloadingHair'", ImageView.class);
    target.ivReloadingEarring = Utils.findRequiredViewAsType(source, R.id.iv_reloading_earring, "field 'ivReloadingEarring'", ImageView.class);
    target.ivReloadingHeadwear = Utils.findRequiredViewAsType(source, R.id.iv_reloading_headwear, "field 'ivReloadingHeadwear'", ImageView.class);
    target.ivReloadingHairBehind = Utils.findRequiredViewAsType(source, R.id.iv_reloading_hair_behind, "field 'ivReloadingHairBehind'", ImageView.class);
    target.ivReloadingHeadwearBehind = Utils.findRequiredViewAsType(source, R.id.iv_reloading_headwear_behind, "field 'ivReloadingHeadwearBehind'", ImageView.class);
    target.ivReloadingTable = Utils.findRequiredViewAsType(source, R.id.iv_reloading_table, "field 'ivReloadingTable'", ImageView.class);
    target.ivRecordplayer = Utils.findRequiredViewAsType(source, R.id.iv_recordplayer, "field 'ivRecordplayer'", ImageView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.tvStateDesc = Utils.findRequiredViewAsType(source, R.id.tv_state_desc, "field 'tvStateDesc'", TextView.class);
    target.tvRest = Utils.findRequiredViewAsType(source, R.id.tv_rest, "field 'tvRest'", TextView.class);
    target.rlContinue = Utils.findRequiredViewAsType(source, R.id.rl_continue, "field 'rlContinue'", RelativeLayout.class);
    target.llFigure = Utils.findRequiredViewAsType(source, R.id.ll_figure, "field 'llFigure'", LinearLayout.class);
    // The continue view sits among plain fields but is bound like the top buttons: field, saved
    // view and listener.
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onClick'");
    target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    tvContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlRest = Utils.findRequiredViewAsType(source, R.id.rl_rest, "field 'rlRest'", RelativeLayout.class);
    target.tvStudyClock = Utils.findRequiredViewAsType(source, R.id.tv_study_clock, "field 'tvStudyClock'", TextView.class);
    target.ivRestTable = Utils.findRequiredViewAsType(source, R.id.iv_rest_table, "field 'ivRestTable'", ImageView.class);
    target.tvRestStateDesc = Utils.findRequiredViewAsType(source, R.id.tv_rest_state_desc, "field 'tvRestStateDesc'", TextView.class);
    target.tvEngagedTime = Utils.findRequiredViewAsType(source, R.id.tv_engaged_time, "field 'tvEngagedTime'", TextView.class);
    target.tvTimeout = Utils.findRequiredViewAsType(source, R.id.tv_timeout, "field 'tvTimeout'", TextView.class);
    // The learn view is the last clickable view and gets the same forwarding listener as the
    // others.
    view = Utils.findRequiredView(source, R.id.tv_learn, "field 'tvLearn' and method 'onClick'");
    target.tvLearn = Utils.castView(view, R.id.tv_learn, "field 'tvLearn'", TextView.class);
    tvLearnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConcentrationActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field, so the binding stops pointing at the activity even
    // if a later step fails.
    this.target = null;

    // Every bound field is nulled, so the activity no longer holds its views once the binding is
    // released.
    target.ivCabinet = null;
    target.ivReturn = null;
    target.ivOver = null;
    target.ivTools = null;
    target.ivSwitchover = null;
    target.rlTopOperation = null;
    target.llRoomInfo = null;
    target.tvRoomName = null;
    target.tvStudyNum = null;
    target.tvRestNum = null;
    target.rlStudy = null;
    target.ivReloadingFigure = null;
    target.ivReloadingFace = null;
    target.ivReloadingHair = null;
    target.ivReloadingEarring = null;
    target.ivReloadingHeadwear = null;
    target.ivReloadingHairBehind = null;
    target.ivReloadingHeadwearBehind = null;
    target.ivReloadingTable = null;
    target.ivRecordplayer = null;
    target.tvCountDown = null;
    target.tvStateDesc = null;
    target.tvRest = null;
    target.rlContinue = null;
    target.llFigure = null;
    target.tvContinue = null;
    target.rlRest = null;
    target.tvStudyClock = null;
    target.ivRestTable = null;
    target.tvRestStateDesc = null;
    target.tvEngagedTime = null;
    target.tvTimeout = null;
    target.tvLearn = null;

    // Listeners are removed only from the six saved views, since those are the only views that
    // were given one.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    ivOverView.setOnClickListener(null);
    ivOverView = null;
    ivToolsView.setOnClickListener(null);
    ivToolsView = null;
    ivSwitchoverView.setOnClickListener(null);
    ivSwitchoverView = null;
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
    tvLearnView.setOnClickListener(null);
    tvLearnView = null;
  }
}

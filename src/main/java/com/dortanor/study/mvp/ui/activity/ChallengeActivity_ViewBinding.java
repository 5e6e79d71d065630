/*
 * Connects the challenge screen's layout to the activity, in the form ButterKnife's processor
 * generates. The constructor looks up each required view by id, casts it and stores it in the
 * activity's fields. Four of those views also get a click listener that forwards to the activity's
 * single onClick(View). unbind reverses this: it clears the fields and detaches the listeners. It
 * may run only once per binding.
 */
package com.dortanor.study.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.study.R;

/** Wires ChallengeActivity's views and click handlers, in the form ButterKnife's processor generates. */
public class ChallengeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null here means the bindings are already
   * cleared.
   */
  private ChallengeActivity target;

  /**
   * The four clickable views are kept here only so unbind can take their listeners off again.
   */
  private View titleBackImgView;
  private View tvRuleView;
  private View tvLearningView;
  private View tvWillpowerView;

  @UiThread
  public ChallengeActivity_ViewBinding(ChallengeActivity target) {
    // With only an activity given, views are looked up in the whole window, starting at its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeActivity_ViewBinding(final ChallengeActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws at once, and the message names the field and method that needed it, so
    // a layout change that drops an id fails at bind time.
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onClick'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    titleBackImgView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has run the
    // one before it, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same onClick(View), so the activity must tell them
        // apart by the view's id.
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    target.ivTitleBg = Utils.findRequiredViewAsType(source, R.id.iv_title_bg, "field 'ivTitleBg'", ImageView.class);
    target.llResurgence = Utils.findRequiredViewAsType(source, R.id.ll_resurgence, "field 'llResurgence'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvChallengeNum = Utils.findRequiredViewAsType(source, R.id.tv_challenge_num, "field 'tvChallengeNum'", TextView.class);
    target.ivFailed = Utils.findRequiredViewAsType(source, R.id.iv_failed, "field 'ivFailed'", ImageView.class);
    target.tvRecordDesc = Utils.findRequiredViewAsType(source, R.id.tv_record_desc, "field 'tvRecordDesc'", TextView.class);
    target.llChallengeCountDown = Utils.findRequiredViewAsType(source, R.id.ll_challenge_count_down, "field 'llChallengeCountDown'", LinearLayout.class);
    target.tvCountdownDesc = Utils.findRequiredViewAsType(source, R.id.tv_countdown_desc, "field 'tvCountdownDesc'", TextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onClick'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_learning, "field 'tvLearning' and method 'onClick'");
    target.tvLearning = Utils.castView(view, R.id.tv_learning, "field 'tvLearning'", TextView.class);
    tvLearningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_willpower, "field 'tvWillpower' and method 'onClick'");
    target.tvWillpower = Utils.castView(view, R.id.tv_willpower, "field 'tvWillpower'", TextView.class);
    tvWillpowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshList = Utils.findRequiredViewAsType(source, R.id.refresh_list, "field 'refreshList'", BaseSmartRefreshLayout.class);
    target.myRecordList = Utils.findRequiredViewAsType(source, R.id.my_record_list, "field 'myRecordList'", RecyclerView.class);
    target.rlMyRecord = Utils.findRequiredViewAsType(source, R.id.rl_my_record, "field 'rlMyRecord'", LinearLayout.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeActivity target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding no longer points at the activity even if a later
    // step fails.
    this.target = null;

    // Each bound field is nulled, so the activity stops holding its views.
    target.titleBackImg = null;
    target.ivPlay = null;
    target.llPic = null;
    target.ivTitleBg = null;
    target.llResurgence = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvDesc = null;
    target.tvMoney = null;
    target.tvPersonNum = null;
    target.tvPay = null;
    target.tvChallengeNum = null;
    target.ivFailed = null;
    target.tvRecordDesc = null;
    target.llChallengeCountDown = null;
    target.tvCountdownDesc = null;
    target.tvCountDown = null;
    target.tvRule = null;
    target.tvLearning = null;
    target.tvWillpower = null;
    target.refreshList = null;
    target.myRecordList = null;
    target.rlMyRecord = null;
    target.tvToday = null;

    // Removing the listeners drops the anonymous classes, which hold the target, from the views.
    titleBackImgView.setOnClickListener(null);
    titleBackImgView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    tvLearningView.setOnClickListener(null);
    tvLearningView = null;
    tvWillpowerView.setOnClickListener(null);
    tvWillpowerView = null;
  }
}

/*
 * Looks up the views of a user-profile layout by resource id and stores each into the matching
 * package-visible field of a UserActivity, then sets those fields back to null on unbind. The
 * one-argument constructor searches the activity's whole window, and the two-argument one searches
 * any given root view. Both must run on the UI thread. An instance binds once: after unbind clears
 * the target, a second unbind throws.
 */
package com.dortanor.study.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.widget.CircleImageView;
import com.dortanor.study.mvp.ui.widget.ToolbarView;

public class UserActivity_ViewBinding implements Unbinder {
  private UserActivity target;

  @UiThread
  public UserActivity_ViewBinding(UserActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserActivity_ViewBinding(UserActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class; the quoted
    // field name only feeds that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvCumulativeStudy = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_study, "field 'tvCumulativeStudy'", TextView.class);
    target.tvCumulativeTime = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_time, "field 'tvCumulativeTime'", TextView.class);
    target.tvContinuityStudy = Utils.findRequiredViewAsType(source, R.id.tv_continuity_study, "field 'tvContinuityStudy'", TextView.class);
    target.rvAddrs = Utils.findRequiredViewAsType(source, R.id.rv_addrs, "field 'rvAddrs'", RecyclerView.class);
    // These two fields are plain View types, so the lookup makes no cast and no type check.
    target.viewFollowsPoint = Utils.findRequiredView(source, R.id.view_follows_point, "field 'viewFollowsPoint'");
    target.rlFollow = Utils.findRequiredViewAsType(source, R.id.rl_follow, "field 'rlFollow'", RelativeLayout.class);
    target.viewFansPoint = Utils.findRequiredView(source, R.id.view_fans_point, "field 'viewFansPoint'");
    target.rlFans = Utils.findRequiredViewAsType(source, R.id.rl_fans, "field 'rlFans'", RelativeLayout.class);
    target.civSex = Utils.findRequiredViewAsType(source, R.id.civ_sex, "field 'civSex'", CircleImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_Vip, "field 'llVip'", LinearLayout.class);
    target.llReloading = Utils.findRequiredViewAsType(source, R.id.ll_reloading, "field 'llReloading'", LinearLayout.class);
    target.llStudy = Utils.findRequiredViewAsType(source, R.id.ll_study, "field 'llStudy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails at once instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so this binder no longer holds the activity whatever happens
    // below.
    this.target = null;

    // Setting every field to null releases the views, so the activity keeps no references into the
    // torn-down layout.
    target.toolbar = null;
    target.civHead = null;
    target.tvName = null;
    target.tvNum = null;
    target.ivEdit = null;
    target.tvFollow = null;
    target.tvFans = null;
    target.tvCumulativeStudy = null;
    target.tvCumulativeTime = null;
    target.tvContinuityStudy = null;
    target.rvAddrs = null;
    target.viewFollowsPoint = null;
    target.rlFollow = null;
    target.viewFansPoint = null;
    target.rlFans = null;
    target.civSex = null;
    target.ivVip = null;
    target.llVip = null;
    target.llReloading = null;
    target.llStudy = null;
  }
}

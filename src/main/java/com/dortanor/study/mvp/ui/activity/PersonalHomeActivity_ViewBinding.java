/*
 * Binds forty-five views of the personal home screen in one pass over the decor view and wires six
 * of them for clicks, after which the activity reads them as plain fields. Each clickable view
 * takes the same steps: findRequiredView, then castView, then a debounced listener that calls
 * onClick with the tapped view, leaving the activity to tell them apart by id. Those six views are
 * also kept in fields here, because unbind nulls the activity's fields first and only then removes
 * their listeners.
 */
package com.dortanor.study.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.widget.CircleImageView;

/**
 * Written by hand in the form ButterKnife generates: fills the activity's annotated fields and
 * routes the tab, back, menu and follow clicks to its onClick.
 */
public class PersonalHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null here means the bindings are already cleared.
   */
  private PersonalHomeActivity target;

  /**
   * One reference per clickable view, kept only so unbind can detach the listeners.
   */
  private View tvDyamicView;
  private View tvStampView;
  private View tvIssueView;
  private View titleBackImgView;
  private View titleRightImgView;
  private View tvAttentionView;

  @UiThread
  public PersonalHomeActivity_ViewBinding(PersonalHomeActivity target) {
    // Searches the whole decor view, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalHomeActivity_ViewBinding(final PersonalHomeActivity target, View source) {
    this.target = target;

    // view is reassigned for each clickable lookup; every listener uses the final target and the
    // view passed to it, not this variable, so reassigning it does not change earlier listeners.
    View view;
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onClick'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    titleBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so the activity's single onClick can branch on its id.
        target.onClick(p0);
      }
    });
    // The right title image is wired the same way; both title images share the one onClick.
    view = Utils.findRequiredView(source, R.id.title_right_img, "field 'titleRightImg' and method 'onClick'");
    target.titleRightImg = Utils.castView(view, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    titleRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Non-clickable views use findRequiredViewAsType, which combines lookup and cast and throws on
    // a missing id or a wrong type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.civSex = Utils.findRequiredViewAsType(source, R.id.civ_sex, "field 'civSex'", CircleImageView.class);
    target.llPersonalType = Utils.findRequiredViewAsType(source, R.id.ll_personal_type, "field 'llPersonalType'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The follow button, like the title images, is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onClick'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    tvAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvContinuityStudy = Utils.findRequiredViewAsType(source, R.id.tv_continuity_study, "field 'tvContinuityStudy'", TextView.class);
    target.tvCumulativeStudy = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_study, "field 'tvCumulativeStudy'", TextView.class);
    target.tvCumulativeTime = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_time, "field 'tvCumulativeTime'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivTable = Utils.findRequiredViewAsType(source, R.id.iv_table, "field 'ivTable'", ImageView.class);
    // tv_dyamic, tv_issue and tv_stamp are wired identically to the views above; each id must stay
    // in the layout or binding throws.
    view = Utils.findRequiredView(source, R.id.tv_dyamic, "field 'tvDyamic' and method 'onClick'");
    target.tvDyamic = Utils.castView(view, R.id.tv_dyamic, "field 'tvDyamic'", TextView.class);
    tvDyamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue, "field 'tvIssue' and method 'onClick'");
    target.tvIssue = Utils.castView(view, R.id.tv_issue, "field 'tvIssue'", TextView.class);
    tvIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stamp, "field 'tvStamp' and method 'onClick'");
    target.tvStamp = Utils.castView(view, R.id.tv_stamp, "field 'tvStamp'", TextView.class);
    tvStampView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two are bound as plain View with no cast, so any view type under these ids is
    // accepted.
    target.viewFollowsPoint = Utils.findRequiredView(source, R.id.view_follows_point, "field 'viewFollowsPoint'");
    target.viewFansPoint = Utils.findRequiredView(source, R.id.view_fans_point, "field 'viewFansPoint'");
    target.rlFollow = Utils.findRequiredViewAsType(source, R.id.rl_follow, "field 'rlFollow'", RelativeLayout.class);
    target.rlFans = Utils.findRequiredViewAsType(source, R.id.rl_fans, "field 'rlFans'", RelativeLayout.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.ivVipUnable = Utils.findRequiredViewAsType(source, R.id.iv_vip_unable, "field 'ivVipUnable'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // The fields ending in Unable mirror the head, sex, name, number, follow and official-logo
    // views under separate ids, and ivVipUnable mirrors ivVip; binding needs both sets present in
    // the layout.
    target.civHeadUnable = Utils.findRequiredViewAsType(source, R.id.civ_head_unable, "field 'civHeadUnable'", CircleImageView.class);
    target.civSexUnable = Utils.findRequiredViewAsType(source, R.id.civ_sex_unable, "field 'civSexUnable'", CircleImageView.class);
    target.tvNameUnable = Utils.findRequiredViewAsType(source, R.id.tv_name_unable, "field 'tvNameUnable'", TextView.class);
    target.tvNumUnable = Utils.findRequiredViewAsType(source, R.id.tv_num_unable, "field 'tvNumUnable'", TextView.class);
    target.tvAttentionUnable = Utils.findRequiredViewAsType(source, R.id.tv_attention_unable, "field 'tvAttentionUnable'", TextView.class);
    // These three are cast to LinearLayout, so the layout must declare them as LinearLayout or a
    // subclass, or the cast throws.
    target.llPersonalHome = Utils.findRequiredViewAsType(source, R.id.ll_personal_home, "field 'llPersonalHome'", LinearLayout.class);
    target.llUnableLayout = Utils.findRequiredViewAsType(source, R.id.ll_unable_layout, "field 'llUnableLayout'", LinearLayout.class);
    target.llPersonalLayout = Utils.findRequiredViewAsType(source, R.id.ll_personal_layout, "field 'llPersonalLayout'", LinearLayout.class);
    // The seven figure images and their FrameLayout are bound one by one; adding another image
    // needs a field in the activity, a line here and a null in unbind.
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
    target.ivHair = Utils.findRequiredViewAsType(source, R.id.iv_hair, "field 'ivHair'", ImageView.class);
    target.ivHairBehind = Utils.findRequiredViewAsType(source, R.id.iv_hair_behind, "field 'ivHairBehind'", ImageView.class);
    target.ivHeadwear = Utils.findRequiredViewAsType(source, R.id.iv_headwear, "field 'ivHeadwear'", ImageView.class);
    target.ivFigure = Utils.findRequiredViewAsType(source, R.id.iv_figure, "field 'ivFigure'", ImageView.class);
    target.ivEarring = Utils.findRequiredViewAsType(source, R.id.iv_earring, "field 'ivEarring'", ImageView.class);
    target.ivHeadwearBehind = Utils.findRequiredViewAsType(source, R.id.iv_headwear_behind, "field 'ivHeadwearBehind'", ImageView.class);
    target.flFigureLayout = Utils.findRequiredViewAsType(source, R.id.fl_figure_layout, "field 'flFigureLayout'", FrameLayout.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvOfficialLogo = Utils.findRequiredViewAsType(source, R.id.tv_official_logo, "field 'tvOfficialLogo'", TextView.class);
    target.tvOfficialLogoUnable = Utils.findRequiredViewAsType(source, R.id.tv_official_logo_unable, "field 'tvOfficialLogoUnable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalHomeActivity target = this.target;
    // Throws on a second call instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a field added there must be added here
    // too, or the activity keeps that view after unbind.
    target.titleBackImg = null;
    target.titleRightImg = null;
    target.titleTv = null;
    target.civHead = null;
    target.civSex = null;
    target.llPersonalType = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvAttention = null;
    target.tvFollow = null;
    target.tvFans = null;
    target.tvContinuityStudy = null;
    target.tvCumulativeStudy = null;
    target.tvCumulativeTime = null;
    target.viewpager = null;
    target.ivTable = null;
    target.tvDyamic = null;
    target.tvIssue = null;
    target.tvStamp = null;
    target.viewFollowsPoint = null;
    target.viewFansPoint = null;
    target.rlFollow = null;
    target.rlFans = null;
    target.ivEdit = null;
    target.ivVipUnable = null;
    target.tvDesc = null;
    target.civHeadUnable = null;
    target.civSexUnable = null;
    target.tvNameUnable = null;
    target.tvNumUnable = null;
    target.tvAttentionUnable = null;
    target.llPersonalHome = null;
    target.llUnableLayout = null;
    target.llPersonalLayout = null;
    target.ivFace = null;
    target.ivHair = null;
    target.ivHairBehind = null;
    target.ivHeadwear = null;
    target.ivFigure = null;
    target.ivEarring = null;
    target.ivHeadwearBehind = null;
    target.flFigureLayout = null;
    target.ivVip = null;
    target.tvOfficialLogo = null;
    target.tvOfficialLogoUnable = null;

    // Each of the six kept views has its listener removed and its reference dropped, so no click
    // reaches the activity after unbind; the order differs from the constructor's and has no
    // effect.
    tvDyamicView.setOnClickListener(null);
    tvDyamicView = null;
    tvStampView.setOnClickListener(null);
    tvStampView = null;
    tvIssueView.setOnClickListener(null);
    tvIssueView = null;
    titleBackImgView.setOnClickListener(null);
    titleBackImgView = null;
    titleRightImgView.setOnClickListener(null);
    titleRightImgView = null;
    tvAttentionView.setOnClickListener(null);
    tvAttentionView = null;
  }
}

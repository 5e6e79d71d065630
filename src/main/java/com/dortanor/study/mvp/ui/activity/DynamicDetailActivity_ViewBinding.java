/*
 * Looks up twenty views of a DynamicDetailActivity by id and assigns them to its fields, and
 * clears those fields again on unbind through ButterKnife's Unbinder. No click listeners are
 * attached, so the target is the only thing this object keeps, and unbind only has to null fields.
 * Any extra field bound in the constructor needs a matching null in unbind.
 */
package com.dortanor.study.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;
import com.dortanor.study.mvp.ui.widget.CircleImageView;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind then fails the null check.
   */
  private DynamicDetailActivity target;

  @UiThread
  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set,
    // because every lookup below is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field name, if the id is absent from source or the view is
    // not of the stated class, so a single missing view fails the whole binding.
    target.titleBackImg = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvInput = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tvInput'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    // Field ivLike is bound to id iv_dolike. The field and id names differ, so renaming either
    // side must keep this pairing.
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_dolike, "field 'ivLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    // Banner and CircleIndicator come from the banner library. bsrlComment and ivHead use the
    // app's own refresh layout and image view classes, so the layout must declare exactly those
    // classes.
    target.bannerDynamic = Utils.findRequiredViewAsType(source, R.id.banner_dynamic, "field 'bannerDynamic'", Banner.class);
    target.ciDynamic = Utils.findRequiredViewAsType(source, R.id.ci_dynamic, "field 'ciDynamic'", CircleIndicator.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.bsrlComment = Utils.findRequiredViewAsType(source, R.id.bsrl_comment, "field 'bsrlComment'", BaseSmartRefreshLayout.class);
    target.nsvComment = Utils.findRequiredViewAsType(source, R.id.nsv_comment, "field 'nsvComment'", NestedScrollView.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvOfficialLogo = Utils.findRequiredViewAsType(source, R.id.tv_official_logo, "field 'tvOfficialLogo'", TextView.class);
    target.llLikeLayout = Utils.findRequiredViewAsType(source, R.id.ll_like_layout, "field 'llLikeLayout'", LinearLayout.class);
    target.tvRewardAmount = Utils.findRequiredViewAsType(source, R.id.tv_reward_amount, "field 'tvRewardAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailActivity target = this.target;
    // Throws if the bindings were already cleared, and nulls target before the fields so a repeat
    // call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here in the same order. The two lists must stay
    // in step when views are added or removed.
    target.titleBackImg = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvFollow = null;
    target.ivMore = null;
    target.tvInput = null;
    target.tvCommentCount = null;
    target.ivLike = null;
    target.tvLikeCount = null;
    target.bannerDynamic = null;
    target.ciDynamic = null;
    target.tvContent = null;
    target.tvSendTime = null;
    target.bsrlComment = null;
    target.nsvComment = null;
    target.llBanner = null;
    target.ivVip = null;
    target.tvOfficialLogo = null;
    target.llLikeLayout = null;
    target.tvRewardAmount = null;
  }
}

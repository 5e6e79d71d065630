/*
 * Binds twenty-one views of HomeActivity and routes clicks on six of them to its onClick(View),
 * keeping those six in private fields for unbind. Most fields are image and text views, with a
 * FrameLayout, a LinearLayout and a RecyclerView among them. viewNewsPoint and viewAdcountPoint
 * are stored as plain View without a cast. unbind nulls all twenty-one fields, then detaches the
 * six listeners, and throws if called again.
 */
package com.dortanor.study.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.study.R;

/**
 * Written by hand in the form ButterKnife generates: fills HomeActivity's annotated fields and
 * routes the top bar's clicks to its onClick.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are gone.
   */
  private HomeActivity target;

  private View ivDynamicView;

  private View ivMyView;

  private View ivShopView;

  private View ivSigninView;

  private View ivNewsView;

  private View viewNewsPointView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Each display field is found and cast in one call; an id absent from the layout or a view of
    // the wrong class throws IllegalStateException naming the field.
    target.ivFigure = Utils.findRequiredViewAsType(source, R.id.iv_figure, "field 'ivFigure'", ImageView.class);
    target.ivHairBehind = Utils.findRequiredViewAsType(source, R.id.iv_hair_behind, "field 'ivHairBehind'", ImageView.class);
    target.ivHeadwear = Utils.findRequiredViewAsType(source, R.id.iv_headwear, "field 'ivHeadwear'", ImageView.class);
    target.ivHeadwearBehind = Utils.findRequiredViewAsType(source, R.id.iv_headwear_behind, "field 'ivHeadwearBehind'", ImageView.class);
    target.ivHair = Utils.findRequiredViewAsType(source, R.id.iv_hair, "field 'ivHair'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvChallengeTxt = Utils.findRequiredViewAsType(source, R.id.tv_challenge_txt, "field 'tvChallengeTxt'", TextView.class);
    target.tvStateTxt = Utils.findRequiredViewAsType(source, R.id.tv_state_txt, "field 'tvStateTxt'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dynamic, "field 'ivDynamic' and method 'onClick'");
    target.ivDynamic = Utils.castView(view, R.id.iv_dynamic, "field 'ivDynamic'", ImageView.class);
    ivDynamicView = view;
    // All six listeners call onClick with the clicked view; the debouncing listener drops a tap
    // that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop, "field 'ivShop' and method 'onClick'");
    target.ivShop = Utils.castView(view, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    ivShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_signin, "field 'ivSignin' and method 'onClick'");
    target.ivSignin = Utils.castView(view, R.id.iv_signin, "field 'ivSignin'", ImageView.class);
    ivSigninView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my, "field 'ivMy' and method 'onClick'");
    target.ivMy = Utils.castView(view, R.id.iv_my, "field 'ivMy'", ImageView.class);
    ivMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No cast is needed because viewNewsPoint's field is a plain View, so the found view is
    // assigned directly; it is both an activity field and the sixth clickable view.
    view = Utils.findRequiredView(source, R.id.view_news_point, "field 'viewNewsPoint' and method 'onClick'");
    target.viewNewsPoint = view;
    viewNewsPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewAdcountPoint is also a plain View but has no click handler, so a single findRequiredView
    // call is enough.
    target.viewAdcountPoint = Utils.findRequiredView(source, R.id.view_adcount_point, "field 'viewAdcountPoint'");
    target.ivEarring = Utils.findRequiredViewAsType(source, R.id.iv_earring, "field 'ivEarring'", ImageView.class);
    // ivNews is bound after the two point views and shares the same onClick as them.
    view = Utils.findRequiredView(source, R.id.iv_news, "field 'ivNews' and method 'onClick'");
    target.ivNews = Utils.castView(view, R.id.iv_news, "field 'ivNews'", ImageView.class);
    ivNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flFigure = Utils.findRequiredViewAsType(source, R.id.fl_figure, "field 'flFigure'", FrameLayout.class);
    target.llContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'llContentLayout'", LinearLayout.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
    // menuList must be a RecyclerView; it is the last field set, so any failure earlier leaves it
    // null.
    target.menuList = Utils.findRequiredViewAsType(source, R.id.menu_list, "field 'menuList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Throws on a second call; otherwise the saved views below, already null, would throw a
    // NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its view tree.
    target.ivFigure = null;
    target.ivHairBehind = null;
    target.ivHeadwear = null;
    target.ivHeadwearBehind = null;
    target.ivHair = null;
    target.tvState = null;
    target.tvChallengeTxt = null;
    target.tvStateTxt = null;
    target.tvDuration = null;
    target.ivDynamic = null;
    target.ivShop = null;
    target.ivSignin = null;
    target.ivMy = null;
    target.viewNewsPoint = null;
    target.viewAdcountPoint = null;
    target.ivEarring = null;
    target.ivNews = null;
    target.flFigure = null;
    target.llContentLayout = null;
    target.ivFace = null;
    target.menuList = null;

    // Each listener captured target, so detaching them stops the views from referencing the
    // activity once this binding is released.
    ivDynamicView.setOnClickListener(null);
    ivDynamicView = null;
    ivMyView.setOnClickListener(null);
    ivMyView = null;
    ivShopView.setOnClickListener(null);
    ivShopView = null;
    ivSigninView.setOnClickListener(null);
    ivSigninView = null;
    ivNewsView.setOnClickListener(null);
    ivNewsView = null;
    viewNewsPointView.setOnClickListener(null);
    viewNewsPointView = null;
  }
}

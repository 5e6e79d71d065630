/*
 * Connects KnapsackActivity's views to its fields. The constructor looks up each required view
 * under the activity's decor view or a given root and stores it in the matching field. Clicks on
 * the back, buy and diamond views are routed to target.onClick. unbind reverses all of this and
 * may run only once.
 */
package com.dortanor.study.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

public class KnapsackActivity_ViewBinding implements Unbinder {
  private KnapsackActivity target;

  private View ivBackView;

  private View tvBuyView;

  private View tvDiamondView;

  @UiThread
  public KnapsackActivity_ViewBinding(KnapsackActivity target) {
    // Uses the window's decor view as the search root, so the content view has to be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnapsackActivity_ViewBinding(final KnapsackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener filters rapid repeated taps, then passes the tapped view to onClick,
    // which picks the action by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smartRefreshTool = Utils.findRequiredViewAsType(source, R.id.smartRefresh_tool, "field 'smartRefreshTool'", BaseSmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNoTools = Utils.findRequiredViewAsType(source, R.id.ll_noTools, "field 'llNoTools'", LinearLayout.class);
    target.tvGlod = Utils.findRequiredViewAsType(source, R.id.tv_glod, "field 'tvGlod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_diamond, "field 'tvDiamond' and method 'onClick'");
    target.tvDiamond = Utils.castView(view, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
    tvDiamondView = view;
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
    KnapsackActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.smartRefreshTool = null;
    target.tvBuy = null;
    target.llNoTools = null;
    target.tvGlod = null;
    target.tvDiamond = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvDiamondView.setOnClickListener(null);
    tvDiamondView = null;
  }
}

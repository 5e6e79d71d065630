/*
 * Connects a DynamicActivity to its views by id, wires click forwarding, and later undoes both
 * through ButterKnife's Unbinder. The one-argument constructor searches the window's decor view,
 * and the two-argument constructor searches any root it is given. Together they fill six fields
 * and attach click listeners to four of those views, all calling target.onClick. The four
 * clickable views are also kept here so unbind can detach their listeners after the target's
 * fields are cleared.
 */
package com.dortanor.study.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.study.R;

public class DynamicActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null target marks the binding as already cleared.
   */
  private DynamicActivity target;

  private View titleBackImgView;

  private View tvNewestView;

  private View tvFollowView;

  private View tvIssueView;

  @UiThread
  public DynamicActivity_ViewBinding(DynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicActivity_ViewBinding(final DynamicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted description names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onClick'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    titleBackImgView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, then doClick forwards the view so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The pager and the add button get no listener here; the activity sets the add button's
    // listener itself in initData.
    target.viewpagerDynamic = Utils.findRequiredViewAsType(source, R.id.viewpager_dynamic, "field 'viewpagerDynamic'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newest, "field 'tvNewest' and method 'onClick'");
    target.tvNewest = Utils.castView(view, R.id.tv_newest, "field 'tvNewest'", TextView.class);
    tvNewestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivAddDynamic = Utils.findRequiredViewAsType(source, R.id.iv_add_dynamic, "field 'ivAddDynamic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_issue, "field 'tvIssue' and method 'onClick'");
    target.tvIssue = Utils.castView(view, R.id.tv_issue, "field 'tvIssue'", TextView.class);
    tvIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.viewpagerDynamic = null;
    target.tvFollow = null;
    target.tvNewest = null;
    target.ivAddDynamic = null;
    target.tvIssue = null;

    // Listeners are removed through the kept views, since the target fields are already null by
    // this point.
    titleBackImgView.setOnClickListener(null);
    titleBackImgView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvNewestView.setOnClickListener(null);
    tvNewestView = null;
    tvIssueView.setOnClickListener(null);
    tvIssueView = null;
  }
}

/*
 * Finds the blacklist screen's back image, title text and refresh layout under a root view and
 * assigns them to the activity's fields. A debounced click listener on the back image forwards to
 * the activity's onClick. The one-argument constructor uses the window's decor view as the root.
 * unbind clears the three fields and detaches that listener, and a second call throws.
 */
package com.dortanor.study.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

public class BlacklistActivity_ViewBinding implements Unbinder {
  private BlacklistActivity targetActivity;

  /**
   * Stored so that unbind can remove the listener it set on the back image.
   */
  private View titleBackView;

  @UiThread
  public BlacklistActivity_ViewBinding(BlacklistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlacklistActivity_ViewBinding(final BlacklistActivity target, View source) {
    this.targetActivity = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onClick'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener passes clicks to doClick, which calls the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.refreshList = Utils.findRequiredViewAsType(source, R.id.refresh_list, "field 'refreshList'", BaseSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlacklistActivity target = this.targetActivity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetActivity = null;

    target.titleBackImg = null;
    target.titleTv = null;
    target.refreshList = null;

    // Removing the listener releases the captured final target.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}

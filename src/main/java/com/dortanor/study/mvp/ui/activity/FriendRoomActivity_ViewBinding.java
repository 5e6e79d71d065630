/*
 * Binds eleven views of FriendRoomActivity and routes clicks on seven image views to its
 * onClick(View), saving each clickable view so unbind can detach its listener. The constructor
 * assigns fields as it finds them, so a lookup failure stops binding partway with the earlier
 * fields already set. unbind nulls all eleven activity fields, then clears the seven listeners,
 * and throws if called twice.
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

/**
 * Written by hand in the form ButterKnife generates: fills FriendRoomActivity's annotated fields
 * and routes the seven image clicks to its onClick.
 */
public class FriendRoomActivity_ViewBinding implements Unbinder {
  private FriendRoomActivity target;

  /**
   * Held only so unbind can detach the listeners; each is non-null between construction and
   * unbind.
   */
  private View ivRoomCloseView;

  private View ivExitView;

  private View ivShareView;

  private View ivSwitchView;

  private View ivRankView;

  private View ivCollectView;

  private View ivMySeatView;

  @UiThread
  public FriendRoomActivity_ViewBinding(FriendRoomActivity target) {
    // Searches the whole decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendRoomActivity_ViewBinding(final FriendRoomActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    // All seven listeners call the same onClick with the clicked view, so onClick has to branch on
    // that view; taps are debounced by ButterKnife's listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onClick'");
    target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    ivSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llSeat, seatList, llShutDown and tvSeat are bound without click handlers.
    target.llSeat = Utils.findRequiredViewAsType(source, R.id.ll_seat, "field 'llSeat'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_exit, "field 'ivExit' and method 'onClick'");
    target.ivExit = Utils.castView(view, R.id.iv_exit, "field 'ivExit'", ImageView.class);
    ivExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // seatList is looked up by the id is_list, not an id matching the field name, and the view
    // must be a BaseSmartRefreshLayout or the cast throws.
    target.seatList = Utils.findRequiredViewAsType(source, R.id.is_list, "field 'seatList'", BaseSmartRefreshLayout.class);
    target.llShutDown = Utils.findRequiredViewAsType(source, R.id.ll_shutDown, "field 'llShutDown'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_room_close, "field 'ivRoomClose' and method 'onClick'");
    target.ivRoomClose = Utils.castView(view, R.id.iv_room_close, "field 'ivRoomClose'", ImageView.class);
    ivRoomCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rank, "field 'ivRank' and method 'onClick'");
    target.ivRank = Utils.castView(view, R.id.iv_rank, "field 'ivRank'", ImageView.class);
    ivRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mySeat, "field 'ivMySeat' and method 'onClick'");
    target.ivMySeat = Utils.castView(view, R.id.iv_mySeat, "field 'ivMySeat'", ImageView.class);
    ivMySeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onClick'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSeat = Utils.findRequiredViewAsType(source, R.id.tv_seat, "field 'tvSeat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendRoomActivity target = this.target;
    // A second call throws here before touching anything, instead of failing on the already-null
    // saved views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in binding order, releasing the activity's references to the views.
    target.ivShare = null;
    target.ivSwitch = null;
    target.llSeat = null;
    target.ivExit = null;
    target.seatList = null;
    target.llShutDown = null;
    target.ivRoomClose = null;
    target.ivRank = null;
    target.ivMySeat = null;
    target.ivCollect = null;
    target.tvSeat = null;

    // Each listener captured target, so removing them stops the views from referencing the
    // activity.
    ivRoomCloseView.setOnClickListener(null);
    ivRoomCloseView = null;
    ivExitView.setOnClickListener(null);
    ivExitView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    ivRankView.setOnClickListener(null);
    ivRankView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    ivMySeatView.setOnClickListener(null);
    ivMySeatView = null;
  }
}

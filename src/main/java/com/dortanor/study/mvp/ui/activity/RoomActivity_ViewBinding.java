/*
 * Looks up a RoomActivity's views by resource id, stores them in the activity's fields, and wires
 * seven image views to its onClick(View) handler through debouncing listeners. The constructor
 * does all the binding in one pass. unbind undoes it: it nulls the twelve activity fields,
 * detaches the seven listeners and drops the kept view references. unbind can run only once per
 * binding, and a second call throws.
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
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

public class RoomActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private RoomActivity target;

  /**
   * This is kept apart from target.ivRoomClose so that unbind can still clear this view's listener
   * after the activity field is nulled. The six other private View fields below serve the same
   * purpose.
   */
  private View ivRoomCloseView;

  private View ivExitView;

  private View ivShareView;

  private View ivSwitchView;

  private View ivRankView;

  private View ivCollectView;

  private View ivMySeatView;

  @UiThread
  public RoomActivity_ViewBinding(RoomActivity target) {
    // The window's decor view is used as the root, so every id is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomActivity_ViewBinding(final RoomActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type. The quoted
    // string names the field in that error.
    target.refreshRoom = Utils.findRequiredViewAsType(source, R.id.refresh_room, "field 'refreshRoom'", BaseSmartRefreshLayout.class);
    View view;
    // The view is fetched as a plain View first, because the same view is both cast into the field
    // and given a click listener. These three steps repeat for each clickable image below.
    view = Utils.findRequiredView(source, R.id.iv_room_close, "field 'ivRoomClose' and method 'onClick'");
    target.ivRoomClose = Utils.castView(view, R.id.iv_room_close, "field 'ivRoomClose'", ImageView.class);
    ivRoomCloseView = view;
    // The debouncing listener drops a further click while one is being handled. It passes the
    // clicked view to onClick, so the activity tells the seven buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exit, "field 'ivExit' and method 'onClick'");
    target.ivExit = Utils.castView(view, R.id.iv_exit, "field 'ivExit'", ImageView.class);
    ivExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_rank, "field 'ivRank' and method 'onClick'");
    target.ivRank = Utils.castView(view, R.id.iv_rank, "field 'ivRank'", ImageView.class);
    ivRankView = view;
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
    // These two layouts are bound without a listener, so they get no click handling here.
    target.llShutDown = Utils.findRequiredViewAsType(source, R.id.ll_shut_down, "field 'llShutDown'", LinearLayout.class);
    target.rlRoom = Utils.findRequiredViewAsType(source, R.id.rl_room, "field 'rlRoom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mySeat, "field 'ivMySeat' and method 'onClick'");
    target.ivMySeat = Utils.castView(view, R.id.iv_mySeat, "field 'ivMySeat'", ImageView.class);
    ivMySeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSeat = Utils.findRequiredViewAsType(source, R.id.tv_seat, "field 'tvSeat'", TextView.class);
    target.llSeat = Utils.findRequiredViewAsType(source, R.id.ll_seat, "field 'llSeat'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, which marks the
    // binding released before any other step.
    RoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRoom = null;
    target.ivRoomClose = null;
    target.ivExit = null;
    target.ivShare = null;
    target.ivSwitch = null;
    target.ivRank = null;
    target.ivCollect = null;
    target.llShutDown = null;
    target.rlRoom = null;
    target.ivMySeat = null;
    target.tvSeat = null;
    target.llSeat = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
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

/*
 * Shows one study room's seats, either as rows of ten seats or as a three-column grid, and drives
 * them through RoomPresenter, whose results come back through the RoomContract.RoomView callbacks.
 * The room, city id and optional study info arrive as extras; when study info is present the
 * activity binds ClockService and receives its clock broadcasts, and each tick type updates the
 * counters in the shared studyInfo. Tapping your own seat opens ConcentrationActivity, while
 * tapping an empty seat or quick-sit opens a start popup whose start callback asks the presenter
 * to begin a seat or room study. onStudyStarted then marks the seat and opens the study screen.
 * onPause unbinds the clock, releases the wake lock and may start NotificationService, and
 * onResume rebinds, reloads seats and acts on that service's state.
 */
package com.dortanor.study.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.module.contract.RoomContract;
import com.dortanor.study.di.component.DaggerRoomComponent;
import com.dortanor.study.mvp.model.entity.BaseBean;
import com.dortanor.study.mvp.model.entity.SeatBean;
import com.dortanor.study.mvp.model.entity.SeatListBean;
import com.dortanor.study.mvp.model.entity.StreetRoomBean;
import com.dortanor.study.mvp.model.entity.StudyInfoBean;
import com.dortanor.study.mvp.model.entity.TagBean;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.model.entity.response.BeforStudyDataResponse;
import com.dortanor.study.mvp.model.entity.response.EndStudyResponse;
import com.dortanor.study.mvp.model.entity.response.StudySuccessResponse;
import com.dortanor.study.mvp.model.entity.response.UserStartStateResponse;
import com.dortanor.study.mvp.presenter.RoomPresenter;
import com.dortanor.study.mvp.ui.adapter.BaseListAdapter;
import com.dortanor.study.mvp.ui.adapter.RoomGridAdapter;
import com.dortanor.study.mvp.ui.adapter.RoomSeatAdapter;
import com.dortanor.study.mvp.ui.dialog.CommonNoticePopup;
import com.dortanor.study.mvp.ui.dialog.ConcentrationEndingPopup;
import com.dortanor.study.mvp.ui.dialog.ConcentrationStartPopup;
import com.dortanor.study.mvp.ui.dialog.NoticePopup;
import com.dortanor.study.mvp.ui.dialog.SharePopup;
import com.dortanor.study.mvp.ui.utils.EventIDConstant;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;
import com.dortanor.study.mvp.ui.widget.RoomSpaceDecoration;
import com.dortanor.study.service.ClockService;
import com.dortanor.study.service.NotificationService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class RoomActivity extends BaseStudyActivity<RoomPresenter> implements RoomContract.RoomView {
    /**
     * Request code for CafesManageActivity, started from the bulletin click when the current user
     * is the room's uid; onActivityResult reloads room info whenever this code returns, whatever
     * the result code.
     */
    public static final int REQUEST_CODE_CAFES_MANAGE = 1022;

    @BindView(R.id.ll_seat)
    LinearLayout llSeat;
    @BindView(R.id.iv_room_close)
    ImageView ivRoomClose;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_rank)
    ImageView ivRank;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_mySeat)
    ImageView ivMySeat;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.iv_exit)
    ImageView ivExit;
    @BindView(R.id.ll_shut_down)
    LinearLayout llShutDown;
    @BindView(R.id.refresh_room)
    BaseSmartRefreshLayout refreshRoom;
    @BindView(R.id.rl_room)
    RelativeLayout rlRoom;
    @BindView(R.id.tv_seat)
    TextView tvSeat;

    /**
     * Set from the "item" extra in initData and replaced by showRoomInfo each time the presenter
     * delivers fresh room info.
     */
    private StreetRoomBean room;
    private RoomSeatAdapter seatAdapter;
    private RoomGridAdapter gridAdapter;
    private int viewMode = 1;//1:list 2:grid
    private int mySeatState = 1; //1:我的学习  2:快速坐下
    private RoomSpaceDecoration spaceDecoration;
    private boolean isCollected = false;
    /**
     * Read from the "cityId" extra with a default of 1; it selects the background in initData, is
     * passed to both adapters and is copied into the study info built in onStudyStarted.
     */
    int cityId;
    /**
     * Null unless a study is in progress; onTimerTick, onBackPressed, onPause and onResume all
     * read it, and onActivityResult can replace it.
     */
    private StudyInfoBean studyInfo;
    /**
     * Assigned only once the clock binding connects, through clockConnection.
     */
    ClockService clockService;

    /**
     * startPopupView is dismissed by onStudyStarted; endingPopupView is reused by onStudyEnded and
     * dismissed by dismissEndingPopup.
     */
    BasePopupView startPopupView, endingPopupView;
    /**
     * Kept so that onTagChecked and onTagUnchecked can add or remove tags on the popup that is
     * currently open.
     */
    ConcentrationStartPopup startPopup;
    CommonNoticePopup backPopup;

    /**
     * Created only when study info is present; onResume acquires it and onPause releases it, so
     * the two calls stay paired across each pause and resume.
     */
    PowerManager.WakeLock wakeLock;
    /**
     * Set whenever this activity opens the study screen, so the next onPause does not start
     * NotificationService; onResume clears it again.
     */
    boolean isOpeningStudy = false; //是否打开了学习页面
    /**
     * Set by onBackPressed so that leaving through the back path also skips the background
     * handling in onPause; cleared on cancel or in onResume.
     */
    boolean isBackPressed = false;
    /**
     * Set by onPause when no notification service was started for an active study; onResume
     * consumes it by reloading the study state once.
     */
    boolean needRefresh = false;
    /**
     * False until the first onResume, which therefore skips reloading seats because setupListMode
     * has already requested them.
     */
    boolean hasResumed = false;

    /**
     * Tracks the binding so that unbindService is called only while a binding exists; onPause
     * clears it after unbinding.
     */
    private boolean isClockBound = false;
    /**
     * Set when onPause unregisters the receiver; onResume rebinds and re-registers only while it
     * is true, and registerTimerReceiver clears it.
     */
    private boolean isTimerPaused = false;
    /**
     * The binder handed over on connection is cast to ClockService.ClockBinder to reach the
     * service instance; on disconnect only the flag is cleared, so clockService keeps its last
     * value.
     */
    private ServiceConnection clockConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            isClockBound = true;
            ClockService.ClockBinder clockBinder = (ClockService.ClockBinder) service;
            clockService = clockBinder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isClockBound = false;
        }
    };

    /**
     * Passed to every ShareAction in shareTo; none of its callbacks act on the start, result,
     * error or cancel of a share.
     */
    protected UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Created lazily by registerTimerReceiver, reused on each re-registration, and set to null in
     * onDestroy.
     */
    private TimerReceiver timerReceiver = null;

    /**
     * Handles only the "com.dortanor.studylounge.clock" action and forwards its "time" and "type"
     * extras, each defaulting to 0, to onTimerTick; an intent without a type arrives as 0 and
     * falls into the default branch.
     */
    public class TimerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.dortanor.studylounge.clock")) {
                long time = intent.getLongExtra("time", 0);
                int type = intent.getIntExtra("type", 0);
                onTimerTick(type, time);
            }
        }
    }

    // type is the tick kind broadcast by ClockService
    private void onTimerTick(int type, long time) {
        switch (type) {
            // Type 1 adds one second to the studied time without touching the clock service.
            case 1:
                studyInfo.setStudiedTime(studyInfo.getStudiedTime() + 1);
                break;
            // Type 2 also adds one second and then restarts the service's count-up from the new
            // total, keeping the service and studyInfo in step.
            case 2:
                studyInfo.setStudiedTime(studyInfo.getStudiedTime() + 1);
                refreshStudiedTime();
                break;
            // Type 4 counts one rested second; onPause subtracts this from the rest time in
            // minutes times 60.
            case 4:
                studyInfo.setRestedTime(studyInfo.getRestedTime() + 1);
                break;
            // Type 5 ends a rest. In state 2 the presenter is told to finish the rest; in state 7
            // a tool use is requested with goods id 3 and the stored tool time. Both paths then
            // run onRestOver, which moves the study to state 8 and starts the kick-out countdown.
            case 5:
                if (studyInfo.getStudyState() == 2) {
                    mPresenter.finishRest(studyInfo.getOrderId(), 0);
                } else if (studyInfo.getStudyState() == 7) {
                    requestUseTool(3, studyInfo.getUseToolTime(), 0, false);
                }
                Log.e("xxx", "room activity STUDY_REST_OVER");
                onRestOver();
                break;
            // Type 6 completes the study with complete type 4, the same value onResume uses for a
            // timed-out study that is not in state 1.
            case 6:
                Log.e("xxx", "room activity STUDY_KICK_OUT");
                submitComplete(4);
                break;
            // Type 7 counts kick-out time one unit per tick.
            case 7:
                studyInfo.setKickOutTime(studyInfo.getKickOutTime() + 1);
                break;
            default:
                break;
        }
    }

    /**
     * State 1 claims the seat for the current user together with the order id and sex, and state 2
     * changes only the status. Any other value resets uid, order id, status and sex to 0, which is
     * the status countSeats treats as an empty seat.
     */
    private void updateSeat(SeatBean seat, int studyOrderId, int state) {
        if (state == 1) {
            seat.setUid(AppDataStore.getInstance().getUser().getId());
            seat.setStudy_order_id(studyOrderId);
            seat.setStatus(state);
            seat.setSex(AppDataStore.getInstance().getUser().getSex());
        } else if (state == 2) {
            seat.setStatus(state);
        } else {
            seat.setUid(0);
            seat.setStudy_order_id(0);
            seat.setStatus(0);
            seat.setSex(0);
        }
    }

    /**
     * One handler serves all seven buttons. The share, collect and my-seat branches each send a
     * logged-out user to LoginActivity and finish this activity.
     */
    @OnClick({R.id.iv_room_close, R.id.iv_exit, R.id.iv_share, R.id.iv_switch, R.id.iv_rank, R.id.iv_collect, R.id.iv_mySeat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_room_close:
                // Toggles the top panel; the icon shows the action the next tap will perform.
                if (llShutDown.getVisibility() == View.VISIBLE) {
                    llShutDown.setVisibility(View.GONE);
                    ivRoomClose.setImageResource(R.drawable.ic_open_up);
                } else {
                    llShutDown.setVisibility(View.VISIBLE);
                    ivRoomClose.setImageResource(R.drawable.ic_shut_down);
                }
                break;

            case R.id.iv_exit:
                onBackPressed();
                break;

            case R.id.iv_share:
                trackEvent(EventIDConstant.Room_share_CK);
                // The share popup renders its own image of the room and hands back a bitmap for
                // the chosen platform.
                if (SPUtils.getInstance().getBoolean("login_status", false)) {
                    new XPopup.Builder(this).asCustom(new SharePopup(this, room, cityId, new SharePopup.OnShareListener() {
                        @Override
                        public void onWeChatShare(Bitmap bitmap) {
                            shareTo(SHARE_MEDIA.WEIXIN, bitmap);
                        }

                        @Override
                        public void onQqShare(Bitmap bitmap) {
                            shareTo(SHARE_MEDIA.QQ, bitmap);
                        }
                    })).show();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                    closeActivity();
                }
                break;

            case R.id.iv_switch:
                trackEvent(EventIDConstant.Room_switch_CK);
                // Each mode setup replaces the layout manager and adapter and requests the seats
                // again, so switching always refetches.
                if (viewMode == 1) {
                    setupGridMode();
                } else {
                    setupListMode();
                }
                break;

            case R.id.iv_rank:
                trackEvent(EventIDConstant.Room_rank_CK);
                Intent intent = new Intent(this, RankingActivity.class);
                intent.putExtra("roomId", room.getId());
                startActivity(intent);
                break;

            case R.id.iv_collect:
                if (!SPUtils.getInstance().getBoolean("login_status", false)) {
                    startActivity(new Intent(this, LoginActivity.class));
                    closeActivity();
                    return;
                }
                // The tracking event is chosen from the current state, while the presenter is
                // asked for the opposite state; setCollected updates the icon and the flag once
                // the response arrives.
                if (isCollected) {
                    trackEvent(EventIDConstant.Room_collect_CK);
                } else {
                    trackEvent(EventIDConstant.Room_uncollect_CK);
                }
                mPresenter.collectRoom(!isCollected, room.getId());
                break;

            case R.id.iv_mySeat:
                if (!SPUtils.getInstance().getBoolean("login_status", false)) {
                    startActivity(new Intent(this, LoginActivity.class));
                    closeActivity();
                    return;
                }
                // The state is set by updateMySeatButton from the presenter's hasMySeat value or
                // after a local seat update.
                if (mySeatState == 1) {//我的学习
                    //滑动到我的座位
                    scrollToMySeat();
                } else {
                    trackEvent(EventIDConstant.Room_quick_CK);
                    //快速坐下
                    try {
                        // Cached pre-study data opens the popup at once; otherwise the presenter
                        // loads it and onStudyDataLoaded opens the popup. With isRoom true, the
                        // start request carries room_id instead of seat_id.
                        BeforStudyDataResponse response = AppDataStore.getInstance().getBeforeStudyData();
                        if (response != null) {
                            showStartPopup(response, true, room.getId());
                        } else {
                            mPresenter.loadBeforeStudyData(true, room.getId());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Finds the current user's seat by uid and scrolls to it. If no seat matches, the position
     * stays 0; any exception, such as a missing user, is printed and nothing scrolls.
     */
    private void scrollToMySeat() {
        UserBean u = AppDataStore.getInstance().getUser();
        if (viewMode == 1) {
            int position = 0;
            try {
                for (int i = 0; i < seatAdapter.getData().size(); i++) {
                    SeatListBean bean = (SeatListBean) seatAdapter.getData().get(i);
                    // The break exits only this inner loop, so the outer scan continues and
                    // position ends at the last row that holds a match.
                    for (int j = 0; j < bean.getSeats().size(); j++) {
                        if (bean.getSeats().get(j).getUid() == u.getId()) {
                            position = i;
                            break;
                        }
                    }
                }
                // The row index is shifted by one before scrolling, so a seat in row 2 scrolls to
                // adapter position 3 and no match scrolls to 1.
                refreshRoom.scrollToPosition(position + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            int position = 0;
            try {
                for (int i = 0; i < gridAdapter.getData().size(); i++) {
                    // Grid data is a flat list of seats, so the matching index is used unchanged.
                    if (((SeatBean) gridAdapter.getData().get(i)).getUid() == u.getId()) {
                        position = i;
                        break;
                    }
                }
                refreshRoom.scrollToPosition(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the planned study and rest times with the order id. Callers pass 3 from the back
     * confirmation, 4 from a kick-out tick, and 3 or 4 from onResume.
     */
    private void submitComplete(int completeType) {
        Map<String, Object> map = new HashMap<>();
        map.put("complete_type", completeType);
        map.put("study_order_id", studyInfo.getOrderId());
        map.put("study_time", studyInfo.getStudyTime());
        map.put("rest_time", studyInfo.getRestTime());
        mPresenter.completeStudy(map, true, completeType);
    }

    /**
     * Moves the study to state 8 and asks the service for a kick-out countdown of 120.
     */
    private void onRestOver() {
        studyInfo.setStudyState(8);
        clockService.startKickOutCountdown(120);
    }

    private void refreshStudiedTime() {
        // Resting is cleared before the count-up restarts from studiedTime, so the service resumes
        // counting study time from the activity's total.
        clockService.setResting(false);
        clockService.startStudyCountUp(studyInfo.getStudiedTime());
    }

    /**
     * The only caller passes goods id 3, the stored tool time, use type 0 and start false.
     */
    private void requestUseTool(int goodsId, int time, int type, boolean start) {
        Map<String, Object> map = new HashMap<>();
        map.put("study_order_id", studyInfo.getOrderId());
        map.put("goods_id", goodsId);
        map.put("time", time);
        map.put("use_type", type);
        mPresenter.useTool(map, start);
    }

    /**
     * Fills the list with five rows that all share one list of ten empty SeatBeans, giving a
     * skeleton until loadSeats answers.
     */
    private void showPlaceholders() {
        List<BaseBean> seatLists = new ArrayList<>();
        List<SeatBean> seats = new ArrayList<>();
        for (int k = 0; k < 10; k++) {
            seats.add(new SeatBean());
        }
        for (int i = 0; i < 5; i++) {
            seatLists.add(new SeatListBean(seats));
        }
        refreshRoom.setData(seatLists);
    }

    /**
     * Undoes grid mode, removing the spacing decoration and the grid's padding, then shows
     * placeholders before requesting seats. Only list mode installs the refresh and reload
     * listeners, and they stay in effect after a switch to grid.
     */
    private void setupListMode() {
        viewMode = 1;
        refreshRoom.setLayoutManager(new LinearLayoutManager(this));
        refreshRoom.setAdapter(seatAdapter);
        refreshRoom.setEnableLoadMore(false);
        refreshRoom.setEnableRefresh(true);
        refreshRoom.removeItemDecoration(spaceDecoration);
        refreshRoom.setPadding(0, 0, 0, 0);
        showPlaceholders();
        try {
            mPresenter.loadSeats(room.getId(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        refreshRoom.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                try {
                    mPresenter.loadSeats(room.getId(), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });

        refreshRoom.setReloadListener(new BaseSmartRefreshLayout.ReloadListener() {
            @Override
            public void onReload() {
                try {
                    mPresenter.loadSeats(room.getId(), true);
                    mPresenter.loadRoomInfo(room.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void updateMySeatButton(boolean hasMySeat) {
        // State 1 makes the my-seat button scroll to the user's seat; state 2 makes it quick-sit.
        if (hasMySeat) {
            mySeatState = 1;
            ivMySeat.setImageResource(R.drawable.position_me);
            tvSeat.setText(getResources().getString(R.string.position_me));
        } else {
            mySeatState = 2;
            ivMySeat.setImageResource(R.drawable.ic_learn);
            tvSeat.setText(getResources().getString(R.string.choose_seat));
        }
    }

    private void setupGridMode() {
        viewMode = 2;
        // Three columns; the span lookup below lets some items take the full width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        refreshRoom.setLayoutManager(gridLayoutManager);
        refreshRoom.setAdapter(gridAdapter);
        // Left padding 17 dp and top padding 100 dp in grid mode; setupListMode resets them to
        // zero. No placeholders are shown here.
        refreshRoom.setPadding((int) DeviceUtils.dpToPixel(this, 17), (int) DeviceUtils.dpToPixel(this, 100), 0, 0);
        try {
            mPresenter.loadSeats(room.getId(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // For each full block of ten items, position 3 + 10·i spans all three columns.
                // With 30 items, positions 3, 13 and 23 are full width; with 25 items, integer
                // division gives two blocks, so only 3 and 13 are.
                for (int i = 0; i < gridAdapter.getItemCount() / 10; i++) {
                    if (position == 3 + i * 10) {
                        return 3;
                    }
                }
                return 1;
            }
        });

        gridAdapter.setGridSeatListener(new RoomGridAdapter.GridSeatListener() {
            @Override
            public void onLikeClick(View view, int pos) {
                // The like event is tracked before the login check, so it is logged for logged-out
                // taps as well.
                trackEvent(EventIDConstant.Room_like_CK);
                if (!SPUtils.getInstance().getBoolean("login_status", false)) {
                    startActivity(new Intent(RoomActivity.this, LoginActivity.class));
                    closeActivity();
                    return;
                }
                //点赞
                SeatBean seat = (SeatBean) view.getTag();
                // The adapter position is passed through so the presenter can report back which
                // grid item changed.
                mPresenter.likeSeat(seat.getUid(), seat.getStudy_order_id(), pos);
            }

            @Override
            public void onSeatClick(View view) {
                if (!SPUtils.getInstance().getBoolean("login_status", false)) {
                    startActivity(new Intent(RoomActivity.this, LoginActivity.class));
                    closeActivity();
                    return;
                }
                SeatBean seat = (SeatBean) view.getTag();
                try {
                    // Your own seat reopens the study screen from the known study info, or asks
                    // the presenter for the study state, which answers through startConcentration.
                    if (seat.getUid() == AppDataStore.getInstance().getUser().getId()) {//我的座位
                        if (studyInfo != null) {
                            isOpeningStudy = true;
                            ConcentrationActivity.start(RoomActivity.this, studyInfo, "RoomActivity");
                        } else {
                            mPresenter.loadStudyState();
                        }
                    } else { //  需要判断座位是否为空
                        // In grid mode an empty seat does nothing on a seat click; sitting down
                        // goes through onSitClick.
                        if (seat.getUid() > 0) {
                            ToastUtils.showShort("该座位已经有人啦，换一个座位吧");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (seat.getUid() > 0) {
                        ToastUtils.showShort("该座位已经有人啦，换一个座位吧");
                    }
                }

            }

            @Override
            public void onFollowClick(View view, int position) {
                //关注
                trackEvent(EventIDConstant.Room_follow_CK);
                if (!SPUtils.getInstance().getBoolean("login_status", false)) {
                    startActivity(new Intent(RoomActivity.this, LoginActivity.class));
                    closeActivity();
                    return;
                }
                SeatBean seat = (SeatBean) view.getTag();
                // The seat's attention flag chooses follow or unfollow; onAttentionChanged later
                // updates the same position.
                if (seat.getAttention_seat_user() == 0) {
                    mPresenter.follow(seat.getUid(), position);
                } else {
                    mPresenter.unfollow(seat.getUid(), position);
                }
            }

            @Override
            public void onSitClick(View view) {
                trackEvent(EventIDConstant.Room_sit_CK);
                // Same path as quick-sit, but isRoom is false, so the start request carries this
                // seat's id as seat_id.
                try {
                    //座位号
                    SeatBean seat = (SeatBean) view.getTag();
                    BeforStudyDataResponse response = AppDataStore.getInstance().getBeforeStudyData();
                    if (response != null) {
                        showStartPopup(response, false, seat.getId());
                    } else {
                        mPresenter.loadBeforeStudyData(false, seat.getId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void shareTo(SHARE_MEDIA media, Bitmap bitmap) {
        // prepareShare runs before the image is built; the bitmap comes from the share popup.
        prepareShare();
        UMImage image = new UMImage(this, bitmap);
        new ShareAction(RoomActivity.this)
                .setPlatform(media)
                .withMedia(image)
                .setCallback(shareListener)
                .share();
    }

    private void showNoticePopup() {
        // Recounts the room's real and fake occupants from the list data before the room is passed
        // to the notice popup.
        countSeats();
        new XPopup.Builder(this)
                .asCustom(new NoticePopup(this, new NoticePopup.NoticeListener() {

                    @Override
                    public void onReport() {
                        try {
                            // A successful report comes back through onReportSuccess.
                            mPresenter.reportNotice(room.getId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, room))
                .show();
    }

    private void showStartPopup(BeforStudyDataResponse response, boolean isRoom, int id) {
        // isRoom and id are captured by onStart, which chooses between a room study and a seat
        // study. Tag add and delete results return through onTagChecked and onTagUnchecked, which
        // update the popup held in startPopup.
        startPopup = new ConcentrationStartPopup(this, response, new ConcentrationStartPopup.StartListener() {
            @Override
            public void onTagClick(TagBean bean) {
                mPresenter.deleteTag(bean);
            }

            @Override
            public void onWhiteListClick() {
                Intent i = new Intent(RoomActivity.this, WhiteListActivity.class);
                startActivity(i);
            }

            @Override
            public void onStart(Map<String, Object> data) {
                if (isRoom) {
                    data.put("room_id", id);
                    mPresenter.startRoomStudy(data);
                } else {
                    data.put("seat_id", id);
                    mPresenter.startSeatStudy(data);
                }
            }

            @Override
            public void onAddTag(String tag) {
                mPresenter.addTag(tag);
            }

            @Override
            public void onCancel() {
            }
        });
        // The popup view is kept so that onStudyStarted can dismiss it once the study begins.
        startPopupView = new XPopup.Builder(this).asCustom(startPopup).show();
    }

    /**
     * The extras keys "item", "cityId" and "info" are the ones initData reads back; pass a null
     * info when no study is running.
     */
    public static void start(Context context, StreetRoomBean streetRoomBean, int cityId, StudyInfoBean info) {
        Intent intent = new Intent(context, RoomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", streetRoomBean);
        bundle.putInt("cityId", cityId);
        bundle.putSerializable("info", info);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Delegates to start with the same arguments.
     */
    public static void launch(Context context, StreetRoomBean streetRoomBean, int cityId, StudyInfoBean info) {
        start(context, streetRoomBean, cityId, info);
    }

    /**
     * Delegates to start with the same arguments.
     */
    public static void startWithStudyInfo(Context context, StreetRoomBean streetRoomBean, int cityId, StudyInfoBean info) {
        start(context, streetRoomBean, cityId, info);
    }

    /**
     * The static isRunning flag is set before the service starts, so repeated pauses do not launch
     * it twice. The remaining seconds reach the service through a static field rather than the
     * intent. From API 26 the service is started as a foreground service.
     */
    private void startNotificationService(int seconds) {
        if (!NotificationService.isRunning) {
            NotificationService.isRunning = true;
            NotificationService.remainSeconds = seconds;
            Intent intent = new Intent(this, NotificationService.class);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onBackPressed() {
        // Set before the dialog so that the pause which follows a confirmed exit does not start
        // the notification service.
        isBackPressed = true;
        // A study outside states 3 and 4 counts as active; leaving it needs confirmation and is
        // submitted as complete type 3. A cancel clears the back flag.
        if (studyInfo != null && studyInfo.getStudyState() != 3 && studyInfo.getStudyState() != 4) {
            backPopup = new CommonNoticePopup(this, "你正在学习中，是否要离开咖啡店？", "取消", "确定", new CommonNoticePopup.CommonNoticeListener() {
                @Override
                public void onConfirm() {
                    submitComplete(3);
                }

                @Override
                public void onCancel() {
                    isBackPressed = false;
                    backPopup.dismiss();
                }
            });
            new XPopup.Builder(this).asCustom(backPopup).show();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Reads the list-mode data: status 1 counts as a real occupant, statuses 0, 3 and 4 are
     * skipped, and any other status counts as fake. Rows with statuses 1, 2, 0, 3 and 5 give 1
     * real and 2 fake.
     */
    private void countSeats() {
        Log.e("Room", "start--" + System.currentTimeMillis());
        int count = 0;
        int fake_seats = 0;
        List<BaseBean> data = seatAdapter.getData();
        for (BaseBean bean : data) {
            for (SeatBean seat : ((SeatListBean) bean).getSeats()) {//判断假人数量
                if (seat.getStatus() == 1) {//真人
                    count++;
                } else if (seat.getStatus() != 3
                        && seat.getStatus() != 4
                ) {
                    if (seat.getStatus() != 0) {
                        fake_seats++;//假人数量
                    }
                }
            }
        }
        room.setNow_number(count);
        room.setNow_fake_number(fake_seats);

        System.currentTimeMillis();

    }

    /**
     * Updates the seat with the given id in whichever adapter is current, then sets the my-seat
     * button from the new state. Any state above 0 counts as having a seat, so state 1 shows the
     * locate button and 0 shows choose-seat.
     */
    private void updateSeatState(int id, int studyOrderId, int state) {
        //座位信息更新
        BaseListAdapter adapter = refreshRoom.getAdapter();
        if (viewMode == 1) {
            List<BaseBean> data = adapter.getData();
            boolean isFind = false;

            for (int i = 0; i < data.size(); i++) {
                SeatListBean item = (SeatListBean) data.get(i);
                for (SeatBean seat : item.getSeats()) {
                    if (seat.getId() == id) {
                        isFind = true;
                        updateSeat(seat, studyOrderId, state);
                        // The whole data set is redrawn because a row item holds ten seats and the
                        // changed seat's adapter position is not tracked.
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
                // Stops the outer scan once the inner loop has found the seat, because the inner
                // break alone would keep scanning rows.
                if (isFind) {
                    break;
                }
            }
        } else {
            List<SeatBean> seatBeans = adapter.getData();
            for (int j = 0; j < seatBeans.size(); j++) {
                SeatBean seat = seatBeans.get(j);
                if (seat.getId() == id) {
                    updateSeat(seat, studyOrderId, state);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }

        updateMySeatButton(state > 0);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_room;
    }

    /**
     * Reads the extras, sets the city background, builds both adapters, starts in list mode and,
     * while a study is in progress, connects to the clock.
     */
    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        StatusBarUtils.setTranslucentForImageView(this, 0, null);

        trackEvent(EventIDConstant.Room_IM);
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                room = (StreetRoomBean) bundle.getSerializable("item");
                // A room_collect value of 1 shows the filled favourite icon; showRoomInfo later
                // refreshes this from the server.
                if (room.getRoom_collect() == 1) {
                    ivCollect.setImageResource(R.drawable.ic_favorites_s);
                    isCollected = true;
                } else {
                    ivCollect.setImageResource(R.drawable.ic_favorites);
                    isCollected = false;
                }
                mPresenter.loadRoomInfo(room.getId());
                studyInfo = (StudyInfoBean) bundle.getSerializable("info");
                // Defaults to 1 when the bundle lacks the key; if the bundle itself is null, the
                // field keeps its default of 0.
                cityId = bundle.getInt("cityId", 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cities 1 to 5 each get their own table background; any other id keeps the layout's
        // default.
        switch (cityId) {
            case 1:
                rlRoom.setBackgroundResource(R.drawable.beijing_table_bg);
                break;

            case 2:
                rlRoom.setBackgroundResource(R.drawable.bangkok_table_bg);
                break;

            case 3:
                rlRoom.setBackgroundResource(R.drawable.tokyo_table_bg);
                break;

            case 4:
                rlRoom.setBackgroundResource(R.drawable.paris_table_bg);
                break;

            case 5:
                rlRoom.setBackgroundResource(R.drawable.newyork_table_bg);
                break;

            default:
                break;
        }

        seatAdapter = new RoomSeatAdapter(this, cityId);
        try {
            // When the room has a positive uid, the seat adapter is told not to show seats;
            // showRoomInfo repeats this for fresh data.
            if (room.getUid() > 0) {
                seatAdapter.setSeatsVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        seatAdapter.setSeatActionListener(new RoomSeatAdapter.SeatActionListener() {
            @Override
            public void onBulletinClick() {
                trackEvent(EventIDConstant.Room_notice_CK);
                try {
                    UserBean u = AppDataStore.getInstance().getUser();
                    // When the current user is the room's uid, the room management screen opens
                    // for a result; otherwise the notice popup opens, and any exception while
                    // checking also falls back to the notice popup.
                    if (room.getUid() == u.getId()) { //店长
                        Intent intent = new Intent(RoomActivity.this, CafesManageActivity.class);
                        intent.putExtra("room", room);
                        startActivityForResult(intent, REQUEST_CODE_CAFES_MANAGE);
                    } else {
                        showNoticePopup();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showNoticePopup();
                }
            }

            @Override
            public void onSeatClick(View v) {
                trackEvent(EventIDConstant.Room_sit_CK);
                if (!SPUtils.getInstance().getBoolean("login_status", false)) {
                    startActivity(new Intent(RoomActivity.this, LoginActivity.class));
                    closeActivity();
                    return;
                }
                try {
                    //座位号
                    SeatBean seat = (SeatBean) v.getTag();
                    // In list mode one click handles every case: your own seat opens the study
                    // screen, a taken seat shows a toast, and an empty seat opens the start popup
                    // with that seat's id.
                    if (seat.getUid() == AppDataStore.getInstance().getUser().getId()) {//我的座位
                        if (studyInfo != null) {
                            isOpeningStudy = true;
                            ConcentrationActivity.start(RoomActivity.this, studyInfo, "RoomActivity");
                        } else {
                            mPresenter.loadStudyState();
                        }
                    } else { //  需要判断座位是否为空
                        if (seat.getUid() > 0) {
                            ToastUtils.showShort("该座位已经有人啦，换一个座位吧");
                        } else {
                            BeforStudyDataResponse response = AppDataStore.getInstance().getBeforeStudyData();
                            if (response != null) {
                                showStartPopup(response, false, seat.getId());
                            } else {
                                mPresenter.loadBeforeStudyData(false, seat.getId());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        gridAdapter = new RoomGridAdapter(this, cityId);
        // Vertical spacing of 15 dp for the grid; setupListMode removes it.
        spaceDecoration = new RoomSpaceDecoration((int) DeviceUtils.dpToPixel(this, 0), (int) DeviceUtils.dpToPixel(this, 15));
        // Makes list mode the initial view and issues the first seat load.
        setupListMode();

        // Only when the activity was started with study info: bind the clock, listen for ticks and
        // create a wake lock that keeps the screen bright; onResume acquires the lock.
        if (studyInfo != null) {
            bindService(new Intent(getApplicationContext(), ClockService.class), clockConnection, Context.BIND_AUTO_CREATE);
            registerTimerReceiver();

            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            if (null != powerManager) {
                wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "WakeLock");
            }
        }

    }

    @Override
    public void showLoading() {
        // Shows the dialog only when it is not already showing, so overlapping requests do not
        // stack calls.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void onRequestComplete() {
    }

    @Override
    public void startIntent(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void onReportSuccess() {
        ToastUtils.showToast("举报成功");
    }

    @Override
    public void showTicketNotEnough() {
        new XPopup.Builder(this)
                .asCustom(new CommonNoticePopup(this, "入场券不足,是否购买?", "取消", "购买", new CommonNoticePopup.CommonNoticeListener() {
                    @Override
                    public void onConfirm() {
                        startActivity(new Intent(RoomActivity.this, StoreActivity.class));
                    }

                    @Override
                    public void onCancel() {

                    }
                }))
                .show();
    }

    @Override
    public void dismissEndingPopup() {
        if (endingPopupView != null) {
            endingPopupView.dismiss();
        }
    }

    @Override
    public void showSeats(boolean showPanel, int pageSize, boolean hasMySeat, List<SeatBean> seats) {
        updateMySeatButton(hasMySeat);
        if (viewMode == 1) {//列表模式
            List<BaseBean> dataList = new ArrayList<>();
            if (seats != null && seats.size() > 0) {
                for (int i = 0; i < (pageSize / 10); i++) {
                    SeatListBean seatList = new SeatListBean(seats.subList(i * 10, (i + 1) * 10));
                    dataList.add(seatList);
                }
            }
            refreshRoom.setData(dataList);
        } else {
            List<SeatBean> dataList = new ArrayList<>();
            if (seats != null && seats.size() > 0) {
                for (int i = 0; i < (pageSize / 10); i++) {
                    dataList.addAll(seats.subList(i * 10, (i + 1) * 10));
                }
            }
            refreshRoom.setData(dataList);
        }
    }

    @Override
    public void onAttentionChanged(int position, boolean isAttention) {
        // The position is an index into the grid data, matching the position passed to follow or
        // unfollow.
        SeatBean seat = (SeatBean) gridAdapter.getData().get(position);
        if (isAttention) {
            seat.setAttention_seat_user(1);
        } else {
            // Unfollowing also clears the mutual-follow flag; following sets only the one-way
            // flag.
            seat.setAttention_each_other(0);
            seat.setAttention_seat_user(0);
        }
        gridAdapter.notifyItemChanged(position);
    }

    @Override
    public void setCollected(boolean isCollected) {
        if (isCollected) {
            ivCollect.setImageResource(R.drawable.ic_favorites_s);
            this.isCollected = true;
            ToastUtils.showToast("收藏成功");
        } else {
            ivCollect.setImageResource(R.drawable.ic_favorites);
            this.isCollected = false;
            ToastUtils.showToast("已取消收藏");
        }
    }

    @Override
    public void showCoinReward(int coins) {
        // The toast shows twice the given amount, so 10 coins reads as 20.
        ToastUtils.showToast("已获得" + (coins * 2) + "金币");
    }

    @Override
    public void showNetworkError() {
        refreshRoom.setNetworkError();
    }

    @Override
    public void onStudyStarted(StudySuccessResponse bean, Map<String, Object> map) {
        startPopupView.dismiss();
        // Marks the started seat as taken by the current user, which also switches the my-seat
        // button to locate mode.
        updateSeatState(bean.getSeat_id(), bean.getStudy_order_id(), 1);

        // This local variable hides the field, so the field keeps its previous value. The map
        // values must have the cast types, or the casts throw ClassCastException.
        StudyInfoBean studyInfo = new StudyInfoBean();
        studyInfo.setOrderId(bean.getStudy_order_id());
        studyInfo.setCity(cityId);
        studyInfo.setRoomId(bean.getRoom_id());
        studyInfo.setSeatId(bean.getSeat_id());
        studyInfo.setStudyTime((Integer) map.get("study_time"));
        studyInfo.setStudiedTime(0);
        studyInfo.setRestTime((Integer) map.get("rest_time"));
        studyInfo.setStudyMode((Integer) map.get("type"));
        studyInfo.setTicketName((String) map.get("ticket_name"));
        studyInfo.setStudyState(1);
        ConcentrationActivity.start(RoomActivity.this, studyInfo, "RoomActivity");
        // Set so that the pause caused by opening the study screen does not start
        // NotificationService.
        isOpeningStudy = true;

        try {
            mPresenter.loadRoomInfo(room.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStudyEnded(boolean finish, int status, EndStudyResponse bean) {
        // The clock service is stopped, the background-noise stop event is posted and the user is
        // marked as not studying before any popup appears.
        stopService(new Intent(this, ClockService.class));
        EventBus.getDefault().post(true, "stop_play_noise");
        AppDataStore.getInstance().getUser().setIs_studying(0);

        if (studyInfo != null) {
            int restTime = studyInfo.getRestedTime() / 60;
            int totalRestTime = studyInfo.getTotalRestTime();
            studyInfo.setStudyState(status);

            // A new ending popup replaces endingPopupView only when there is none yet, or when isShow()
            // returns false on the current one.
            if (endingPopupView == null || !endingPopupView.isShow()) {
                endingPopupView = new XPopup.Builder(this)
                        .asCustom(new ConcentrationEndingPopup(this, studyInfo.getCity(), studyInfo.getStudyState(), bean, new ConcentrationEndingPopup.EndingListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm(View view) {
                                //submit report
                                Map<String, Object> map = new HashMap<>();
                                map.put("study_order_id", studyInfo.getOrderId());
                                map.put("desc", view.getTag());
                                // The tapped option's tag is sent as the report description.
                                mPresenter.submitReport(map);
                            }

                            @Override
                            public void onDoubleCoins(int coins) {
                                // The presenter's coin result comes back through showCoinReward.
                                mPresenter.receiveCoins(coins, studyInfo.getOrderId());
                            }

                            @Override
                            public void onDismiss() {
                                // The activity closes only after the ending popup is dismissed,
                                // and only when finish was requested.
                                if (finish)
                                    closeActivity();
                            }
                        }))
                        .show();
            }
        } else {
            // Without study info there is no popup, so a requested finish closes at once.
            if (finish) {
                closeActivity();
            }
        }
    }

    @Override
    public void startConcentration(UserStartStateResponse bean) {
        ConcentrationActivity.startFromResponse(RoomActivity.this, bean, false, "RoomActivity");
        // Set so that the next onPause skips background handling.
        isOpeningStudy = true;
    }

    @Override
    public void onStudyDataLoaded(boolean isRoom, BeforStudyDataResponse bean, int id) {
        showStartPopup(bean, isRoom, id);
    }

    @Override
    public void onTagChecked(TagBean bean, boolean isSuccess) {
        if (bean != null && isSuccess) {
            if (startPopup != null) {
                startPopup.addTag(bean);
            }
        }
    }

    @Override
    public void onTagUnchecked(TagBean bean, boolean isSuccess) {
        if (isSuccess) {
            if (startPopup != null) {
                startPopup.removeTag(bean);
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRoomComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onComeOnSuccess(String msg, int position) {
        ((SeatBean) gridAdapter.getData().get(position)).setExist_comeon(1);
        gridAdapter.notifyItemChanged(position);
        ToastUtils.showShort(msg);
    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The room info is reloaded so that edits made in the management screen appear in the
        // bulletin and seat visibility.
        if (requestCode == REQUEST_CODE_CAFES_MANAGE) {
            try {
                mPresenter.loadRoomInfo(room.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Result code 8877 carries an "info" extra; for a study outside states 3 and 4 this
        // repeats the clock, receiver and wake-lock setup from initData.
        if (requestCode == 8877) {
            try {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    studyInfo = (StudyInfoBean) bundle.getSerializable("info");
                    if (studyInfo != null && (studyInfo.getStudyState() != 3 && studyInfo.getStudyState() != 4)) {
                        bindService(new Intent(getApplicationContext(), ClockService.class), clockConnection, Context.BIND_AUTO_CREATE);
                        registerTimerReceiver();
                        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
                        if (null != powerManager) {
                            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "WakeLock");
                        }
                    } else if (studyInfo.getStudyState() == 3 || studyInfo.getStudyState() != 4) {
                        stopService(new Intent(this, NotificationService.class));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void registerTimerReceiver() {
        // The receiver object is reused, so repeated registration never creates a second instance.
        if (timerReceiver == null) {
            timerReceiver = new TimerReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dortanor.studylounge.clock");
        // The flags overload exists from API 26; from API 33 RECEIVER_NOT_EXPORTED limits delivery
        // to broadcasts sent from inside this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(timerReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(timerReceiver, filter);
        }
        // Cleared so that onResume does not register the receiver a second time.
        isTimerPaused = false;
    }


    @Override
    protected void onDestroy() {
        try {
            // onPause already unregisters the receiver but keeps the reference, so
            // unregisterReceiver here can throw IllegalArgumentException; the catch branch still
            // drops both references.
            if (isClockBound) {
                unbindService(clockConnection);
            }
            if (timerReceiver != null) {
                unregisterReceiver(timerReceiver);
                timerReceiver.clearAbortBroadcast();
            }
            clockConnection = null;
            timerReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
            clockConnection = null;
            if (timerReceiver != null) {
                timerReceiver.clearAbortBroadcast();
            }
            timerReceiver = null;
        }
        // The shared player and goods in AppDataStore are reset when the room closes.
        AppDataStore.getInstance().setPlayer(null);
        AppDataStore.getInstance().setGoods(new ArrayList<>());
        super.onDestroy();
    }


    @Override
    public void showRoomInfo(StreetRoomBean bean) {
        // The room is replaced before the adapter and icon updates, so later clicks and reloads
        // use the fresh id and uid.
        room = bean;
        try {
            if (bean.getUid() > 0) {
                seatAdapter.setSeatsVisible(false);
            }
            // The room name is shown as the bulletin header of the seat list.
            seatAdapter.setBulletin(bean.getRoom_name());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bean.getRoom_collect() == 1) {
            ivCollect.setImageResource(R.drawable.ic_favorites_s);
            isCollected = true;
        } else {
            ivCollect.setImageResource(R.drawable.ic_favorites);
            isCollected = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // The binding and the receiver are released on every pause; isTimerPaused tells
            // onResume to restore them.
            if (isClockBound) {
                unbindService(clockConnection);
                isClockBound = false;
            }
            if (timerReceiver != null) {
                isTimerPaused = true;
                unregisterReceiver(timerReceiver);
                timerReceiver.clearAbortBroadcast();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Releases the lock that onResume acquired.
        if (wakeLock != null) {
            wakeLock.release();
        }

        // Runs only when the user leaves the app, not when opening the study screen or going back.
        // Mode 2 starts the notification service with 0 and records the time of leaving. Mode 1
        // during state 2 or 7 passes the remaining rest: rest time 5 minutes with 100 seconds
        // rested gives 200 seconds. Any other active study sets needRefresh.
        if (!isOpeningStudy && !isBackPressed) {
            if (studyInfo != null) {
                if (studyInfo.getStudyMode() == 2) {
                    startNotificationService(0);
                    SPUtils.getInstance().put("study_leave_app_time", System.currentTimeMillis());
                } else if (studyInfo.getStudyMode() == 1
                        && (studyInfo.getStudyState() == 2 || studyInfo.getStudyState() == 7)) {
                    if (studyInfo.getRestTime() * 60 - studyInfo.getRestedTime() > 0) {
                        startNotificationService((studyInfo.getRestTime() * 60 - studyInfo.getRestedTime()));
                    }
                } else {
                    needRefresh = true;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Reloads seats on every resume after the first, so changes made elsewhere appear.
            if (hasResumed) {
                mPresenter.loadSeats(room.getId(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        hasResumed = true;
        // Rebinds only after a pause actually unregistered the receiver and while the study is
        // outside states 3 and 4.
        if (isTimerPaused && studyInfo != null && studyInfo.getStudyState() != 3 && studyInfo.getStudyState() != 4) {
            bindService(new Intent(getApplicationContext(), ClockService.class), clockConnection, Context.BIND_AUTO_CREATE);
            registerTimerReceiver();
        }
        if (wakeLock != null) {
            wakeLock.acquire();
        }
        isOpeningStudy = false;
        isBackPressed = false;
        // When the notification service ran while away, a timed-out mode 2 study is completed with
        // type 3 in state 1 and type 4 otherwise, while mode 1 reloads the state. The service is
        // stopped in every case; without it, a pending needRefresh triggers one state reload.
        if (NotificationService.isRunning) {
            if (studyInfo != null) {
                if (studyInfo.getStudyMode() == 2) {
                    if (NotificationService.isTimeout) {
                        submitComplete(studyInfo.getStudyState() == 1 ? 3 : 4);
                    }
                } else if (studyInfo.getStudyMode() == 1) {
                    mPresenter.loadStudyState();
                }
            }
            stopService(new Intent(this, NotificationService.class));
        } else if (needRefresh) {
            needRefresh = false;
            mPresenter.loadStudyState();
        }
    }
}

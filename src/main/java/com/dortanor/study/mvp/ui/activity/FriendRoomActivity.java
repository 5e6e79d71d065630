/*
 * Shows a friend's study room as seats, either as a list of two-seat rows or as a grid, and lets
 * the signed-in user take a seat, start a focus session, follow seat holders, share, rank and
 * favourite the room. Requests go through the injected presenter, and results come back through
 * the FriendRoomView callbacks, which rewrite the seat rows, the room bean and the popups. When a
 * session object is present the activity binds ClockService and receives its tick broadcasts,
 * which advance the shared studyInfo counters. Pausing releases the binding, receiver and wake
 * lock and may start NotificationService; resuming rebinds and reconciles the session with that
 * service.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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
import com.dortanor.study.module.contract.FriendRoomContract.FriendRoomView;
import com.dortanor.study.di.component.DaggerFriendRoomComponent;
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
import com.dortanor.study.mvp.presenter.FriendRoomPresenter;
import com.dortanor.study.mvp.ui.adapter.BaseListAdapter;
import com.dortanor.study.mvp.ui.adapter.RoomSeatAdapter;
import com.dortanor.study.mvp.ui.adapter.RoomSeatAdapter2;
import com.dortanor.study.mvp.ui.adapter.SeatAdapter;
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
import com.dortanor.study.service.ClockService;
import com.dortanor.study.service.NotificationService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 好友咖啡厅
 */
public class FriendRoomActivity extends BaseStudyActivity<FriendRoomPresenter> implements FriendRoomView {
    /**
     * Request code for the room management screen opened from the bulletin; onActivityResult
     * reloads the room when that screen returns, whatever its result code.
     */
    public static final int CAFES_MANAGE_REQUEST_CODE = 1022;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.ll_seat)
    LinearLayout llSeat;
    @BindView(R.id.iv_exit)
    ImageView ivExit;
    @BindView(R.id.is_list)
    BaseSmartRefreshLayout seatList;
    @BindView(R.id.ll_shutDown)
    LinearLayout llShutDown;
    @BindView(R.id.iv_room_close)
    ImageView ivRoomClose;
    @BindView(R.id.iv_rank)
    ImageView ivRank;
    /**
     * Both adapters are built once in initData and swapped on the same refresh layout;
     * updateSeatCounts and scrollToMySeat always read the list adapter's data, even in grid mode.
     */
    private RoomSeatAdapter2 seatListAdapter;
    private SeatAdapter seatGridAdapter;
    @BindView(R.id.iv_mySeat)
    ImageView ivMySeat;
    /**
     * 1 while the list adapter is attached, 2 for the grid; the switch button and scrollToMySeat
     * branch on it.
     */
    private int listMode = 1;
    /**
     * 1 makes the my-seat button scroll to the user's seat, 2 makes it open the start popup in
     * room mode; set only by updateMySeatIcon.
     */
    private int mySeatMode = 1;
    /**
     * Mirrors the favourite icon; the collect button sends its negation to the presenter and
     * onCollectChanged stores the outcome.
     */
    private boolean collected = false;
    private StreetRoomBean room;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_seat)
    TextView tvSeat;
    int cityId;
    /**
     * Current session, or null when the room was opened without one; ticks, pause and resume logic
     * all read it, and the clock binding is only set up where it is non-null.
     */
    private StudyInfoBean studyInfo;
    ConcentrationStartPopup startPopup;
    BasePopupView endingPopup;
    /**
     * Set just before opening the concentration screen so the following onPause treats the user as
     * staying in the session and starts no notification service; cleared in onResume.
     */
    boolean launchingConcentration = false;
    /**
     * Set by onPause when a session exists but no notification service is started for it; onResume
     * then reloads the user's start state once.
     */
    boolean refreshOnResume = false;
    /**
     * False until the first onResume, which skips the seat reload because initData already
     * requested the page.
     */
    boolean hasResumed=false;
    /**
     * Set while backing out so onPause skips its background handling; reset in onResume and when
     * the leave prompt is cancelled.
     */
    boolean exiting = false;
    PowerManager.WakeLock wakeLock;
    ClockService clockService;
    /**
     * True only between onServiceConnected and an unbind or disconnect; both unbindService calls
     * are guarded by it.
     */
    private boolean clockBound = false;
    /**
     * Set when onPause unregisters the receiver; onResume rebinds and re-registers only while it
     * is true, and onActivityResult clears it after rebinding itself so resume does not register
     * twice.
     */
    private boolean clockReleased = false;
    private TimerReceiver timerReceiver = null;
    /**
     * onServiceConnected fills clockService from the service's binder; the tick cases that call
     * into the clock use that reference.
     */
    private ServiceConnection clockConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            clockBound = true;
            ClockService.ClockBinder binder = (ClockService.ClockBinder) service;
            clockService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            clockBound = false;
        }
    };

    /**
     * Handles one broadcast from ClockService: types 1 and 2 add a second to the studied time, and
     * 2 also restarts the clock's count-up from that total; 4 adds a rested second, 7 adds a
     * kick-out second, 5 ends the session and 6 reports completion type 4. Any other type,
     * including the 0 that TimerReceiver uses when the extra is missing, does nothing. The
     * receiver is registered only where studyInfo is non-null.
     */
    private void handleClockTick(int type, long timestamp) {
        switch (type) {
            case 1:
                this.studyInfo.setStudiedTime(this.studyInfo.getStudiedTime() + 1);
                break;
            case 2:
                this.studyInfo.setStudiedTime(this.studyInfo.getStudiedTime() + 1);
                syncStudiedTime();
                break;
            case 4:
                this.studyInfo.setRestedTime(this.studyInfo.getRestedTime() + 1);
                break;
            case 5:
                // In state 2 the room is exited for the order; in state 7 requestUseGoods reports
                // goods id 3 with the tool time used; any other state only marks the end.
                // setStudyFinished then runs in every case.
                if (this.studyInfo.getStudyState() == 2) {
                    mPresenter.exitRoom(this.studyInfo.getOrderId(), 0);
                } else if (this.studyInfo.getStudyState() == 7) {
                    requestUseGoods(3, this.studyInfo.getUseToolTime(), 0, false);
                }
                setStudyFinished();
                break;
            case 6:
                Log.e("xxx", "room activity STUDY_KICK_OUT");
                completeStudy(4);
                break;
            case 7:
                this.studyInfo.setKickOutTime(this.studyInfo.getKickOutTime() + 1);
                break;
        }
    }

    /**
     * Writes a seat change into the bean in place: state 1 fills uid, order and sex from the
     * signed-in user, 2 only changes status, and every other value, 0 included, empties the seat
     * back to zeros.
     */
    private void updateSeatState(SeatBean seatBean, int studyOrderId, int state) {
        if (state == 1) {
            //占座
            seatBean.setUid(AppDataStore.getInstance().getUser().getId());
            seatBean.setStudy_order_id(studyOrderId);
            seatBean.setStatus(state);
            seatBean.setSex(AppDataStore.getInstance().getUser().getSex());
        } else if (state == 2) {
            //只更新状态
            seatBean.setStatus(state);
        } else {
            //离座
            seatBean.setUid(0);
            seatBean.setStudy_order_id(0);
            seatBean.setStatus(0);
            seatBean.setSex(0);
        }
    }


    //上报专注结束
    private void completeStudy(int completeType) {
        // Sends the order with its planned study and rest times; finishStudy is always told this
        // is a finishing call and receives completeType unchanged, which is 3 or 4 at every call
        // site.
        Map<String, Object> data = new HashMap<>();
        data.put("complete_type", completeType);
        data.put("study_order_id", studyInfo.getOrderId());
        data.put("study_time", studyInfo.getStudyTime());
        data.put("rest_time", studyInfo.getRestTime());
        boolean isFinish = true;
        mPresenter.finishStudy(data, isFinish, completeType);
    }

    /**
     * These extra keys must match the ones read in readIntentExtras: item, cityId and info.
     */
    public static void launch(Context context, StreetRoomBean streetRoomBean, int cityId, StudyInfoBean info) {
        Intent intent = new Intent(context, FriendRoomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", streetRoomBean);
        bundle.putInt("cityId", cityId);
        bundle.putSerializable("info", info);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Reads what launch stored. The room is cast and used before info and cityId are read, so an
     * exception while reading the room, which the catch swallows, leaves studyInfo null and cityId
     * at 0. cityId falls back to 1 when only that key is absent.
     */
    private void readIntentExtras() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                room = (StreetRoomBean) bundle.getSerializable("item");
                if (room.getRoom_collect() == 1) {
                    ivCollect.setImageResource(R.drawable.ic_favorites_s);
                    collected = true;
                } else {
                    ivCollect.setImageResource(R.drawable.ic_favorites);
                    collected = false;
                }
                // Requests fresh room data; onRoomLoaded later replaces room and reapplies the
                // favourite icon set just above.
                mPresenter.loadStreetRoom(room.getId());
                studyInfo = (StudyInfoBean) bundle.getSerializable("info");
                cityId = bundle.getInt("cityId", 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.fullScreen(this);
        EventBus.getDefault().register(this);
        // Extras must be read before showSeatListView, which needs room for the first seat request
        // and studyInfo for seat taps.
        readIntentExtras();
        // Adapters must exist before showSeatListView attaches the list one and sets its listener.
        seatListAdapter = new RoomSeatAdapter2(this);
        seatGridAdapter = new SeatAdapter(this);
        seatList.setLayoutManager(new LinearLayoutManager(this));
        showSeatListView();
        setRefreshListeners();
        //如果有专注信息，开启观察者
        if (studyInfo != null) {
            // The binding goes through clockConnection, whose onServiceConnected sets clockBound
            // so onPause can release it.
            Intent mIntent = new Intent(getApplicationContext(), ClockService.class);
            bindService(mIntent, clockConnection, BIND_AUTO_CREATE);
            registerTimerReceiver();

            // The screen-bright lock is only created here and in onActivityResult; onResume
            // acquires it and onPause releases it, so it is held just while the room is in the
            // foreground.
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (null != powerManager) {
                wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "WakeLock");
            }
        }
    }

    /**
     * State 8 marks the session as ended locally, and the clock then starts a 120 second kick-out
     * countdown (2 * 60 seconds).
     */
    private void setStudyFinished() {
        studyInfo.setStudyState(8);
        clockService.startKickOutCountdown(2 * 60);
    }

    /**
     * Takes the clock out of resting and restarts its count-up from the locally counted studied
     * time, so service and activity agree after each type 2 tick.
     */
    private void syncStudiedTime() {
        clockService.setResting(false);
        clockService.startStudyCountUp(studyInfo.getStudiedTime());
    }

    /**
     * Finds the row holding the signed-in user's seat; the break leaves only the inner loop, so
     * the last matching row wins, and with no match the position stays 0. List mode scrolls one
     * item further than the row index, e.g. row 3 scrolls to 4, while grid mode uses it as is.
     */
    private void scrollToMySeat() {
        UserBean user = AppDataStore.getInstance().getUser();
        int position = 0;
        try {
            for (int i = 0; i < seatListAdapter.getData().size(); i++) {
                SeatListBean seatListBean = (SeatListBean) seatListAdapter.getData().get(i);
                for (int j = 0; j < seatListBean.getSeats().size(); j++) {
                    if (((SeatBean) seatListBean.getSeats().get(j)).getUid() == user.getId()) {
                        position = i;
                        break;
                    }
                }
            }
            if (listMode == 1) {
                seatList.scrollToPosition(position + 1);
            } else {
                seatList.scrollToPosition(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a goods use for the current order: goodsId, num as time and keep as use_type; useOne
     * is passed to the presenter unchanged.
     */
    private void requestUseGoods(int goodsId, int num, int keep, boolean useOne) {
        Map<String, Object> data = new HashMap<>();
        data.put("study_order_id", studyInfo.getOrderId());
        data.put("goods_id", goodsId);
        data.put("time", num);
        data.put("use_type", keep);
        mPresenter.updateRoomSettings(data, useOne);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_friendroom;
    }

    /**
     * Shows 25 placeholder rows of two empty seats before the real page arrives. All rows share
     * one list holding the same two beans, so the placeholder seats are identical; onSeatsLoaded
     * replaces them with real rows.
     */
    private void fillEmptySeats() {
        List<BaseBean> datas = new ArrayList<>();
        List<SeatBean> infos = new ArrayList<>();
        for (int j = 0; j < 2; j++) {
            SeatBean bean = new SeatBean();
            infos.add(bean);
        }
        for (int i = 0; i < 25; i++) {
            SeatListBean bean = new SeatListBean(infos);
            datas.add(bean);
        }
        seatList.setData(datas);
    }

    /**
     * Pull-to-refresh reloads only the seat page, while the reload listener reloads both seats and
     * the room. Exceptions, such as a null room, are printed and ignored.
     */
    private void setRefreshListeners() {
        seatList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                try {
                    mPresenter.loadSeatPage(room.getId(), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Left empty; showSeatListView turns load more off.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
        seatList.setReloadListener(new BaseSmartRefreshLayout.ReloadListener() {
            @Override
            public void onReload() {
                try {
                    mPresenter.loadSeatPage(room.getId(), true);
                    mPresenter.loadStreetRoom(room.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Switches to list mode: attaches the list adapter, enables pull-to-refresh only, clears the
     * grid's top padding, shows placeholders and requests the seats again.
     */
    private void showSeatListView() {
        listMode = 1;
        seatList.setAdapter(seatListAdapter);
        seatList.setEnableLoadMore(false);
        seatList.setEnableRefresh(true);
        seatList.setPadding(0, 0, 0, 0);
        fillEmptySeats();
        try {
            mPresenter.loadSeatPage(room.getId(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener is set on each switch to list mode, replacing the previous one.
        seatListAdapter.setSeatActionListener(new RoomSeatAdapter.SeatActionListener() {
            @Override
            public void onBulletinClick() {
                try {
                    UserBean user = AppDataStore.getInstance().getUser();
                    // Only the room owner, matched by uid, may open the management screen; others,
                    // and any failure such as a missing user, get the notice popup.
                    if (room.getUid() == user.getId()) {
                        //名称设置
                        Intent intent = new Intent(FriendRoomActivity.this, CafesManageActivity.class);
                        intent.putExtra("room", room);
                        startActivityForResult(intent, CAFES_MANAGE_REQUEST_CODE);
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
                // Signed-out users go to login and this room closes; the same gate guards
                // attention, share, favourite and my-seat.
                if (!SPUtils.getInstance().getBoolean("login_status", false)) {
                    startActivity(new Intent(FriendRoomActivity.this, LoginActivity.class));
                    killMyself();
                    return;
                }
                try {
                    // The seat bean is carried as the view's tag. Own seat: open the session
                    // directly if one is known, otherwise ask for the start state and let
                    // onStartStateLoaded open it. A seat with a positive uid belongs to someone
                    // else. Uid 0 or less is free and leads to the start popup in seat mode.
                    SeatBean seatInfo = (SeatBean) v.getTag();
                    if (seatInfo.getUid() == AppDataStore.getInstance().getUser().getId()) {
                        if (studyInfo != null) {
                            //直接跳转到我的座位专注
                            launchingConcentration = true;
                            FriendConcentrationActivity.start(FriendRoomActivity.this, studyInfo, "FriendRoomActivity");
                        } else {
                            //查询专注状态，并跳转
                            mPresenter.loadUserStartState();
                        }
                    } else if (seatInfo.getUid() > 0) {
                        //提示被占
                        ToastUtils.showShort("该座位已经有人啦，换一个座位吧");
                    } else {
                        // Cached pre-study data opens the popup at once; otherwise the presenter
                        // loads it and onStartDataLoaded opens the popup with the same seat target
                        // and false for seat mode.
                        BeforStudyDataResponse data = AppDataStore.getInstance().getBeforeStudyData();
                        if (data != null) {
                            showStartPopup(data, false, seatInfo.getId());
                        } else {
                            mPresenter.loadBeforeStudyData(false, seatInfo.getId());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * needTag true sets mode 1 with the locate-me icon and label; false sets mode 2 with the
     * choose-seat icon. Called with the server's flag on each seat load and with status > 0 after
     * a local seat change.
     */
    private void updateMySeatIcon(boolean needTag) {
        if (needTag) {
            mySeatMode = 1;
            ivMySeat.setImageResource(R.drawable.position_me);
            tvSeat.setText(getResources().getString(R.string.position_me));
        } else {
            mySeatMode = 2;
            ivMySeat.setImageResource(R.drawable.ic_learn);
            tvSeat.setText(getResources().getString(R.string.choose_seat));
        }
    }

    /**
     * Switches to grid mode; refresh and load-more settings stay as the list view left them, and a
     * 100 dp top padding is added that showSeatListView removes again.
     */
    private void showSeatGridView() {
        listMode = 2;
        seatList.setAdapter(seatGridAdapter);
        seatGridAdapter.setListener(new SeatAdapter.SeatActionListener() {
            @Override
            public void onSeatTap(SeatBean seat) {
                // Own and occupied seats behave as in list mode; a free seat does nothing here, as
                // seats are taken through onAddClick.
                if (seat.getUid() == AppDataStore.getInstance().getUser().getId()) {
                    if (studyInfo != null) {
                        //直接跳转到我的座位专注
                        launchingConcentration = true;
                        FriendConcentrationActivity.start(FriendRoomActivity.this, studyInfo, "FriendRoomActivity");
                    } else {
                        //查询专注状态，并跳转
                        mPresenter.loadUserStartState();
                    }
                } else if (seat.getUid() > 0) {
                    ToastUtils.showShort("该座位已经有人啦，换一个座位吧");
                }
            }

            @Override
            public void onPositionClick(SeatBean seat, int row, int column) {
                // attention_seat_user 0 leads to lockSeat and any other value to unlockSeat, both
                // with the seat holder's uid and the grid coordinates.
                if (seat.getAttention_seat_user() == 0) {
                    mPresenter.lockSeat(seat.getUid(), row, column);
                } else {
                    mPresenter.unlockSeat(seat.getUid(), row, column);
                }
            }

            @Override
            public void onAddClick(SeatBean seat) {
                try {
                    BeforStudyDataResponse data = AppDataStore.getInstance().getBeforeStudyData();
                    if (data != null) {
                        showStartPopup(data, false, seat.getId());
                    } else {
                        mPresenter.loadBeforeStudyData(false, seat.getId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAttentionClick(SeatBean seat, int row, int column) {
                if (!SPUtils.getInstance().getBoolean("login_status", false)) {
                    startActivity(new Intent(FriendRoomActivity.this, LoginActivity.class));
                    killMyself();
                    return;
                }
                // Sends the seat holder's uid and order with the grid coordinates.
                mPresenter.submitSeatAction(seat.getUid(), seat.getStudy_order_id(), row, column);
            }
        });
        // dpToPixel returns a float that is truncated to int; e.g. at density 3 the padding is 300
        // px.
        seatList.setPadding(0, (int) DeviceUtils.dpToPixel(this, 100.0F), 0, 0);

        try {
            mPresenter.loadSeatPage(room.getId(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * prepareShare runs before the share action is built; the callbacks are empty, so outcomes are
     * not reported to the user.
     */
    private void shareImage(SHARE_MEDIA platform, Bitmap bitmap) {
        prepareShare();
        UMImage image = new UMImage(this, bitmap);
        new ShareAction(this)
                .setPlatform(platform)
                .withMedia(image)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .share();
    }

    /**
     * Counts are refreshed first because the popup is given the room bean whose current and other
     * numbers updateSeatCounts writes.
     */
    private void showNoticePopup() {
        updateSeatCounts();
        new XPopup.Builder(this)
                .asCustom(new NoticePopup(this, new NoticePopup.NoticeListener() {
                    @Override
                    public void onReport() {
                        try {
                            // onReport asks the presenter to reset the seats of this room.
                            mPresenter.resetSeat(room.getId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, room))
                .show();
    }

    /**
     * 开始专注弹窗
     *
     * @param target 房间号，或座位号
     */
    private void showStartPopup(BeforStudyDataResponse beforeData, boolean type, int target) {
        // type true is room mode: the form gets room_id and goes to startStudy; false is seat
        // mode: it gets seat_id and goes to submitStudyForm. The popup is kept in startPopup so
        // tag results and onStudyStarted can reach it.
        startPopup = new ConcentrationStartPopup(this, beforeData, new ConcentrationStartPopup.StartListener() {
            @Override
            public void onTagClick(TagBean tag) {
                mPresenter.selectTag(tag);
            }

            @Override
            public void onWhiteListClick() {
                Intent intent = new Intent(FriendRoomActivity.this, WhiteListActivity.class);
                startActivity(intent);
            }

            @Override
            public void onStart(Map<String, Object> data) {
                if (type) {
                    data.put("room_id", target);
                    //房间模式
                    mPresenter.startStudy(data);
                } else {
                    data.put("seat_id", target);
                    mPresenter.submitStudyForm(data);
                }
            }

            @Override
            public void onAddTag(String tag) {
                mPresenter.searchTag(tag);
            }

            @Override
            public void onCancel() {

            }
        });
        new XPopup.Builder(this)
                .asCustom(startPopup)
                .show();
    }

    /**
     * Tallies the list adapter's seats: status 1 adds to now_number, 0, 3 and 4 are skipped, and
     * any other status adds to now_fake_number. E.g. statuses 1, 1, 2, 0, 5 give 2 and 2. The
     * local seatList hides the field of the same name in this loop.
     */
    private void updateSeatCounts() {
        int total = 0;
        int bullet = 0;
        for (BaseBean bean : seatListAdapter.getData()) {
            SeatListBean seatList = (SeatListBean) bean;
            for (SeatBean sBean : seatList.getSeats()) {
                int state = sBean.getStatus();
                if (state == 1) {
                    total += 1;
                } else if (state == 3 || state == 4 || state == 0) {
                    //不计数
                } else {
                    bullet += 1;
                }
            }
        }
        room.setNow_number(total);
        room.setNow_fake_number(bullet);
    }

    /**
     * Works on whichever adapter is attached. The first seat whose id matches is updated, the
     * whole adapter is redrawn and the flag stops the outer loop too. The my-seat icon follows
     * status even if no seat matched: any status above 0 switches it to locate-me.
     */
    private void applySeatChange(int seatId, int orderId, int status) {
        BaseListAdapter adapter = seatList.getAdapter();
        List<BaseBean> datas = adapter.getData();
        boolean finished = false;
        for (int i = 0; i < datas.size(); i++) {
            SeatListBean seatListBean = (SeatListBean) datas.get(i);
            for (SeatBean bean : seatListBean.getSeats()) {
                if (bean.getId() == seatId) {
                    //更新状态
                    updateSeatState(bean, orderId, status);
                    finished = true;
                    adapter.notifyDataSetChanged();
                    break;

                }
            }
            if (finished) break;
        }

        updateMySeatIcon(status > 0);
    }

    @Override
    public void showLoading() {
        // Shows the base class dialog only when it exists and is not already up, so repeated calls
        // are no-ops while it shows.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onCollectChanged(boolean collect) {
        // The icon and flag change only on the presenter's answer, not at tap time.
        if (collect) {
            ivCollect.setImageResource(R.drawable.ic_favorites_s);
            collected = true;
            ToastUtils.showToast("收藏成功");
        } else {
            ivCollect.setImageResource(R.drawable.ic_favorites);
            collected = false;
            ToastUtils.showToast("已取消收藏");
        }
    }

    @Override
    public void onAttentionChanged(int row, int column, boolean isAttention) {
        try {
            // Grid data is indexed with column for the row bean and row for the seat inside it; an
            // index out of range is caught and ignored. Unfollowing also clears the mutual flag.
            SeatBean seat = (SeatBean) ((SeatListBean) seatGridAdapter.getData().get(column)).getSeats().get(row);
            if (isAttention) {
                seat.setAttention_seat_user(1);
            } else {
                seat.setAttention_each_other(0);
                seat.setAttention_seat_user(0);
            }
            // Redraws only the bean holding that seat.
            seatGridAdapter.notifyItemChanged(column);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStartDataLoaded(boolean alone, BeforStudyDataResponse data, int target) {
        // alone is passed as the popup's type, so true starts in room mode with target as the room
        // id.
        showStartPopup(data, alone, target);
    }

    public void registerTimerReceiver() {
        // A single receiver instance is reused across pause and resume.
        if (null == timerReceiver) {
            timerReceiver = new TimerReceiver();
        }
        IntentFilter filter = new IntentFilter();
        // This action must match the check in TimerReceiver. The flags overload exists from API 26;
        // from API 33, as the receiver is not exported, only broadcasts from this app reach it.
        filter.addAction("com.dortanor.studylounge.clock");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(timerReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(timerReceiver, filter);
        }
    }

    @Override
    public void showComeOnTip(String message, int column, int row) {
        try {
            // Same column then row lookup as onAttentionChanged; exist_comeon is set to 1 before
            // the item is redrawn and the message shown.
            SeatBean seat = (SeatBean) ((SeatListBean) seatGridAdapter.getData().get(column)).getSeats().get(row);
            seat.setExist_comeon(1);
            seatGridAdapter.notifyItemChanged(column);
            ToastUtils.showShort(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSeatsLoaded(boolean me, int total, boolean extra, List<SeatBean> data) {
        updateMySeatIcon(extra);
        List<BaseBean> datas = new ArrayList<>();
        if (null != data && data.size() > 0) {
            int num = total / 2;
            for (int i = 0; i < num; i++) {
                List<SeatBean> infos = data.subList(i * 2, (i + 1) * 2);
                SeatListBean bean = new SeatListBean(infos);
                datas.add(bean);
            }
        }
        seatList.setData(datas);
    }

    @Override
    public void showNetworkError() {
        seatList.setNetworkError();
    }

    @Override
    public void onStartStateLoaded(UserStartStateResponse resp) {
        // launchingConcentration is set after the start call; it still precedes the onPause that
        // the new screen causes.
        FriendConcentrationActivity.startWithState(this, resp, false, "FriendRoomActivity");
        launchingConcentration = true;
    }

    @Override
    public void onTagSelected(TagBean bean, boolean picked) {
        // Tags reach the popup only when the bean is non-null, the presenter marks it picked and
        // the popup exists.
        if (bean != null && picked) {
            if (startPopup != null) {
                startPopup.addTag(bean);
            }
        }
    }

    @Override
    public void onTagDeselected(TagBean bean, boolean picked) {
        if (picked) {
            if (startPopup != null) {
                startPopup.removeTag(bean);
            }
        }
    }

    @Override
    public void killMyself() {
        // Posts the user with tag refreshUserinfo before finishing, so subscribers can reload the
        // user; every login gate also goes through here.
        EventBus.getDefault().post("user", "refreshUserinfo");
        finish();
    }

    @OnClick({R.id.iv_room_close, R.id.iv_exit, R.id.iv_share, R.id.iv_switch, R.id.iv_rank, R.id.iv_collect, R.id.iv_mySeat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_room_close:
                // Toggles the collapsible panel and flips its arrow icon.
                if (llShutDown.getVisibility() == View.VISIBLE) {
                    llShutDown.setVisibility(View.GONE);
                    ivRoomClose.setImageResource(R.drawable.ic_open_up);
                } else {
                    llShutDown.setVisibility(View.VISIBLE);
                    ivRoomClose.setImageResource(R.drawable.ic_shut_down);
                }
                break;
            case R.id.iv_exit:
                // Goes through onBackPressed so an active session gets the leave prompt.
                onBackPressed();
                break;
            case R.id.iv_share:
                trackEvent(EventIDConstant.Room_share_CK);
                if (!SPUtils.getInstance().getBoolean("login_status", false)) {
                    startActivity(new Intent(this, LoginActivity.class));
                    killMyself();
                    return;
                }

                new XPopup.Builder(this)
                        .asCustom(new SharePopup(this, room, cityId, new SharePopup.OnShareListener() {
                            @Override
                            public void onWeChatShare(Bitmap bitmap) {
                                shareImage(SHARE_MEDIA.WEIXIN, bitmap);
                            }

                            @Override
                            public void onQqShare(Bitmap bitmap) {
                                shareImage(SHARE_MEDIA.QQ, bitmap);
                            }
                        }))
                        .show();
                break;
            case R.id.iv_switch:
                if (listMode == 1) {
                    showSeatGridView();
                } else {
                    showSeatListView();
                }
                break;
            case R.id.iv_rank:
                Intent intent = new Intent(FriendRoomActivity.this, RankingActivity.class);
                intent.putExtra("roomId", room.getId());
                startActivity(intent);
                break;
            case R.id.iv_collect:
                //收藏
                if (!SPUtils.getInstance().getBoolean("login_status", false)) {
                    startActivity(new Intent(this, LoginActivity.class));
                    killMyself();
                    return;
                }
                // Asks for the opposite of the current state; the icon changes only in
                // onCollectChanged.
                mPresenter.toggleCollect(!collected, room.getId());
                break;
            case R.id.iv_mySeat:
                //我的座位
                if (!SPUtils.getInstance().getBoolean("login_status", false)) {
                    startActivity(new Intent(this, LoginActivity.class));
                    killMyself();
                    return;
                }
                // Mode 1 scrolls to the user's seat; mode 2 opens the start popup in room mode,
                // with the room id as target.
                if (mySeatMode == 1) {
                    scrollToMySeat();
                } else {
                    try {
                        BeforStudyDataResponse data = AppDataStore.getInstance().getBeforeStudyData();
                        if (data != null) {
                            showStartPopup(data, true, room.getId());
                        } else {
                            mPresenter.loadBeforeStudyData(true, room.getId());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields here; until it runs they are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // When onPause has already unregistered the receiver, unregisterReceiver throws
        // IllegalArgumentException; the catch then repeats the cleanup so the references are still
        // dropped.
        try {
            if (clockBound) {
                unbindService(clockConnection);
            }
            if (null != timerReceiver) {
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

        // Clears the shared player and goods in AppDataStore so the next room starts without them.
        EventBus.getDefault().unregister(this);
        AppDataStore.getInstance().setPlayer(null);
        AppDataStore.getInstance().setGoods(new ArrayList<>());
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The binding and the receiver are released on every pause. They are set up again in
        // initData, onActivityResult and onResume.
        try {
            if (clockBound) {
                unbindService(clockConnection);
                clockBound = false;
            }
            if (null != timerReceiver) {
                unregisterReceiver(timerReceiver);
                timerReceiver.clearAbortBroadcast();
                clockReleased = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Paired with the acquire in onResume.
        if (wakeLock != null) {
            wakeLock.release();
        }

        // Background handling runs only when the user leaves while a session exists and is neither
        // opening the concentration screen nor backing out. Mode 2 starts the notification service
        // with 0 seconds and stores the leave time. Mode 1 in state 2 or 7 starts it with the rest
        // left, e.g. 5 minutes of rest with 120 s rested gives 5 * 60 - 120 = 180 s; nothing
        // starts if that is 0 or less. Any other case only flags a start-state reload for
        // onResume.
        if (!launchingConcentration && !exiting && studyInfo != null) {
            if (studyInfo.getStudyMode() == 2) {
                startNotificationService(0);
                SPUtils.getInstance().put("study_leave_app_time", System.currentTimeMillis());
            } else if (studyInfo.getStudyMode() == 1
                    && (studyInfo.getStudyState() == 2 || studyInfo.getStudyState() == 7)) {
                if ((studyInfo.getRestTime() * 60 - studyInfo.getRestedTime()) > 0) {
                    startNotificationService(studyInfo.getRestTime() * 60 - studyInfo.getRestedTime());
                }
            } else {
                refreshOnResume = true;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try{
            // The first resume skips the reload since initData already asked for the seats; later
            // ones refresh it.
            if(hasResumed) {
                mPresenter.loadSeatPage(room.getId(), true);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        hasResumed = true;
        // Rebinds only after onPause released the receiver and when the session is not in state 3
        // or 4.
        if (clockReleased && studyInfo != null && studyInfo.getStudyState() != 3 && studyInfo.getStudyState() != 4) {
            clockReleased = false;
            bindService(new Intent(getApplicationContext(), ClockService.class), clockConnection, BIND_AUTO_CREATE);
            registerTimerReceiver();
        }
        if (wakeLock != null) {
            wakeLock.acquire();
        }
        // Both flags last for one pause and resume cycle.
        launchingConcentration = false;
        exiting = false;
        // A running notification service means the app was left during a session. Mode 2 with a
        // timeout reports completion 3 from state 1 and 4 from any other state; mode 1 reloads the
        // start state. The service is stopped either way, even without a session.
        if (NotificationService.isRunning) {
            if (studyInfo != null) {
                if (studyInfo.getStudyMode() == 2) {
                    if (NotificationService.isTimeout) {
                        completeStudy(studyInfo.getStudyState() == 1 ? 3 : 4);
                    }
                } else if (studyInfo.getStudyMode() == 1) {
                    mPresenter.loadUserStartState();
                }
            }

            stopService(new Intent(this, NotificationService.class));
        } else {
            if (refreshOnResume) {
                refreshOnResume = false;
                mPresenter.loadUserStartState();
            }
        }
    }

    @Override
    public void onRoomLoaded(StreetRoomBean room) {
        // Replaces the room from launch and refreshes the bulletin text and favourite state from
        // it.
        this.room = room;
        seatListAdapter.setBulletin(room.getRoom_name());
        if (room.getRoom_collect() == 1) {
            ivCollect.setImageResource(R.drawable.ic_favorites_s);
            collected = true;
        } else {
            ivCollect.setImageResource(R.drawable.ic_favorites);
            collected = false;
        }
    }

    @Override
    public void onBackPressed() {

        // Set before the check so the pause that follows leaving skips the background handling in
        // onPause.
        exiting = true;
        // 正在专注中，点击返回键，需提示放弃专注
        if (studyInfo != null &&
                studyInfo.getStudyState() != 3 && studyInfo.getStudyState() != 4) {
            // States 3 and 4 count as no active session here, as in onResume; confirming reports
            // completion 3 instead of leaving at once.
            new XPopup.Builder(this)
                    .asCustom(new CommonNoticePopup(this, "你正在学习中，是否要离开咖啡店？", "取消", "确定", new CommonNoticePopup.CommonNoticeListener() {
                        @Override
                        public void onConfirm() {
                            completeStudy(3);
                        }

                        @Override
                        public void onCancel() {
                            exiting = false;
                        }
                    }))
                    .show();
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onReportSuccess() {
        ToastUtils.showToast("举报成功");
    }

    @Override
    public void onCoinsEarned(int resultData) {
        // Doubles the amount for display: 15 shows as 30.
        ToastUtils.showToast("已获得" + (resultData * 2) + "金币");
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onEmptyAction() {

    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger injects mPresenter with this activity as its view.
        DaggerFriendRoomComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    // 入馆成功后回调
    @Override
    public void onStudyStarted(StudySuccessResponse responseData, Map<String, Object> formData) {
        // startPopup is set here, since both start calls come from its onStart.
        startPopup.dismiss();
        // Marks the seat taken by the user right away, which also switches the my-seat button to
        // locate-me.
        applySeatChange(responseData.getSeat_id(), responseData.getStudy_order_id(), 1);
        StudyInfoBean info = new StudyInfoBean();
        info.setOrderId(responseData.getStudy_order_id());
        info.setCity(cityId);
        info.setRoomId(responseData.getRoom_id());
        info.setSeatId(responseData.getSeat_id());
        // The form values are cast from Object to int, so the popup must have stored them as
        // Integer; ticket_name must be a String or null.
        info.setStudyTime((int)formData.get("study_time"));
        info.setStudiedTime(0);
        info.setRestTime((int)formData.get("rest_time"));
        info.setStudyMode((int)formData.get("type"));
        info.setTicketName((String)formData.get("ticket_name"));
        // This session is not stored in studyInfo; the field is set again only when
        // onActivityResult receives request 1177.
        info.setStudyState(1);
        //打开专注页面
        FriendConcentrationActivity.start(this, info, "FriendRoomActivity");
        launchingConcentration = true;
        //刷新房间
        try {
            mPresenter.loadStreetRoom(room.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStudyEnded(boolean originSuccess, int totalTime, EndStudyResponse completeData) {
        // Stops the clock and posts the stop_play_noise_friend event before showing results.
        stopService(new Intent(this, ClockService.class));
        EventBus.getDefault().post(true, "stop_play_noise_friend");

        if(studyInfo != null){
            int restedMinutes = studyInfo.getRestedTime() / 60;
            int maxRest = studyInfo.getTotalRestTime();
            // totalTime is written into the study state, and that value is what the ending popup
            // receives as its state argument.
            this.studyInfo.setStudyState(totalTime);
            // Only one ending popup is shown; a second call while it is visible creates no new
            // one.
            if(endingPopup == null || !endingPopup.isShow()) {
                endingPopup = new XPopup.Builder(this)
                        .asCustom(new ConcentrationEndingPopup(this, this.studyInfo.getCity(), this.studyInfo.getStudyState(), completeData, new ConcentrationEndingPopup.EndingListener() {
                            @Override
                            public void onConfirm(View v) {
                                Map<String, Object> data = new HashMap<>();
                                data.put("study_order_id", studyInfo.getOrderId());
                                // The tapped view's tag is sent as desc.
                                data.put("desc", v.getTag());
                                mPresenter.submitRoomSettings(data);
                            }

                            @Override
                            public void onDoubleCoins(int multi) {
                                mPresenter.leaveSeat(multi, studyInfo.getOrderId());
                            }

                            @Override
                            public void onDismiss() {
                                // The room closes after the popup is dismissed only when the end
                                // call reported originSuccess.
                                if (originSuccess) {
                                    killMyself();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        }));
                endingPopup.show();
            }
        } else {
            if(originSuccess) {
                killMyself();
            }
        }

    }

    @Override
    public void dismissEndingPopup(){
        if(endingPopup != null){
            endingPopup.dismiss();
        }
    }

    @Override
    public void showBuyTicketDialog() {
        CommonNoticePopup buyPopup = new CommonNoticePopup(this, "入场券不足,是否购买?", "取消", "购买", new CommonNoticePopup.CommonNoticeListener() {
            @Override
            public void onConfirm() {
                startActivity(new Intent(FriendRoomActivity.this, StoreActivity.class));
            }

            @Override
            public void onCancel() {

            }
        });
        new XPopup.Builder(this)
                .asCustom(buyPopup)
                .show();
    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAFES_MANAGE_REQUEST_CODE) {
            try {
                // Reloads the room for any result code from management, so a renamed bulletin
                // shows.
                mPresenter.loadStreetRoom(room.getId());//从管理界面回来，刷新布告
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(requestCode == 1177) {
            try {
                // A null data intent throws here and is caught, leaving studyInfo as it was.
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // The concentration screen's session replaces studyInfo; it may be null.
                    this.studyInfo = (StudyInfoBean) bundle.getSerializable("info");
                    if (this.studyInfo != null && (this.studyInfo.getStudyState() != 3 && this.studyInfo.getStudyState() != 4)) {
                        Intent mIntent = new Intent(getApplicationContext(), ClockService.class);
                        bindService(mIntent, clockConnection, BIND_AUTO_CREATE);
                        registerTimerReceiver();
                        // onActivityResult runs before onResume, so clearing clockReleased here
                        // stops onResume from binding and registering a second time.
                        clockReleased = false;

                        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                        if (null != powerManager) {
                            // A new lock replaces the old one, which onPause already released;
                            // onResume acquires it.
                            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "WakeLock");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Non-static inner class so ticks reach this activity's handleClockTick and studyInfo.
     */
    public class TimerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.dortanor.studylounge.clock")) {
                // Missing extras become 0, and type 0 matches no case in handleClockTick.
                long timestamp = intent.getLongExtra("time", 0);
                int type = intent.getIntExtra("type", 0);
                handleClockTick(type, timestamp);
            }
        }
    }

    /**
     * leastTime is 0 for mode 2 and the remaining rest seconds for mode 1.
     */
    private void startNotificationService(int leastTime) {
        try {
            // The static flag is set before the service starts, so repeated pauses start at most
            // one instance. remainSeconds must be set before start for the service to see it.
            if (!NotificationService.isRunning) {
                NotificationService.isRunning = true;
                NotificationService.remainSeconds = leastTime;
                Intent intent = new Intent(this, NotificationService.class);
                // From API 26 a service started from the app goes through startForegroundService.
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    startForegroundService(intent);
                } else {
                    startService(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

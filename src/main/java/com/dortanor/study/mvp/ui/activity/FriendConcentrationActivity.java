/*
 * Runs a two-seat focus session screen in which the user's own seat and the paired neighbouring
 * seat are drawn on the left or right according to whether the seat id is odd or even. initData
 * reads a StudyInfoBean from the launching intent, binds ClockService and registers TimerReceiver;
 * once the service connects, resumeFromInfo picks the countdown that fits the current study state,
 * and the service's broadcasts then drive handleClockEvent. The presenter does the remote work and
 * answers through the view callbacks (onStudyStarted, onToolUsed, onSeatInfo, onStudyEnded), which
 * change the shared studyInfo and switch the layout. Per-seat java.util.Timer tasks post minute
 * labels through stateHandler, and a one-minute timer reloads the neighbour's seat and the room
 * counts.
 */
package com.dortanor.study.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.di.component.DaggerFriendConcentrationComponent;
import com.dortanor.study.module.contract.FriendConcentrationContract.FriendConcentrationView;
import com.dortanor.study.mvp.model.entity.GoodsBean;
import com.dortanor.study.mvp.model.entity.PartBean;
import com.dortanor.study.mvp.model.entity.PlayerBean;
import com.dortanor.study.mvp.model.entity.StreetRoomBean;
import com.dortanor.study.mvp.model.entity.StudyInfoBean;
import com.dortanor.study.mvp.model.entity.TagBean;
import com.dortanor.study.mvp.model.entity.ToolBean;
import com.dortanor.study.mvp.model.entity.response.BeforStudyDataResponse;
import com.dortanor.study.mvp.model.entity.response.EndStudyResponse;
import com.dortanor.study.mvp.model.entity.response.StudyInfoOnSeatResponse;
import com.dortanor.study.mvp.model.entity.response.UserStartStateResponse;
import com.dortanor.study.mvp.presenter.FriendConcentrationPresenter;
import com.dortanor.study.mvp.ui.dialog.BuyGoodsPopup;
import com.dortanor.study.mvp.ui.dialog.CommonConfirmPopup;
import com.dortanor.study.mvp.ui.dialog.CommonNoticePopup;
import com.dortanor.study.mvp.ui.dialog.ConcentrationEndingPopup;
import com.dortanor.study.mvp.ui.dialog.ConcentrationStartPopup;
import com.dortanor.study.mvp.ui.dialog.FriendSharePopup;
import com.dortanor.study.mvp.ui.dialog.MusicPopup;
import com.dortanor.study.mvp.ui.dialog.PausePopup;
import com.dortanor.study.mvp.ui.dialog.PauseStudyPopup;
import com.dortanor.study.mvp.ui.dialog.ToolsPopup;
import com.dortanor.study.mvp.ui.dialog.VacationPopup;
import com.dortanor.study.mvp.ui.utils.AnimationUtil;
import com.dortanor.study.mvp.ui.utils.DateUtils;
import com.dortanor.study.mvp.ui.utils.EventIDConstant;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.utils.OtherUtils;
import com.dortanor.study.mvp.ui.utils.ReloadingImageUtil;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;
import com.dortanor.study.service.ClockService;
import com.dortanor.study.service.MusicService;
import com.dortanor.study.service.NotificationService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.internal.CustomAdapt;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements the presenter's view callbacks, plus CustomAdapt so the screen is scaled against the
 * fixed dp width returned by getSizeInDp.
 */
public class FriendConcentrationActivity extends BaseStudyActivity<FriendConcentrationPresenter> implements FriendConcentrationView, CustomAdapt {
    /**
     * Request code used by start when the caller is FriendRoomActivity; onBackPressed also passes
     * this value to setResult when it returns there.
     */
    public static final int FRIEND_ROOM_REQUEST_CODE = 1177;

    /**
     * Not bound by annotation: initData looks it up with findViewById, so it is null until
     * initData runs. It is the study layer that showRestOverlay hides and showRestingState and
     * showKickedOutState show again.
     */
    RelativeLayout rlStudyFriend;

    /**
     * Left-side views always show the occupant with an odd seat id, and the right-side views show
     * the even one; every side choice in this class tests seatId % 2 == 1.
     */
    @BindView(R.id.tv_target_left)
    TextView tvTargetLeft;
    @BindView(R.id.tv_state_left)
    TextView tvStateLeft;
    @BindView(R.id.tv_state_desc_left)
    TextView tvStateDescLeft;
    @BindView(R.id.rl_continue_left)
    RelativeLayout rlContinueLeft;
    @BindView(R.id.tv_continue_left)
    TextView tvContinueLeft;
    @BindView(R.id.iv_table_left)
    ImageView ivTableLeft;
    @BindView(R.id.ll_reloading_left)
    LinearLayout llReloadingLeft;
    @BindView(R.id.iv_reloading_earring)
    ImageView ivReloadingEarring;
    @BindView(R.id.iv_reloading_figure)
    ImageView ivReloadingFigure;
    @BindView(R.id.iv_reloading_face)
    ImageView ivReloadingFace;
    @BindView(R.id.iv_reloading_hair)
    ImageView ivReloadingHair;
    @BindView(R.id.iv_reloading_hair_behind)
    ImageView ivReloadingHairBehind;
    @BindView(R.id.iv_reloading_headwear_behind)
    ImageView ivReloadingHeadwearBehind;
    @BindView(R.id.iv_reloading_headwear)
    ImageView ivReloadingHeadwear;
    @BindView(R.id.ll_state_left)
    LinearLayout llStateLeft;

    //右边的
    @BindView(R.id.tv_target_right)
    TextView tvTargetRight;
    @BindView(R.id.tv_state_right)
    TextView tvStateRight;
    @BindView(R.id.tv_state_desc_right)
    TextView tvStateDescRight;
    @BindView(R.id.rl_continue_right)
    RelativeLayout rlContinueRight;
    @BindView(R.id.tv_continue_right)
    TextView tvContinueRight;
    @BindView(R.id.iv_table_right)
    ImageView ivTableRight;
    @BindView(R.id.ll_reloading_right)
    LinearLayout llReloadingRight;
    @BindView(R.id.iv_reloading_earring_right)
    ImageView ivReloadingEarringRight;
    @BindView(R.id.iv_reloading_figure_right)
    ImageView ivReloadingFigureRight;
    @BindView(R.id.iv_reloading_face_right)
    ImageView ivReloadingFaceRight;
    @BindView(R.id.iv_reloading_hair_right)
    ImageView ivReloadingHairRight;
    @BindView(R.id.iv_reloading_hair_behind_right)
    ImageView ivReloadingHairBehindRight;
    @BindView(R.id.iv_reloading_headwear_behind_right)
    ImageView ivReloadingHeadwearBehindRight;
    @BindView(R.id.iv_reloading_headwear_right)
    ImageView ivReloadingHeadwearRight;
    @BindView(R.id.ll_state_right)
    LinearLayout llStateRight;

    //--------左右之分end----->

    @BindView(R.id.rl_rest)
    RelativeLayout rlRest;
    @BindView(R.id.tv_rest_num)
    TextView tvRestNum;
    @BindView(R.id.tv_rest_state_desc)
    TextView tvRestStateDesc;
    @BindView(R.id.tv_rest)
    TextView tvRest;

    /**
     * Countdown text for the user's own session, written only through updateCountdown.
     */
    @BindView(R.id.tv_study_clock)
    TextView tvStudyClock;

    //录音机
    @BindView(R.id.iv_recordplayer_friend)
    ImageView ivRecordplayerFriend;

    //返回按钮
    @BindView(R.id.iv_return_friend)
    ImageView ivReturnFriend;

    //结束学习按钮
    @BindView(R.id.iv_over_friend)
    ImageView ivOverFriend;

    //顶部操作按钮区域
    @BindView(R.id.rl_top_operation_friend)
    RelativeLayout rlTopOperationFriend;

    //工具按钮
    @BindView(R.id.iv_tools_friend)
    ImageView ivToolsFriend;

    //分享按钮
    @BindView(R.id.iv_share_friend)
    ImageView ivShareFriend;

    @BindView(R.id.ll_room_info)
    LinearLayout llRoomInfo;
    @BindView(R.id.tv_room_name)
    TextView tvRoomName;
    @BindView(R.id.tv_study_num)
    TextView tvStudyNum;

    /**
     * Despite its name, this timer backs the left seat's per-second counter in startLeftTimer,
     * whether that seat is studying or resting.
     */
    private Timer studyTimer;
    /**
     * Backs the right seat's per-second counter in startRightTimer, whether that seat is studying
     * or resting.
     */
    private Timer restTimer;

    /**
     * Posts to clockHandler every 30 seconds so the wall clock refreshes; it is cancelled only in
     * onDestroy.
     */
    private Timer clockTimer;//时钟刷新间隔
    /**
     * Drives startPeriodicRefresh once a minute; it is cancelled only in onDestroy.
     */
    private Timer locationTimer;

    /**
     * Created by startCdHeartbeat and cancelled by stopCdPlayback and onDestroy; while it runs, it
     * calls the presenter every five minutes.
     */
    private Timer cdHeartbeatTimer;//cd心跳

    /**
     * Set just before the screen is left on purpose, so that onPause does not start
     * NotificationService.
     */
    private boolean isExiting = false;

    /**
     * Null until registerClockReceiver runs; initStudyInfo checks it for null so that a second
     * registration is skipped.
     */
    private TimerReceiver timerReceiver = null;

    /**
     * Replaced by onPartsUpdated and handed to the share popup, so sharing uses the most recent
     * dress-up list received.
     */
    List<PartBean> partList = new ArrayList<>();

    BasePopupView startPopupView;
    BasePopupView pauseStudyPopupView;
    BasePopupView overPopup;
    BuyGoodsPopup buyGoodsPopup;
    private MusicPopup musicPopup;
    /**
     * Created in initData only when a PowerManager is available, acquired in onResume and released
     * in onPause, which is why both of those check it for null.
     */
    PowerManager.WakeLock wakeLock;
    /**
     * Session state shared by almost every method here. It comes from the intent extras, is
     * changed in place by the clock, tool and presenter callbacks, is refilled by initStudyInfo
     * after a reload, and is saved to AppDataStore when leaving.
     */
    private StudyInfoBean studyInfo;

    /**
     * Tracks the ClockService binding; onResume reloads the user state only once it is true.
     */
    private boolean serviceBound;

    ClockService clockService;
    /**
     * The "from" extra; when it equals "FriendRoomActivity", onBackPressed returns a result
     * instead of launching that screen again.
     */
    private String fromPage;

    /**
     * 14,400 seconds; handleClockEvent ends the session with complete type 4 as soon as
     * studiedTime goes past it.
     */
    private static final int MAX_SINGLE_STUDY_SECONDS = 4 * 60 * 60; // 4 hours

    /**
     * Caches the bound ClockService and only then calls resumeFromInfo, because every countdown
     * path in resumeFromInfo calls methods on clockService.
     */
    private ServiceConnection clockConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            serviceBound = true;
            ClockService.ClockBinder clockBinder = (ClockService.ClockBinder) binder;
            clockService = clockBinder.getService();
            resumeFromInfo();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceBound = false;
        }
    };
    private boolean isMale = false;


    /**
     * Created on the activity's main thread, so messages posted from clockTimer's background
     * thread update tvClock on the UI thread.
     */
    private Handler clockHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            try {
                tvClock.setText(DateUtils.formatDate(new Date(), "HH:mm"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Per-second counters written only by the matching seat timer; each is reset to its start
     * value whenever that timer is restarted.
     */
    private int leftStudySeconds = 0;
    private int rightStudySeconds = 0;

    /**
     * Receives minute updates from the seat timers: what == 1 writes the left state label, and any
     * other value writes the right one, with arg1 as whole minutes.
     */
    private Handler stateHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == 1) {
                    tvStateLeft.setText(msg.arg1+" min");
                } else {
                    tvStateRight.setText(msg.arg1+" min");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private Map<String, Object> extraParams = new HashMap<>();
    private MusicService musicService;
    /**
     * Keeps musicService pointing at the bound service instance and clears it when the service
     * disconnects.
     */
    private ServiceConnection musicConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MusicService.MusicBinder binder = (MusicService.MusicBinder) service;
            musicService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            musicService = null;
        }
    };
    @BindView(R.id.tv_clock)
    TextView tvClock;

    /**
     * Switches the right seat to its resting look: shows the continue area, hides the empty table
     * and the avatar, and labels the counter as rested time. An empty or null content keeps the
     * previous target text.
     */
    private void showRightRest(String content, int seconds) {
        rlContinueRight.setVisibility(View.VISIBLE);
        ivTableRight.setVisibility(View.GONE);
        llReloadingRight.setVisibility(View.GONE);
        llStateRight.setVisibility(View.VISIBLE);
        tvStateDescRight.setText("已休息");
        if (content != null && content.length() > 0) {
            tvTargetRight.setText(content);
        }
        startRightTimer(seconds);
    }

    /**
     * Cancels any earlier right counter, shows whole minutes straight away, then adds one second
     * per tick and posts only when a full minute is reached. For example, rested = 125 shows
     * "2min"; after 55 ticks the count is 180 and 3 minutes is posted.
     */
    private void startRightTimer(int rested) {
        if (restTimer != null) {
            restTimer.cancel();
        }
        tvStateRight.setText((rested / 60) + "min");
        rightStudySeconds = rested;
        restTimer = new Timer();
        restTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                rightStudySeconds++;
                if (rightStudySeconds % 60 == 0) {
                    Message msg = new Message();
                    msg.arg1 = rightStudySeconds / 60;
                    msg.what = 2;
                    stateHandler.sendMessage(msg);
                }
            }
        }, 1000, 1000);
    }

    /**
     * Switches the right seat to its studying look, with the avatar visible, and restarts the
     * right counter from studiedTime seconds; any exception is printed and ignored.
     */
    private void showRightStudying(String content, int studiedTime, boolean isMale) {
        try {
            rlContinueRight.setVisibility(View.GONE);
            ivTableRight.setVisibility(View.GONE);
            llReloadingRight.setVisibility(View.VISIBLE);
            llStateRight.setVisibility(View.VISIBLE);
            tvStateDescRight.setText("已学习");
            if (content != null && content.length() > 0) {
                tvTargetRight.setText(content);
            }
            startRightTimer(studiedTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Colours the whole string with color_FFA775; used for the room's studying and resting counts.
     */
    private SpannableString createOrangeText(String content) {
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.color_FFA775)),
                0,
                content.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        return spannableString;
    }

    /**
     * Shows the cached record-player image, or asks the presenter to load one when none is cached,
     * then wires the record player and study-layer clicks.
     */
    private void initListeners() {
        PlayerBean lastCdInfo = AppDataStore.getInstance().getPlayer();
        if (lastCdInfo != null) {
            try {
                Glide.with(this).load(lastCdInfo.getImg_url()).placeholder(R.drawable.recordplayer).into(ivRecordplayerFriend);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (mPresenter != null) {
                mPresenter.loadPlayer();
            }
        }
        if (ivRecordplayerFriend != null)
            ivRecordplayerFriend.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    // A new MusicPopup is built on every click, and the field keeps the latest one
                    // so that onMusicList, onPlayerUpdated and onGoodsBought can update the popup
                    // that is showing.
                    musicPopup = new MusicPopup(FriendConcentrationActivity.this);
                    musicPopup.setCallBack(new MusicPopup.MusicPopupCallBack() {
                        @Override
                        public void onNoiseToggled(boolean useTimer) {
                            mPresenter.loadGoodsPage(useTimer);
                        }

                        @Override
                        public void onPlayerExpired() {
                            //过期回调
                            new XPopup.Builder(FriendConcentrationActivity.this).asCustom(new CommonConfirmPopup(FriendConcentrationActivity.this, "播放器时长使用完啦，请先购买播放时长", "确定", new CommonConfirmPopup.CommonConfirmCallBack() {
                                @Override
                                public void onConfirm() {

                                }
                            })).show();
                        }

                        @Override
                        public void onGoodsSelected(int goodsId, int single) {
                            mPresenter.loadGoodsDetail(goodsId, single);
                        }

                        @Override
                        public void onMusicSelected(int cdId, int noiseId, String mediaUrl, boolean isAddBoomBox) {
                            //学习页面切换noise
                            studyInfo.setCdId(cdId);
                            studyInfo.setNoiseId(noiseId);
                            if (musicService.mediaPlayer == null) {
                                return;
                            }
                            // When the choice adds to the boom box, the track is prepared and the
                            // presenter is told with false; otherwise the cached goods list is
                            // cleared and the presenter is told with true, the same flag
                            // releaseNoise sends.
                            if (isAddBoomBox) {
                                musicService.prepare(mediaUrl);
                                mPresenter.switchStudyState(cdId, noiseId, false);
                            } else {
                                AppDataStore.getInstance().setGoods(new ArrayList<>());
                                mPresenter.switchStudyState(cdId, noiseId, true);
                            }
                        }
                    });
                    // The popup is shown only when a player is cached in AppDataStore; until then
                    // the click builds the popup but shows nothing.
                    if (AppDataStore.getInstance().getPlayer() != null) {
                        new XPopup.Builder(FriendConcentrationActivity.this).asCustom(musicPopup).show();
                    }
                }
            });

        // Tapping the study layer toggles the top button bar, passing the bar's current visibility
        // to AnimationUtil.
        if (rlStudyFriend != null)
            rlStudyFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnimationUtil.animScaleIn1(rlTopOperationFriend, rlTopOperationFriend.getVisibility() == View.VISIBLE);
                }
            });
    }

    /**
     * Runs the base class's prepareShare, then shares the bitmap to the given platform through the
     * share library; the four share callbacks do nothing.
     */
    private void shareImage(SHARE_MEDIA platform, Bitmap bitmap) {
        prepareShare();
        UMImage image = new UMImage(this, bitmap);//bitmap文件
        new ShareAction(this).setPlatform(platform)
                .withMedia(image)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA media) {

                    }
                }).share();
    }

    private void showEndingPopup(EndStudyResponse response) {
        // A new ending popup is built only when none exists or overPopup.isShow() is false.
        if (overPopup == null || !overPopup.isShow()) {
            // onConfirm saves the tag of the clicked view as "desc" for this order, onDoubleCoins
            // forwards the rewards to changeSeat, and dismissing the popup leaves through
            // onBackPressed, which stores studyInfo and finishes the activity.
            overPopup = new XPopup.Builder(this).asCustom(new ConcentrationEndingPopup(this, studyInfo.getCity(), studyInfo.getStudyState(), response, new ConcentrationEndingPopup.EndingListener() {
                @Override
                public void onConfirm(View v) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("study_order_id", studyInfo.getOrderId());
                    map.put("desc", v.getTag());
                    mPresenter.saveSettings(map);
                }

                @Override
                public void onDoubleCoins(int rewards) {
                    mPresenter.changeSeat(rewards, studyInfo.getOrderId());
                }

                @Override
                public void onDismiss() {
                    onBackPressed();
                }

                @Override
                public void onCancel() {

                }
            })).show();
        }
    }

    /**
     * Builds the pre-study popup for the given seat. Its answers are forwarded to the presenter,
     * and a successful start comes back in onStudyStarted, which dismisses startPopupView.
     */
    private void showStartPopup(BeforStudyDataResponse response, int seatId) {
        concentrationStartPopup = new ConcentrationStartPopup(this, response, new ConcentrationStartPopup.StartListener() {
            @Override
            public void onTagClick(TagBean tag) {
                mPresenter.updateTag(tag);
            }

            @Override
            public void onWhiteListClick() {
                Intent intent = new Intent(FriendConcentrationActivity.this, WhiteListActivity.class);
                startActivity(intent);
            }

            @Override
            public void onStart(Map<String, Object> map) {
                // The running clock countdown is stopped before the submit, so no clock ticks are
                // added to studyInfo while the new round is being requested.
                clockService.stopTimer();
                map.put("study_order_id", studyInfo.getOrderId());
                map.put("seat_id", seatId);
                mPresenter.submitStudy(map);
            }

            @Override
            public void onAddTag(String tagName) {
                mPresenter.loadTag(tagName);
            }

            @Override
            public void onCancel() {

            }
        });
        startPopupView = new XPopup.Builder(this).asCustom(concentrationStartPopup).show();
    }

    /**
     * Kept so that onTagSelected and onTagDeselected can change the tags of the popup that is
     * showing; null until showStartPopup has run once.
     */
    ConcentrationStartPopup concentrationStartPopup;

    /**
     * Puts the session under "info" and the caller name under "from". A FriendRoomActivity caller
     * gets startActivityForResult so it can receive the updated session from onBackPressed; every
     * other caller gets a plain start.
     */
    public static void start(Activity activity, StudyInfoBean info, String from) {
        Intent intent = new Intent(activity, FriendConcentrationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        bundle.putString("from", from);
        intent.putExtras(bundle);
        if ("FriendRoomActivity".equals(from)) {
            activity.startActivityForResult(intent, FRIEND_ROOM_REQUEST_CODE);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Turns a server start-state response into a StudyInfoBean with buildStudyInfo and launches
     * with it; isFromRoom becomes the bean's leave-app-long-time flag.
     */
    public static void startWithState(Activity activity, UserStartStateResponse response, boolean isFromRoom, String from) {
        StudyInfoBean info = buildStudyInfo(response, isFromRoom);
        start(activity, info, from);
    }

    /**
     * The static isRunning flag stops a second start while the service runs, and remainSeconds is
     * set before the service starts. From API 26 the service is started as a foreground service.
     */
    private void startNotificationService(int time) {
        if (!NotificationService.isRunning) {
            NotificationService.isRunning = true;
            NotificationService.remainSeconds = time;
            Intent intent = new Intent(this, NotificationService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        }
    }

    /**
     * Reports the current cd and noise ids with the same true flag used when a noise is switched
     * off. Errors are printed rather than thrown, because this also runs from onDestroy and from
     * the EventBus subscriber.
     */
    private void releaseNoise() {
        try {
            mPresenter.switchStudyState(studyInfo.getCdId(), studyInfo.getNoiseId(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops only the two seat counters; clockTimer, locationTimer and the ClockService countdown
     * keep running.
     */
    private void cancelTimers() {
        cancelTimer(studyTimer);
        cancelTimer(restTimer);
    }

    /**
     * Starts the music service as well as binding it, so the service is not tied only to this
     * binding; musicConnection then replaces musicService with the bound instance.
     */
    private void startMusicService() {
        Intent intent = new Intent(this, MusicService.class);
        startService(intent);
        bindService(intent, musicConnection, BIND_AUTO_CREATE);
    }

    /**
     * Handles one clock broadcast. The time value is in seconds, and updateCountdown needs
     * milliseconds, so time 90 becomes 90,000. Each study or rest tick adds exactly one second to
     * studyInfo.
     */
    private void handleClockEvent(int type, long time) {
        switch (type) {
            // Study tick: after each added second, the session is ended with type 4 once the
            // studied total exceeds the four-hour cap.
            case 1:
                studyInfo.setStudiedTime(studyInfo.getStudiedTime() + 1);
                updateCountdown(time * 1000L);
                if (studyInfo.getStudiedTime() > MAX_SINGLE_STUDY_SECONDS) {
                    clockService.stopTimer();
                    ToastUtils.showShort("已超过单次学习最长时间");
                    finishStudy(4);
                }
                break;
            case 4:
                studyInfo.setRestedTime(studyInfo.getRestedTime() + 1);
                updateCountdown(time * 1000L);
                break;
            // The last study second is counted, then the screen switches to the resting countdown.
            case 3:
                studyInfo.setStudiedTime(studyInfo.getStudiedTime() + 1);
                showRestingState();
                break;
            // The last study second is counted, then the rest overlay takes over with a count-up.
            case 2:
                studyInfo.setStudiedTime(studyInfo.getStudiedTime() + 1);
                showRestOverlay();
                break;
            // When the rest runs out, a plain rest (state 2) releases the seat state, and a
            // vacation (state 7) reports tool 3 with use_type 0. The 120-second kicked-out
            // countdown follows in both cases.
            case 5:
                if (studyInfo.getStudyState() == 2) {
                    mPresenter.setSeatState(studyInfo.getOrderId(), 0);
                } else if (studyInfo.getStudyState() == 7) {
                    sendUseTool(3, studyInfo.getUseToolTime(), 0, false);
                }
                showKickedOutState();
                break;
            case 6:
                finishStudy(4);
                break;
            // Counts seconds spent in the kicked-out state, so that showKickedOutState can resume
            // the 120-second window after a reload.
            case 7:
                studyInfo.setKickOutTime(studyInfo.getKickOutTime() + 1);
                break;
        }
    }

    private void cancelTimer(Timer timer) {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Leaves the seat, then asks the presenter to end the order; the planned study and rest
     * minutes are sent with it. The result arrives in onStudyEnded with the same sendType.
     */
    private void finishStudy(int sendType) {
        mPresenter.leaveSeat(studyInfo.getOrderId());
        Map<String, Object> map = new HashMap<>();
        map.put("complete_type", sendType);
        map.put("study_order_id", studyInfo.getOrderId());
        map.put("study_time", studyInfo.getStudyTime());
        map.put("rest_time", studyInfo.getRestTime());
        mPresenter.endStudy(map, sendType);
    }

    /**
     * Runs at once and then every 60,000 ms on the timer thread, so the presenter calls start off
     * the main thread. The neighbour's seat is the other seat of the odd/even pair: seat 5 queries
     * 6, and seat 6 queries 5.
     */
    private void startPeriodicRefresh() {
        locationTimer = new Timer();
        locationTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    if (studyInfo != null) {
                        //同桌的座位号
                        mPresenter.loadSeatInfo(studyInfo.getSeatId() % 2 == 1 ? studyInfo.getSeatId() + 1 : studyInfo.getSeatId() - 1);
                        mPresenter.loadStreetRoom(studyInfo.getRoomId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 0, 1000 * 60);
    }

    /**
     * Reloads the session after onResume. It fills the existing StudyInfoBean through copy rather
     * than replacing the reference, then restarts the own side's counter from the studied seconds
     * of the current round only. The clock countdown is resumed at once when the service is
     * already bound, or after binding otherwise.
     */
    private void initStudyInfo(StudyInfoBean info) {
        Log.e("ConcentrationActivity", "init info");
        //1.初始化数据
        studyInfo.copy(info);
        //2.处理左右方的倒计时
        if (info.getSeatId() % 2 == 1) {
            startLeftTimer(info.getStudiedTime());
        } else {
            startRightTimer(info.getStudiedTime());
        }
        //3.监听休息按钮
        tvRest.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                trackEvent(EventIDConstant.Focus_break_CK);
                mPresenter.setSeatState(studyInfo.getOrderId(), 1);
            }
        });
        //4.开启clock的倒计时
        updateCountdown(0L);
        if (serviceBound) {
            resumeFromInfo();
        } else {
            Intent intent = new Intent(getApplicationContext(), ClockService.class);
            bindService(intent, clockConnection, BIND_AUTO_CREATE);
        }
        if (timerReceiver == null) {
            registerClockReceiver();
        }
    }

    /**
     * Shows the own seat as resting, counting from the rested seconds plus the earlier rest
     * minutes. For example, restedTime 90 and totalRestTime 10 give 690 seconds, shown as "11min".
     * The continue button is shown only on the own side, and the neighbour and room are reloaded
     * at once.
     */
    private void showRestState() {
        //1.处理左右方的倒计时
        if (studyInfo.getSeatId() % 2 == 1) {
            showLeftRest(studyInfo.getTicketName(), studyInfo.getRestedTime() + studyInfo.getTotalRestTime() * 60);
            tvContinueLeft.setVisibility(View.VISIBLE);
        } else {
            showRightRest(studyInfo.getTicketName(), studyInfo.getRestedTime() + studyInfo.getTotalRestTime() * 60);
            tvContinueRight.setVisibility(View.VISIBLE);
        }
        if (studyInfo != null) {
            mPresenter.loadSeatInfo(studyInfo.getSeatId() % 2 == 1 ? studyInfo.getSeatId() + 1 : studyInfo.getSeatId() - 1);
            mPresenter.loadStreetRoom(studyInfo.getRoomId());
        }
    }

    /**
     * Shows the own seat as studying, counting from the studied seconds plus earlier study minutes
     * converted to seconds; the side follows seat parity, as everywhere else here.
     */
    private void showStudyState() {
        //1.处理左右方的倒计时
        if (studyInfo.getSeatId() % 2 == 1) {
            showLeftStudying(studyInfo.getTicketName(), studyInfo.getStudiedTime() + studyInfo.getTotalStudyTime() * 60, isMale);
        } else {
            showRightStudying(studyInfo.getTicketName(), studyInfo.getStudiedTime() + studyInfo.getTotalStudyTime() * 60, isMale);
        }
    }

    /**
     * Chooses the countdown to resume from studyInfo, and needs clockService to be bound. A
     * session flagged as away too long is ended first: with type 3 if it was studying, and type 4
     * otherwise.
     */
    private void resumeFromInfo() {
        if (studyInfo.isLeaveAppLongTime()) {
            finishStudy(studyInfo.getStudyState() != 1 ? 4 : 3);
        } else if (studyInfo.getStudyState() == 1) {
            // The study countdown resumes only while whole studied minutes are below the plan;
            // with studyTime 25 and studiedTime 1530, 25 is not below 25, so the rest overlay is
            // shown instead.
            if (studyInfo.getStudiedTime() >= 0 && studyInfo.getStudiedTime() / 60 < studyInfo.getStudyTime()) {
                startStudyCountdown();
            } else {
                showRestOverlay();
            }
        } else if (studyInfo.getStudyState() == 2) {
            showRestingState();
        } else if (studyInfo.getStudyState() == 5) {
            // A pause whose time is used up is reported as finished and studying resumes; a pause
            // that still has time left gets no change here.
            if (studyInfo.getUsedToolTime() >= studyInfo.getUseToolTime()) {
                sendUseTool(1, studyInfo.getUseToolTime(), 0, false);
                resetToStudyState();
            }
        } else if (studyInfo.getStudyState() == 7) {
            showRestingState();
        } else if (studyInfo.getStudyState() == 8) {
            showKickedOutState();
        } else if (studyInfo.getStudyState() == 3 || studyInfo.getStudyState() == 4) {
            // An already ended state passes its own value, 3 or 4, as the completion type.
            finishStudy(studyInfo.getStudyState());
        }
    }

    /**
     * Rebuilds elapsed seconds for the current round from the server response. passed is the
     * number of milliseconds since child_create_time (in seconds), and the child totals are in
     * minutes. The status value decides which counters come from wall-clock time and which come
     * from the stored totals.
     */
    public static StudyInfoBean buildStudyInfo(UserStartStateResponse response, boolean isFromRoom) {
        int studyTime = 0;
        int usedToolTime = 0;
        int studiedTime = 0;
        int useToolTime = 0;
        int restedTime = 0;
        int restToolTime = 0;
        long passed = new Date().getTime() - response.getChild_create_time() * 1000L;
        if (response.getStudy_status() == 1) {
            // While studying, the studied time is elapsed time minus earlier rest; created 3000 s
            // ago with 10 rest minutes gives 3000 - 600 = 2400 s.
            studiedTime = (int) (passed / 1000L - response.getChild_total_rest_time() * 60);
        } else if (response.getStudy_status() == 2) {
            studiedTime = response.getChild_total_study_time() * 60;
            // While resting, the rested time is what remains after the study and earlier rest
            // totals; 3000 s elapsed, 40 study minutes and 5 rest minutes give 3000 - 2400 - 300 =
            // 300 s.
            restedTime = (int) ((passed - studiedTime * 1000) / 1000L) - response.getChild_total_rest_time() * 60;
        } else if (response.getStudy_status() == 5) {
            studiedTime = response.getChild_total_study_time() * 60;
            // The pause length is the one onToolUsed saved, in seconds. Time spent paused is
            // elapsed time minus study time minus the earlier rest that was not pause time. For
            // example, passed 3000 s, 2400 s studied, 300 s rest and a 300 s pause give 600 s; 300
            // s is over the pause, so studiedTime becomes 2700 and usedToolTime becomes 300.
            useToolTime = SPUtils.getInstance().getInt("study_pause_tool_duration");
            if (useToolTime > 0) {
                long diff = passed - studiedTime * 1000 - (response.getChild_total_rest_time() * 60 - useToolTime) * 1000;
                usedToolTime = (int) diff / 1000;
                if (usedToolTime >= 0) {
                    if (usedToolTime >= useToolTime) {
                        studiedTime += usedToolTime - useToolTime;
                        usedToolTime = useToolTime;
                    }
                } else {
                    // A negative pause time cannot be placed, so the pause is dropped entirely and
                    // both tool counters are set to zero.
                    Log.e("DATA_ERROR", "study pause time error !");
                    usedToolTime = 0;
                    useToolTime = 0;
                }
            }
        } else if (response.getStudy_status() == 7) {//此时休息
            studyTime = response.getChild_total_study_time() * 60;
            // The vacation length, in seconds, was saved by onToolUsed. restToolTime is the total
            // rest in minutes, counting the vacation plus the normal rest.
            useToolTime = SPUtils.getInstance().getInt("study_vacation_tool_duration");
            restToolTime = useToolTime / 60 + response.getRest_time();
            if (useToolTime > 0) {
                usedToolTime = (int) (passed - studyTime * 1000 - (response.getChild_total_rest_time() * 60 - useToolTime) * 1000) / 1000;
                if (usedToolTime >= 0) {
                    // Within the rest-plus-vacation window, the elapsed seconds are the rested
                    // time and only the part beyond the normal rest counts as vacation used. With
                    // rest_time 10, a 1200 s vacation and 900 s elapsed: rested 900, used max(900
                    // - 600, 0) = 300; past the window, both are capped.
                    if (usedToolTime < useToolTime + response.getRest_time() * 60) {
                        studiedTime = usedToolTime;
                        usedToolTime = Math.max(studiedTime - response.getRest_time() * 60, 0);
                    } else {
                        usedToolTime = useToolTime;
                        studiedTime = useToolTime + response.getRest_time() * 60;
                    }
                } else {
                    Log.e("DATA_ERROR", "study vacation time error !");
                    usedToolTime = 0;
                    useToolTime = 0;
                }
            }
            // studiedTime held the rest figure during this branch, so here it is moved into
            // restedTime and the study total is put back.
            restedTime = studiedTime;
            studiedTime = studyTime;
        } else if (response.getStudy_status() == 8) {
            studyTime = response.getChild_total_study_time() * 60;
            studiedTime = studyTime;
            restedTime = response.getChild_total_rest_time() * 60;
        }
        StudyInfoBean studyInfoBean = new StudyInfoBean();
        studyInfoBean.setOrderId(response.getStudy_order_id());
        studyInfoBean.setCity(response.getCity_id());
        studyInfoBean.setRoomId(response.getRoom_id());
        studyInfoBean.setSeatId(response.getSeat_id());
        studyInfoBean.setStudyTime(response.getStudy_time());
        studyInfoBean.setStudiedTime(studiedTime);
        // A vacation's extended rest minutes replace the plain rest time whenever they are
        // positive.
        studyInfoBean.setRestTime(restToolTime > 0 ? restToolTime : response.getRest_time());
        studyInfoBean.setRestedTime(restedTime);
        studyInfoBean.setStudyMode(response.getType());
        studyInfoBean.setTicketName(response.getTicket_name());
        studyInfoBean.setStudyState(response.getStudy_status());
        studyInfoBean.setUseToolTime(useToolTime);
        studyInfoBean.setUsedToolTime(usedToolTime);
        // The caller's isFromRoom value becomes the leave-app-long-time flag, which makes
        // resumeFromInfo end the session.
        studyInfoBean.setLeaveAppLongTime(isFromRoom);
        studyInfoBean.setRegion_type_id(response.getRegion_type_id());
        return studyInfoBean;
    }

    /**
     * Shows the start popup from cached pre-study data, or loads it first (onStartDataLoaded then
     * shows it); in both cases the seat is left right away.
     */
    private void requestStartPopup() {
        BeforStudyDataResponse studyData = AppDataStore.getInstance().getBeforeStudyData();
        if (studyData != null) {
            showStartPopup(studyData, studyInfo.getSeatId());
        } else {
            mPresenter.loadBeforeStudyData(studyInfo.getSeatId());
        }
        mPresenter.leaveSeat(studyInfo.getOrderId());
    }

    /**
     * Ends a pause: closes the pause popup, clears both tool counters, and returns to state 1 with
     * a fresh study countdown and redraw.
     */
    private void resetToStudyState() {
        if (pauseStudyPopupView != null)
            pauseStudyPopupView.dismiss();
        studyInfo.setUseToolTime(0);
        studyInfo.setUsedToolTime(0);
        studyInfo.setStudyState(1);
        startStudyCountdown();
        showStudyState();
    }

    /**
     * Starts or resumes the 120-second kicked-out window. For example, kickOutTime 45 restarts the
     * countdown at 75 seconds, and 120 or more ends the session with type 4. The state is set to 8
     * after the rest look is drawn.
     */
    private void showKickedOutState() {
        rlStudyFriend.setVisibility(View.VISIBLE);
        rlRest.setVisibility(View.GONE);
        showRestState();
        studyInfo.setStudyState(8);
        if (studyInfo.getKickOutTime() <= 0) {
            clockService.startKickOutCountdown(120);
        } else {
            if (studyInfo.getKickOutTime() < 120) {
                int kickOutTime = 120 - studyInfo.getKickOutTime();
                clockService.startKickOutCountdown(kickOutTime);
            } else {
                finishStudy(4);
            }
        }
    }

    /**
     * Shows the resting countdown. A vacation (state 7) keeps its state, and any other state
     * becomes 2. The remaining seconds are restTime * 60 - restedTime: 10 minutes with 200 s
     * rested gives 400 s. The label is clamped to zero, but the service gets the value as it is.
     */
    private void showRestingState() {
        try {
            rlStudyFriend.setVisibility(View.VISIBLE);
            rlRest.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showRestState();
        if (studyInfo.getStudyState() != 7) studyInfo.setStudyState(2);
        int restingTime = studyInfo.getRestTime() * 60 - studyInfo.getRestedTime();
        if (restingTime > 0) {
            updateCountdown(restingTime * 1000);
        } else {
            updateCountdown(0L);
        }
        clockService.startRestCountdown(restingTime);
    }

    /**
     * Needs a positive planned study time; otherwise it logs and returns without drawing. The
     * remaining seconds are planned minutes minus studied seconds: 25 minutes with 600 s studied
     * starts the countdown at 900.
     */
    private void startStudyCountdown() {
        if (studyInfo.getStudyTime() <= 0) {
            Log.e("ConcentrationActivity", "study time error !");
            return;
        }
        showStudyState();
        int studyTime = studyInfo.getStudyTime() * 60 - studyInfo.getStudiedTime();
        clockService.startStudyCountdown(studyTime);
    }

    /**
     * Once the planned study time is used up, the study layer gives way to the rest overlay, both
     * seat counters stop, and the service counts up from the studied seconds, so type 1 ticks keep
     * adding to studiedTime.
     */
    private void showRestOverlay() {
        if (rlStudyFriend != null) rlStudyFriend.setVisibility(View.GONE);
        if (rlRest != null) rlRest.setVisibility(View.VISIBLE);
        if (studyTimer != null) studyTimer.cancel();
        if (restTimer != null) restTimer.cancel();
        clockService.setResting(false);
        int restTime = studyInfo.getStudiedTime();
        clockService.startStudyCountUp(restTime);
    }

    /**
     * Stops every countdown, sets state 5 and shows a pause popup that neither an outside touch
     * nor back can close. The popup starts from the seconds left and adds one used second per
     * tick, so a reload through buildStudyInfo and resumeFromInfo can continue the pause.
     */
    private void showPauseStudyPopup() {
        clockService.stopTimer();
        cancelTimers();
        studyInfo.setStudyState(5);
        pauseStudyPopupView = new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(new PauseStudyPopup(FriendConcentrationActivity.this, studyInfo.getUseToolTime() - studyInfo.getUsedToolTime(), new PauseStudyPopup.PauseStudyCallBack() {
            @Override
            public void onTick() {
                studyInfo.setUsedToolTime(studyInfo.getUsedToolTime() + 1);
            }

            @Override
            public void onClick() {//手动恢复
                sendUseTool(1, studyInfo.getUseToolTime(), 0, false);
                resetToStudyState();
            }

            @Override
            public void onFinish() {//自动恢复
                sendUseTool(1, studyInfo.getUseToolTime(), 0, false);
                resetToStudyState();
            }
        })).show();
    }

    /**
     * Builds the tool request for this order. onToolUsed reads the same goods_id, use_type and
     * time keys, and isCurrentPopup is passed on with the request.
     */
    private void sendUseTool(int goodId, int minutes, int single, boolean isCurrentPopup) {
        Map<String, Object> map = new HashMap<>();
        map.put("study_order_id", studyInfo.getOrderId());
        map.put("goods_id", goodId);
        map.put("time", minutes);
        map.put("use_type", single);
        mPresenter.checkRoom(map, isCurrentPopup);
    }

    /**
     * Sets the clock background from the user's clock image, or the default clock_bg drawable when
     * the load fails. The wall-clock refresh starts at once and repeats every 30 seconds, so the
     * HH:mm text lags a minute change by less than 30 seconds.
     */
    private void initClockAndTimer() {
        try {
            Glide.with(this).load(AppDataStore.getInstance().getUser().getClock_img_url()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    try {
                        tvClock.setBackground(resource);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    try {
                        tvClock.setBackgroundResource(R.drawable.clock_bg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        clockTimer = new Timer();
        clockTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                clockHandler.sendEmptyMessage(0);
            }
        }, 0, 30000);
    }

    /**
     * Takes milliseconds; the text is written only while the view is bound.
     */
    private void updateCountdown(long diffTime) {
        final String dateStr = OtherUtils.getCountDownString(diffTime);
        if (tvStudyClock != null) tvStudyClock.setText(dateStr);
    }

    /**
     * Picks the side from seat parity, resets that side's avatar to the defaults for the gender,
     * then layers each part; a null or empty list leaves the defaults showing.
     */
    private void refreshDressUp(int seatId, List<PartBean> list, boolean isBoy) {
        if (seatId % 2 == 1) {
            resetLeftReloading(isBoy);
            if (list != null && list.size() > 0) {
                for (PartBean partBean : list) {
                    loadLeftPart(partBean.getDress_up_type_id(), partBean.getUp_img_url(), partBean.getDown_img_url(), isBoy);
                }
            }
        } else {
            resetRightReloading(isBoy);
            if (list != null && list.size() > 0) {
                for (PartBean partBean : list) {
                    loadRightPart(partBean.getDress_up_type_id(), partBean.getUp_img_url(), partBean.getDown_img_url(), isBoy);
                }
            }
        }
    }

    private void resetLeftReloading(boolean isBoy) {
        ReloadingImageUtil.getInstance().resetImg(isBoy, ivReloadingFigure, ivReloadingFace, ivReloadingHair, ivReloadingEarring, ivReloadingHeadwear, ivReloadingHairBehind, ivReloadingHeadwearBehind);
    }

    /**
     * Part type ids choose the layers: 1 is the figure, 2 is the hair front and back, 3 is the
     * face, 4 is the earring, and 5 is the headwear front and back. Any other id is ignored. Only
     * the figure and hair placeholders depend on gender.
     */
    private void loadLeftPart(int type, String upUrl, String downUrl, boolean isBoy) {
        switch (type) {
            case 1:
                try {
                    if (isBoy) {
                        Glide.with(this).load(upUrl).placeholder(R.drawable.default_boy).into(ivReloadingFigure);
                    } else {
                        Glide.with(this).load(upUrl).placeholder(R.drawable.default_girl).into(ivReloadingFigure);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    Glide.with(this).load(upUrl).placeholder(R.drawable.default_face).into(ivReloadingFace);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    if (isBoy) {
                        Glide.with(this).load(upUrl).placeholder(R.drawable.default_hair_boy).into(ivReloadingHair);
                    } else {
                        Glide.with(this).load(upUrl).placeholder(R.drawable.default_hair_girl).into(ivReloadingHair);
                    }
                    Glide.with(this).load(downUrl).placeholder(R.drawable.transparency_bg).into(ivReloadingHairBehind);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    Glide.with(this).load(upUrl).placeholder(R.drawable.transparency_bg).into(ivReloadingEarring);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                try {
                    Glide.with(this).load(upUrl).placeholder(R.drawable.transparency_bg).into(ivReloadingHeadwear);
                    Glide.with(this).load(downUrl).placeholder(R.drawable.transparency_bg).into(ivReloadingHeadwearBehind);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Left-side mirror of showRightRest, except that the whole switch, counter restart included,
     * sits inside one try block.
     */
    private void showLeftRest(String content, int restedTime) {
        try {
            rlContinueLeft.setVisibility(View.VISIBLE);
            ivTableLeft.setVisibility(View.GONE);
            llReloadingLeft.setVisibility(View.GONE);
            llStateLeft.setVisibility(View.VISIBLE);
            tvStateDescLeft.setText("已休息");
            if (content != null && content.length() > 0) {
                tvTargetLeft.setText(content);
            }
            startLeftTimer(restedTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left-side mirror of startRightTimer. It posts with what = 1 and checks the label for null
     * before the first write.
     */
    private void startLeftTimer(int studiedTime) {
        if (studyTimer != null) {
            studyTimer.cancel();
        }
        if (tvStateLeft != null) {
            tvStateLeft.setText((studiedTime / 60) + "min");
        }
        leftStudySeconds = studiedTime;
        studyTimer = new Timer();
        studyTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                leftStudySeconds++;
                if (leftStudySeconds % 60 == 0) {
                    Message msg = new Message();
                    msg.arg1 = leftStudySeconds / 60;
                    msg.what = 1;
                    stateHandler.sendMessage(msg);//按分钟刷新
                }
            }
        }, 1000, 1000);
    }

    /**
     * The counter is restarted outside the try, so it still runs if a view update throws.
     */
    private void showLeftStudying(String content, int studiedTime, boolean isMale) {
        try {
            rlContinueLeft.setVisibility(View.GONE);
            ivTableLeft.setVisibility(View.GONE);
            llReloadingLeft.setVisibility(View.VISIBLE);
            llStateLeft.setVisibility(View.VISIBLE);
            tvStateDescLeft.setText("已学习");
            if (content != null && content.length() > 0) {
                tvTargetLeft.setText(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        startLeftTimer(studiedTime);
    }

    /**
     * Draws the parts cached in AppDataStore on the own side straight away; parts loaded by
     * loadMyParts arrive later through onPartsLoaded.
     */
    private void loadParts() {
        List<PartBean> list = AppDataStore.getInstance().getParts();
        if (list != null && list.size() > 0) {
            refreshDressUp(studyInfo.getSeatId(), list, isMale);
        }
    }

    private void resetRightReloading(boolean isBoy) {
        ReloadingImageUtil.getInstance().resetImg(isBoy, ivReloadingFigureRight, ivReloadingFaceRight, ivReloadingHairRight, ivReloadingEarringRight, ivReloadingHeadwearRight, ivReloadingHairBehindRight, ivReloadingHeadwearBehindRight);
    }

    /**
     * Right-side mirror of loadLeftPart, with the same type-id mapping but no exception guard.
     */
    private void loadRightPart(int type, String upUrl, String downUrl, boolean isBoy) {
        switch (type) {
            case 1:
                if (isBoy) {
                    Glide.with(this).load(upUrl).placeholder(R.drawable.default_boy).into(ivReloadingFigureRight);
                } else {
                    Glide.with(this).load(upUrl).placeholder(R.drawable.default_girl).into(ivReloadingFigureRight);
                }
                break;
            case 3:
                Glide.with(this).load(upUrl).placeholder(R.drawable.default_face).into(ivReloadingFaceRight);
                break;
            case 2:
                if (isBoy) {
                    Glide.with(this).load(upUrl).placeholder(R.drawable.default_hair_boy).into(ivReloadingHairRight);
                } else {
                    Glide.with(this).load(upUrl).placeholder(R.drawable.default_hair_girl).into(ivReloadingHairRight);
                }
                Glide.with(this).load(downUrl).placeholder(R.drawable.transparency_bg).into(ivReloadingHairBehindRight);
                break;
            case 4:
                Glide.with(this).load(upUrl).placeholder(R.drawable.transparency_bg).into(ivReloadingEarringRight);
                break;
            case 5:
                Glide.with(this).load(upUrl).placeholder(R.drawable.transparency_bg).into(ivReloadingHeadwearRight);
                Glide.with(this).load(downUrl).placeholder(R.drawable.transparency_bg).into(ivReloadingHeadwearBehindRight);
                break;
        }
    }

    /**
     * Shows the base class loading dialog only if one exists and is not already showing.
     */
    @Override
    public void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Each tool is checked against the current state before its picker opens. Tool 1 (pause) and
     * tool 2 work only in state 1, and tool 3 (vacation) works only in state 2, with a separate
     * message for state 7. Each confirmed choice is sent with use_type 1.
     */
    @Override
    public void showToolsPopup(List<ToolBean> toolList) {
        ToolsPopup popup = new ToolsPopup(this, toolList);
        popup.setCallBack(new ToolsPopup.OnToolSelectListener() {
            @Override
            public void onToolSelected(ToolBean tool) {
                if (tool.getGoods_id() == 1) {
                    reportEvent(extraParams, EventIDConstant.Focus_tool_CK, "工具点击:暂停器");
                    if (studyInfo.getStudyState() != 1) {
                        ToastUtils.showShort("只能在学习时间内使用暂停器");
                    } else {
                        new XPopup.Builder(FriendConcentrationActivity.this).asCustom(new PausePopup(FriendConcentrationActivity.this, new PausePopup.PausePopupCallBack() {
                            @Override
                            public void onDurationSelected(int minutes) {
                                sendUseTool(tool.getGoods_id(), minutes, 1, false);
                            }
                        })).show();
                    }
                } else if (tool.getGoods_id() == 2) {
                    reportEvent(extraParams, EventIDConstant.Focus_tool_CK, "工具点击:早休");
                    if (studyInfo.getStudyState() != 1) {
                        ToastUtils.showShort("只能在学习时间内使用早休");
                    } else {
                        new XPopup.Builder(FriendConcentrationActivity.this).asCustom(new CommonNoticePopup(FriendConcentrationActivity.this, "是否使用“早休”工具？", "取消", "使用", new CommonNoticePopup.CommonNoticeListener() {
                            @Override
                            public void onConfirm() {
                                sendUseTool(tool.getGoods_id(), 0, 1, false);
                            }

                            @Override
                            public void onCancel() {
                            }
                        })).show();
                    }
                } else if (tool.getGoods_id() == 3) {
                    reportEvent(extraParams, EventIDConstant.Focus_tool_CK, "工具点击:休假");
                    if (studyInfo.getStudyState() != 2) {
                        if (studyInfo.getStudyState() == 7) {
                            ToastUtils.showShort("已经在休假中，不能再使用");
                        } else {
                            ToastUtils.showShort("只能在休息时间内使用休假");
                        }
                    } else {
                        new XPopup.Builder(FriendConcentrationActivity.this).asCustom(new VacationPopup(FriendConcentrationActivity.this, new VacationPopup.OnVacationSelectListener() {
                            @Override
                            public void onVacationSelected(int minutes) {
                                sendUseTool(tool.getGoods_id(), minutes, 1, false);
                            }
                        })).show();
                    }
                }
            }
        });
        // The tools popup is anchored to the tools button and scrolls in from the top.
        new XPopup.Builder(this).popupAnimation(PopupAnimation.ScrollAlphaFromTop).atView(ivToolsFriend).asCustom(popup).show();
    }

    @Override
    public void showBuyGoodsPopup(GoodsBean item, int quantity) {
        // Kept in the field so that onGoodsBought can dismiss it after a purchase.
        buyGoodsPopup = new BuyGoodsPopup(this, item, quantity, true);
        buyGoodsPopup.setCallBack(new BuyGoodsPopup.OnBuyListener() {
            @Override
            public void onBuy(GoodsBean item, int quantity, double price, int rechargeTime) {
                mPresenter.purchaseGoods(quantity, price, item, rechargeTime);
            }
        });
        new XPopup.Builder(this).asCustom(buyGoodsPopup).show();
    }

    /**
     * Starts a new study round from the submitted values. type, study_time and rest_time must be
     * present as Integer values, or the unboxing cast throws. The round just finished is added to
     * the totals in whole minutes, so 1530 studied seconds add 25 minutes and the remaining 30 s
     * are dropped.
     */
    @Override
    public void onStudyStarted(Map<String, Object> map) {
        startPopupView.dismiss();
        studyInfo.setStudyMode((int) map.get("type"));
        studyInfo.setStudyTime((int) map.get("study_time"));
        studyInfo.setRestTime((int) map.get("rest_time"));
        studyInfo.setTicketName((String) map.get("ticket_name"));
        studyInfo.setStudyState(1);
        studyInfo.setTotalStudyTime(studyInfo.getTotalStudyTime() + studyInfo.getStudiedTime() / 60);
        studyInfo.setTotalRestTime(studyInfo.getTotalRestTime() + studyInfo.getRestedTime() / 60);
        studyInfo.setRestedTime(0);
        studyInfo.setStudiedTime(0);
        studyInfo.setKickOutTime(0);
        showStudyState();
        startStudyCountdown();
    }

    /**
     * Last non-null neighbour seat received; the share popup gets it, and it is null until the
     * first load.
     */
    StudyInfoOnSeatResponse seatInfo;

    /**
     * Draws the neighbour from server data. While studying, the seconds are now - update_time +
     * total_study_time: 120 s since the update plus 1800 gives 1920, shown as "32min". Rest and
     * kicked-out states draw the rest look without the continue button. A null seat empties the
     * side opposite the own seat and stops that side's counter.
     */
    @Override
    public void onSeatInfo(int seatId, StudyInfoOnSeatResponse seat) {
        if (seat != null) {
            seatInfo = seat;
            boolean isMale = seat.getSex() == 1;
            long currentTime = new Date().getTime() / 1000;
            if (seat.getSeat_status() == 1) {
                long studyTime = currentTime - seat.getUpdate_time() + seat.getTotal_study_time();
                if (seat.getSeat_id() % 2 == 1) {
                    showLeftStudying(seat.getTicket_name(), (int) studyTime, isMale);
                } else {
                    showRightStudying(seat.getTicket_name(), (int) studyTime, isMale);
                }
            } else if (seat.getSeat_status() == 2 || seat.getSeat_status() == 8) {
                long restTime = currentTime - seat.getUpdate_time() + seat.getTotal_rest_time();
                if (seat.getSeat_id() % 2 == 1) {
                    showLeftRest(seat.getTicket_name(), (int) restTime);
                    tvContinueLeft.setVisibility(View.GONE);
                } else {
                    showRightRest(seat.getTicket_name(), (int) restTime);
                    tvContinueRight.setVisibility(View.GONE);
                }
            }
        } else {
            if (studyInfo.getSeatId() % 2 == 1) {
                rlContinueRight.setVisibility(View.GONE);
                ivTableRight.setVisibility(View.VISIBLE);
                llReloadingRight.setVisibility(View.GONE);
                llStateRight.setVisibility(View.GONE);
                cancelTimer(restTimer);
            } else {
                rlContinueLeft.setVisibility(View.GONE);
                ivTableLeft.setVisibility(View.VISIBLE);
                llReloadingLeft.setVisibility(View.GONE);
                llStateLeft.setVisibility(View.GONE);
                cancelTimer(studyTimer);
            }
        }
    }

    /**
     * Applies a tool result. A used pause saves its length in seconds for buildStudyInfo and opens
     * the pause popup; an early rest (tool 2) switches to resting; a vacation (tool 3) saves its
     * length and extends restTime. An ended vacation (use_type 0) opens the start popup only when
     * the continue button asked for it.
     */
    @Override
    public void onToolUsed(Map<String, Object> map, boolean isCurrentPopup) {
        int goodsId = (int) map.get("goods_id");
        int useType = (int) map.get("use_type");
        if (goodsId == 1) {
            if (useType == 1) {//暂停器使用
                studyInfo.setUseToolTime(((int) map.get("time")) * 60);
                SPUtils.getInstance().put("study_pause_tool_duration", studyInfo.getUseToolTime());
                showPauseStudyPopup();
            }
        } else if (goodsId == 2) {
            if (useType == 0) {
                return;
            }
            clockService.stopTimer();
            studyInfo.setStudyState(2);
            showRestingState();
        } else if (goodsId == 3) {
            if (useType == 0) {
                if (isCurrentPopup) {
                    requestStartPopup();
                }
            } else {
                int time = (int) map.get("time");
                SPUtils.getInstance().put("study_vacation_tool_duration", time * 60);
                // During a rest, the vacation adds its minutes and restarts the service with the
                // new remainder: restTime 10 plus 20 is 30, and with 300 s rested the countdown
                // restarts at 1500 seconds.
                if (studyInfo.getStudyState() == 2) {
                    studyInfo.setStudyState(7);
                    studyInfo.setRestTime(studyInfo.getRestTime() + time);
                    int vacationTime = studyInfo.getRestTime() * 60 - studyInfo.getRestedTime();
                    clockService.startRestCountdown(vacationTime);
                } else if (studyInfo.getStudyState() == 8) {
                    clockService.stopTimer();
                    studyInfo.setStudyState(7);
                    studyInfo.setRestTime(studyInfo.getRestTime() + time);
                    showRestingState();
                }
            }
        }
    }

    /**
     * Starts playback and reports the current cd id at once, then every 300,000 ms, until
     * stopCdPlayback or onDestroy cancels the timer.
     */
    @Override
    public void startCdHeartbeat() {
        musicService.start();
        cdHeartbeatTimer = new Timer();
        cdHeartbeatTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    mPresenter.removeItem(studyInfo.getCdId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 0, 1000 * 60 * 5);
    }

    /**
     * Dismisses the start popup, so one must have been shown; then resumes the rest or kicked-out
     * countdown that matches the current state.
     */
    @Override
    public void onRestResumed(Map<String, Object> map) {
        startPopupView.dismiss();
        if (studyInfo.getStudyState() == 2 || studyInfo.getStudyState() == 7) {
            showRestingState();
        } else if (studyInfo.getStudyState() == 8) {
            showKickedOutState();
        }
    }

    @Override
    public void onMusicList(boolean isDesc, List<GoodsBean> list) {
        // A list that arrives when no music popup has been built yet is dropped.
        if (musicPopup == null) return;
        musicPopup.updateGoodsList(isDesc, list);
    }

    /**
     * Turns off noise if it is playing, records the completion type as the state, shows the ending
     * popup, and stops the clock and notification services.
     */
    @Override
    public void onStudyEnded(int type, EndStudyResponse response) {
        try {
            if (musicService.mediaPlayer.isPlaying()) {
                releaseNoise();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        studyInfo.setStudyState(type);
        showEndingPopup(response);
        //停止服务
        stopService(new Intent(FriendConcentrationActivity.this, ClockService.class));
        stopService(new Intent(FriendConcentrationActivity.this, NotificationService.class));
    }

    /**
     * Updates the record-player image and, if the music popup is showing, passes it the new
     * player.
     */
    @Override
    public void onPlayerUpdated(PlayerBean playerValue) {
        try {
            Glide.with(this).load(playerValue.getImg_url()).placeholder(R.drawable.recordplayer).into(ivRecordplayerFriend);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (musicPopup != null && musicPopup.isShow()) {
            musicPopup.setCdValue(playerValue);
        }
    }

    @Override
    public void onTagSelected(TagBean data, boolean isSelect) {
        // The tag is added only when it is selected and a start popup exists.
        if (data != null && isSelect && concentrationStartPopup != null) {
            concentrationStartPopup.addTag(data);
        }
    }

    /**
     * Stops playback, with errors printed rather than thrown, and cancels the five-minute
     * heartbeat.
     */
    @Override
    public void stopCdPlayback() {
        try {
            musicService.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //停止心跳
        if (cdHeartbeatTimer != null) {
            cdHeartbeatTimer.cancel();
        }
    }

    @Override
    public void onStartDataLoaded(BeforStudyDataResponse data, int seatId) {
        showStartPopup(data, seatId);
    }

    /**
     * Design widths for the adapter: 812 dp in landscape and 375 dp otherwise; onResume forces
     * landscape.
     */
    @Override
    public float getSizeInDp() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return 812;
        }
        return 375;
    }

    @Override
    public void onTagDeselected(TagBean data, boolean isSelect) {
        if (isSelect && concentrationStartPopup != null) {
            concentrationStartPopup.removeTag(data);
        }
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * Forwards clock broadcasts carrying this action to handleClockEvent. Missing extras default
     * to 0, and type 0 matches no case, so such a broadcast is ignored.
     */
    public class TimerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.dortanor.studylounge.clock")) {
                long time = intent.getLongExtra("time", 0);
                int type = intent.getIntExtra("type", 0);
                handleClockEvent(type, time);
            }
        }
    }

    /**
     * Reuses any existing receiver instance but registers it on every call.
     */
    public void registerClockReceiver() {
        if (timerReceiver == null) {
            timerReceiver = new TimerReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dortanor.studylounge.clock");
        registerReceiver(timerReceiver, filter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share library so that it can finish a share started by
        // shareImage.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Saves the session and the time of leaving to AppDataStore. A FriendRoomActivity caller gets
     * the session back as a result; for any other caller, that room screen is launched. Both paths
     * end with finish.
     */
    @Override
    public void onBackPressed() {
        isExiting = true;
        StreetRoomBean roomBean = new StreetRoomBean();
        roomBean.setId(studyInfo.getRoomId());
        studyInfo.setLeaveConcentrationTime(System.currentTimeMillis());
        AppDataStore.getInstance().setStudyInfo(studyInfo);
        if ("FriendRoomActivity".equals(fromPage)) {
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", studyInfo);
            intent.putExtras(bundle);
            setResult(FRIEND_ROOM_REQUEST_CODE, intent);
        } else {
            FriendRoomActivity.launch(FriendConcentrationActivity.this, roomBean, studyInfo.getCity(), studyInfo);
        }
        killMyself();
    }

    /**
     * Handles the bound buttons. Ending from the rest, vacation or kicked-out state completes with
     * type 4, and ending from any other state completes with type 3.
     */
    @OnClick({R.id.iv_return_friend, R.id.iv_over_friend, R.id.iv_tools_friend, R.id.iv_share_friend, R.id.tv_continue_right, R.id.tv_continue_left, R.id.tv_rest})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_return_friend) {
            isExiting = true;
            onBackPressed();
        } else if (id == R.id.iv_over_friend) {
            new XPopup.Builder(this).asCustom(new CommonNoticePopup(this, "是否结束学习？", "取消", "确定", new CommonNoticePopup.CommonNoticeListener() {
                @Override
                public void onConfirm() {
                    if (studyInfo.getStudyState() == 8 ||
                            studyInfo.getStudyState() == 2 || studyInfo.getStudyState() == 7) {
                        finishStudy(4);
                    } else {
                        finishStudy(3);
                    }
                }

                @Override
                public void onCancel() {
                }
            })).show();
        } else if (id == R.id.iv_tools_friend) {
            mPresenter.loadTools();
        } else if (id == R.id.iv_share_friend) {
            Log.e("share", "info.getStudyState==" + studyInfo.getStudyState());
            new XPopup.Builder(this).asCustom(new FriendSharePopup(this, studyInfo, seatInfo, partList, new FriendSharePopup.ShareListener() {
                @Override
                public void shareToWechat(Bitmap bitmap) {
                    shareImage(SHARE_MEDIA.WEIXIN, bitmap);
                }

                @Override
                public void shareToQq(Bitmap bitmap) {
                    shareImage(SHARE_MEDIA.QQ, bitmap);
                }
            })).show();
        } else if (id == R.id.tv_continue_right || id == R.id.tv_continue_left) {
            // During a vacation, continue first reports the vacation as ended with isCurrentPopup
            // true, and onToolUsed then opens the start popup. In every other state, the start
            // popup opens directly.
            if (studyInfo.getStudyState() == 7) {
                sendUseTool(3, studyInfo.getUseToolTime(), 0, true);
            } else {
                requestStartPopup();
            }
        } else if (id == R.id.tv_rest) {
            mPresenter.setSeatState(studyInfo.getOrderId(), 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers after the base onCreate has run.
        ButterKnife.bind(this);
    }


    /**
     * Forces landscape before the base onResume. Once the clock is bound and the session has not
     * ended, it reloads the server state, which arrives in onUserStateLoaded. In mode 2, a
     * timed-out notification service ends the session with type 3 before that service is stopped.
     */
    @Override
    protected void onResume() {
        //判断是否为横屏，不是则切换
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onResume();
        if (wakeLock != null) {
            wakeLock.acquire();
        }

        if (serviceBound && (studyInfo.getStudyState() != 3
                && studyInfo.getStudyState() != 4)) {
            mPresenter.loadUserStartState();
        }
        if (NotificationService.isRunning) {
            if (studyInfo.getStudyMode() == 2 && NotificationService.isTimeout) {
                finishStudy(3);
            }
            stopService(new Intent(FriendConcentrationActivity.this, NotificationService.class));
        }
    }

    /**
     * Releases the wake lock. Unless the screen is being left on purpose or the session has ended,
     * the notification service starts: in mode 2 always, with the leave time saved; in mode 1 only
     * while resting with seconds left, passing those seconds.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (wakeLock != null) {
            wakeLock.release();
        }

        if (isExiting ||
                studyInfo.getStudyState() == 3
                || studyInfo.getStudyState() == 4) {
            //直接退出
        } else if (studyInfo.getStudyMode() == 2) {
            startNotificationService(0);
            SPUtils.getInstance().put("study_leave_app_time", System.currentTimeMillis());
        } else if (studyInfo.getStudyMode() == 1) {
            if (studyInfo.getStudyState() == 2 || studyInfo.getStudyState() == 7) {
                if (studyInfo.getRestTime() * 60 - studyInfo.getRestedTime() > 0) {
                    startNotificationService(studyInfo.getRestTime() * 60 - studyInfo.getRestedTime());
                }
            }
        }
    }

    /**
     * Stops music and noise, unbinds and unregisters the clock parts, cancels every timer, stops
     * the notification service, unregisters from EventBus and clears the cached goods. The unbind
     * calls are wrapped because they throw when nothing is bound.
     */
    @Override
    protected void onDestroy() {
        try {
            musicService.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        releaseNoise();
        try {
            unbindService(clockConnection);
            if (timerReceiver != null) {
                unregisterReceiver(timerReceiver);
                timerReceiver.clearAbortBroadcast();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        rightStudySeconds = 0;
        leftStudySeconds = 0;
        cancelTimer(studyTimer);
        cancelTimer(restTimer);
        cancelTimer(clockTimer);
        cancelTimer(locationTimer);
        stopService(new Intent(FriendConcentrationActivity.this, NotificationService.class));
        if (cdHeartbeatTimer != null) {
            cdHeartbeatTimer.cancel();
        }
        /**解除注册EventBus*/
        EventBus.getDefault().unregister(this);
        try {
            unbindService(musicConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppDataStore.getInstance().setGoods(new ArrayList<>());
    }

    /**
     * EventBus subscriber for the "stop_play_noise_friend" tag; the refresh flag is not used.
     */
    @Subscriber(tag = "stop_play_noise_friend")
    public void stopNoise(boolean refresh) {
        releaseNoise();
    }

    /**
     * Rebuilds the session from fresh server state with isFromRoom false, so a reload never counts
     * as a long absence.
     */
    @Override
    public void onUserStateLoaded(UserStartStateResponse data) {
        StudyInfoBean info = buildStudyInfo(data, false);
        initStudyInfo(info);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onGoodsBought(GoodsBean goods, int count) {
        // Only goods of type 2 refresh the open music popup; the purchase popup is then closed in
        // every case.
        if (musicPopup != null && musicPopup.isShow() && goods.getType() == 2) {
            musicPopup.refreshGoods(count);
        }
        if (buyGoodsPopup != null) {
            buyGoodsPopup.dismiss();
        }
    }

    @Override
    public void hideLoading() {
        //隐藏加载条
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Draws freshly loaded parts on the own side and posts true under "refresh_part" for other
     * subscribers.
     */
    @Override
    public void onPartsLoaded(List<PartBean> list) {
        refreshDressUp(studyInfo.getSeatId(), list, isMale);
        EventBus.getDefault().post(true, "refresh_part");
    }

    @Override
    public void onRefreshRequested() {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this view and injects mPresenter, which every presenter
        // call here depends on.
        DaggerFriendConcentrationComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    /**
     * Order matters here: studyInfo must be read from the extras before startPeriodicRefresh,
     * showStudyState and loadParts, which all read it. Binding the clock service then leads to
     * resumeFromInfo in onServiceConnected.
     */
    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.fullScreen(this);
        EventBus.getDefault().register(this);//注册bus
        PowerManager pManager = (PowerManager) getSystemService(POWER_SERVICE);
        if (pManager != null) {
            wakeLock = pManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "WakeLock");
        }
        rlStudyFriend = (RelativeLayout) findViewById(R.id.rl_study_friend);
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                studyInfo = (StudyInfoBean) extras.getSerializable("info");
                fromPage = extras.getString("from");// 上一页面
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            isMale = AppDataStore.getInstance().getUser().getSex() == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        startPeriodicRefresh();
        mPresenter.loadMyParts();
        showStudyState();
        loadParts();//穿上衣服
        initClockAndTimer();//初始化钟表
        Intent intent = new Intent(getApplicationContext(), ClockService.class);
        bindService(intent, clockConnection, BIND_AUTO_CREATE);
        registerClockReceiver();
        // This instance stays only until musicConnection delivers the bound service instance,
        // which replaces it.
        musicService = new MusicService();
        startMusicService();
        initListeners();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout that the base class inflates for this screen.
        return R.layout.activity_friendconcentration;
    }

    @Override
    public void dismissOverPopup() {
        // Closes the ending popup if one was ever built.
        if (overPopup != null) {
            overPopup.dismiss();
        }
    }

    /**
     * Marks the session as resting and tells the clock service so.
     */
    @Override
    public void onStudyRest() {
        studyInfo.setStudyState(2);
        clockService.setResting(true);
    }

    /**
     * Stores the list for sharing, then draws it on the side chosen by the given seat id's parity.
     */
    @Override
    public void onPartsUpdated(int seatId, List<PartBean> list, boolean isBoy) {
        partList = list;
        refreshDressUp(seatId, list, isBoy);
    }

    @Override
    public void onRoomInfoLoaded(StreetRoomBean bean) {
        // A null room leaves the room info hidden; otherwise the name and the coloured studying
        // and resting counts are shown.
        if (bean != null) {
            llRoomInfo.setVisibility(View.VISIBLE);
            tvRoomName.setText(bean.getRoom_name());
            tvStudyNum.setText(createOrangeText(bean.getNow_study_number() + "人正在学习"));
            tvRestNum.setText(createOrangeText(bean.getNow_rest_number() + "人正在休息"));
        }
    }

    @Override
    public void onCoinsRewarded(int count) {
        // The toast shows double the count, so 15 shows 30 coins.
        ToastUtils.showToast("已获得" + count * 2 + "金币");
    }

}

/*
 * Runs the focus-session screen. A server start-state snapshot or an intent bundle becomes a
 * StudyInfoBean held in studyInfo, which picks the city layout and the figure. Binding
 * ClockService makes clockConnection run restoreState, which chooses the study, count-up, rest,
 * pause-tool or ending view from studyState. Broadcasts carrying the clock action then feed
 * onTimerTick, which adds seconds to the counters in studyInfo and moves the screen between those
 * views. Presenter results come back through the ConcentrationView methods, which apply tool use,
 * new tickets and the end of study to the same studyInfo. Lifecycle methods hold a wake lock while
 * visible, start NotificationService when the user leaves mid-session, and release receivers,
 * bindings and timers on destroy.
 */
package com.dortanor.study.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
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

import com.app.hubert.guide.model.GuidePage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.dortanor.study.R;
import com.dortanor.study.R2;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.module.contract.ConcentrationContract.ConcentrationView;
import com.dortanor.study.di.component.DaggerConcentrationComponent;
import com.dortanor.study.mvp.model.entity.GoodsBean;
import com.dortanor.study.mvp.model.entity.PartBean;
import com.dortanor.study.mvp.model.entity.PlayerBean;
import com.dortanor.study.mvp.model.entity.StreetRoomBean;
import com.dortanor.study.mvp.model.entity.StudyInfoBean;
import com.dortanor.study.mvp.model.entity.TagBean;
import com.dortanor.study.mvp.model.entity.ToolBean;
import com.dortanor.study.mvp.model.entity.response.BeforStudyDataResponse;
import com.dortanor.study.mvp.model.entity.response.EndStudyResponse;
import com.dortanor.study.mvp.model.entity.response.UserStartStateResponse;
import com.dortanor.study.mvp.presenter.ConcentrationPresenter;
import com.dortanor.study.mvp.ui.dialog.BuyGoodsPopup;
import com.dortanor.study.mvp.ui.dialog.CommonConfirmPopup;
import com.dortanor.study.mvp.ui.dialog.CommonNoticePopup;
import com.dortanor.study.mvp.ui.dialog.ConcentrationEndingPopup;
import com.dortanor.study.mvp.ui.dialog.ConcentrationStartPopup;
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
 * Almost every method reads or changes studyInfo, and those that call clockService need the clock
 * binding to have connected first.
 */
public class ConcentrationActivity extends BaseStudyActivity<ConcentrationPresenter> implements ConcentrationView, CustomAdapt {

    /**
     * Serves twice: as the request code when start() is called from RoomActivity, and as the
     * result code that onBackPressed sets for that caller.
     */
    public static final int REQUEST_CODE_ROOM = 8877;

    /**
     * Values of the "type" extra in clock broadcasts. onTimerTick switches on these and also on
     * the bare values 6 and 7, so any new constant must avoid 1 through 7.
     */
    private static final int TICK_STUDY = 0b0001;
    private static final int TICK_PAUSE_STUDY = 0b0010;
    private static final int TICK_REST_DONE = 0b0011;
    private static final int TICK_REST = 0b0100;
    private static final int TICK_TOOL = 0b101;

    @BindView(R2.id.iv_cabinet)
    ImageView ivCabinet;
    @BindView(R2.id.iv_return)
    ImageView ivReturn;
    @BindView(R2.id.iv_over)
    ImageView ivOver;
    @BindView(R2.id.iv_tools)
    ImageView ivTools;
    @BindView(R2.id.iv_switchover)
    ImageView ivSwitchover;

    @BindView(R2.id.rl_top_operation)
    RelativeLayout rlTopOperation;
    @BindView(R2.id.ll_room_info)
    LinearLayout llRoomInfo;
    @BindView(R2.id.tv_room_name)
    TextView tvRoomName;
    @BindView(R2.id.tv_study_num)
    TextView tvStudyNum;
    @BindView(R2.id.tv_rest_num)
    TextView tvRestNum;

    @BindView(R2.id.rl_study)
    RelativeLayout rlStudy;
    @BindView(R2.id.iv_reloading_figure)
    ImageView ivReloadingFigure;
    @BindView(R2.id.iv_reloading_face)
    ImageView ivReloadingFace;
    @BindView(R2.id.iv_reloading_hair)
    ImageView ivReloadingHair;
    @BindView(R2.id.iv_reloading_earring)
    ImageView ivReloadingEarring;
    @BindView(R2.id.iv_reloading_headwear)
    ImageView ivReloadingHeadwear;
    @BindView(R2.id.iv_reloading_hair_behind)
    ImageView ivReloadingHairBehind;
    @BindView(R2.id.iv_reloading_headwear_behind)
    ImageView ivReloadingHeadwearBehind;
    @BindView(R2.id.iv_reloading_table)
    ImageView ivReloadingTable;

    @BindView(R2.id.iv_recordplayer)
    ImageView ivRecordplayer;
    @BindView(R2.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R2.id.tv_state_desc)
    TextView tvStateDesc;
    @BindView(R2.id.tv_rest)
    TextView tvRest;
    @BindView(R2.id.rl_continue)
    RelativeLayout rlContinue;
    @BindView(R2.id.ll_figure)
    LinearLayout llFigure;
    @BindView(R2.id.tv_continue)
    TextView tvContinue;

    @BindView(R2.id.rl_rest)
    RelativeLayout rlRest;
    @BindView(R2.id.tv_study_clock)
    TextView tvStudyClock;
    @BindView(R2.id.iv_rest_table)
    ImageView ivRestTable;
    @BindView(R2.id.tv_rest_state_desc)
    TextView tvRestStateDesc;

    @BindView(R2.id.tv_engaged_time)
    TextView tvEngagedTime;
    @BindView(R2.id.tv_timeout)
    TextView tvTimeout;
    @BindView(R2.id.tv_learn)
    TextView tvLearn;


    /**
     * Four hours in seconds (14400). A TICK_STUDY tick that takes studiedTime above it stops the
     * clock and ends the study with type 4.
     */
    private static final int MAX_SINGLE_STUDY_SECONDS = 4 * 60 * 60;

    /**
     * Holds the session: studyState, the configured study and rest minutes, the elapsed second
     * counters and the tool counters. initView reads it from the "info" bundle entry, and
     * fillStudyInfo refills it in place. It is written to outState and handed back to the room
     * screen so the session survives rotation and navigation.
     */
    private StudyInfoBean studyInfo;
    private String fromPage;

    /**
     * endingPopup is the content shown inside hintPopup, and startStudyPopup the content inside
     * startPopup. The BasePopupView fields keep the shown instance so later code can dismiss it or
     * check isShow.
     */
    ConcentrationEndingPopup endingPopup;
    ConcentrationStartPopup startStudyPopup;
    BasePopupView hintPopup;
    BuyGoodsPopup buyGoodsPopup;
    MusicPopup musicPopup;
    BasePopupView startPopup;
    /**
     * Holds the pause-tool popup. showPauseTool checks it so a second pause popup is not opened
     * while one is on screen, and resumeAfterPause dismisses it.
     */
    BasePopupView toolPopup;

    /**
     * Created by startMusicReport and cancelled by stopMusicReport and onDestroy; null until music
     * first starts.
     */
    private Timer musicTimer;

    private Timer restTimer; //房间信息更新定时器


    /**
     * Set by the orientation button. While it is true, onDestroy leaves music and noise playback
     * running and onPause does not start NotificationService, since the screen is only being
     * recreated.
     */
    private boolean isChangingScreen = false;
    /**
     * Set by the return button and by onBackPressed, so that onPause, which runs as the screen is
     * left, does not treat going to the room screen as leaving the app.
     */
    private boolean isBackToRoom = false;
    /**
     * The city last passed to getLayoutForCity; loadFigure falls back to it when reading the city
     * from studyInfo throws.
     */
    private int cityType = 1;

    /**
     * Controller of the one-time record-player guide; the highlight's click handler removes it
     * before opening the music popup.
     */
    private com.app.hubert.guide.core.Controller guideHelper;
    /**
     * Before musicConnection connects, this holds the MusicService constructed in initData; on
     * connect the bound instance replaces it, and on disconnect the field is cleared.
     */
    private MusicService musicService;

    /**
     * Created once by registerTimerReceiver. fillStudyInfo checks it for null so a state reload
     * does not register a second receiver, and onDestroy unregisters this same instance.
     */
    private TimerReceiver timerReceiver = null;

    /**
     * Map passed as it stands with every tool-click analytics event in showTools; nothing in this
     * class puts entries into it.
     */
    private final Map<String, Object> hashParams = new HashMap<>();

    /**
     * Set only by clockConnection. The show* methods, onToolUsed and onContinueStudy call it
     * without a null check, so they must run only after the clock service has connected.
     */
    ClockService clockService;
    TextView clockView;
    /**
     * True between connect and disconnect. When it is true, fillStudyInfo calls restoreState
     * directly instead of binding again, and onResume reloads the server state only then.
     */
    private boolean isClockBound = false;

    /**
     * Created in initData, acquired in onResume and released in onPause, so the screen is held on
     * only while the activity is in front.
     */
    PowerManager.WakeLock wakeLock = null;
    /**
     * restoreState runs here rather than in initData because it starts countdowns through
     * clockService, which exists only once the binder arrives.
     */
    private final ServiceConnection clockConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            isClockBound = true;
            ClockService.ClockBinder binder = (ClockService.ClockBinder) service;
            clockService = binder.getService();//获取服务
            restoreState();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isClockBound = false;
        }
    };
    /**
     * Timer threads cannot touch views, so clockUiTimer only posts an empty message. This handler
     * is created with the activity on the main thread and writes the current hour and minute into
     * clockView.
     */
    private final Handler clockHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            try {
                // clockView is null when the chosen city layout has no tv_clock view, and the
                // refresh is then skipped.
                if (clockView != null)
                    clockView.setText(DateUtils.formatDate(new Date(), "HH:mm"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * 音频播放服务连接
     */
    private final ServiceConnection musicConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            MusicService.MusicBinder binder = (MusicService.MusicBinder) service;
            musicService = binder.getService();//获取服务
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            musicService = null;
        }
    };
    /**
     * Posts a clock refresh every 30 seconds from initData onward; onDestroy cancels it.
     */
    Timer clockUiTimer;

    /**
     * 绑定音频服务
     */
    private void bindMusicService() {
        // Starting the service before binding keeps it running after unbindService in onDestroy.
        // onStudyEnd stops it explicitly when the session ends.
        Intent in = new Intent(this, MusicService.class);
        startService(in);//启动服务
        bindService(in, musicConnection, BIND_AUTO_CREATE);
    }

    /**
     * Handles one clock broadcast. type selects which counter in studyInfo grows by one and which
     * view is redrawn. time is the broadcast's own value, multiplied by 1000 for the millisecond
     * countdown text.
     */
    private void onTimerTick(int type, long time) {
        switch (type) {
            //学习
            case TICK_STUDY:
                // studiedTime grows by one per tick; the digits shown come from the broadcast's
                // time value instead.
                studyInfo.setStudiedTime(studyInfo.getStudiedTime() + 1);
                updateCountDown(time * 1000);
                // The test is strictly greater, so with the 14400 limit the study ends on the tick
                // that makes studiedTime 14401.
                if (studyInfo.getStudiedTime() > MAX_SINGLE_STUDY_SECONDS) {
                    clockService.stopTimer();
                    ToastUtils.showShort("已超过单次学习最长时间");
                    completeStudy(4);
                }
                break;
            case TICK_PAUSE_STUDY:
                // Past the planned study time the clock counts upward. Each tick adds a second,
                // and showRestingState redraws and restarts the count-up from the new total.
                studyInfo.setStudiedTime(studyInfo.getStudiedTime() + 1);
                showRestingState();
                break;
            case TICK_REST_DONE:
                // Adds the final study second, then switches to the rest countdown, which also
                // moves studyState to 2 unless it is 7.
                studyInfo.setStudiedTime(studyInfo.getStudiedTime() + 1);
                showRestCountdown();
                break;
            //休息
            case TICK_REST:
                // Rest seconds accumulate in restedTime. showRestCountdown and onPause subtract it
                // from restTime * 60 to get the time left.
                studyInfo.setRestedTime(studyInfo.getRestedTime() + 1);
                updateCountDown(time * 1000);
                break;
            //休息倒计时结束
            case TICK_TOOL:
                // End of a rest countdown. A normal rest (state 2) tells the presenter with flag
                // 0, while the rest button sends 1. A vacation (state 7) reports the end of tool 3
                // with use_type 0. Both then show the rest-finished view, which starts the
                // kick-out countdown.
                if (studyInfo.getStudyState() == 2) {
                    mPresenter.finishStudy(studyInfo.getOrderId(), 0);
                } else if (studyInfo.getStudyState() == 7) {
                    reportToolUse(3, studyInfo.getUseToolTime(), 0, false);
                }
                showRestFinished();
                break;
            // Type 6 ends the study with finish type 4, the same type used when the single-study
            // limit is passed.
            case 6:
                completeStudy(4);
                break;
            //被踢出
            case 7:
                // Counts kick-out seconds so showRestFinished can restart that countdown where it
                // stopped; after 45 ticks, for example, it restarts with 75.
                studyInfo.setKickOutTime(studyInfo.getKickOutTime() + 1);
                break;
            default:
                break;
        }
    }

    /**
     * 完成学习
     *
     * @param finishType 完成类型
     */
    private void completeStudy(int finishType) {
        // The order is cancelled first, then endStudy sends finishType with the configured study
        // and rest minutes, not the elapsed counters. Callers pass 3 or 4, and restoreState picks
        // between them by studyState.
        mPresenter.cancelStudy(studyInfo.getOrderId());
        Map<String, Object> params = new HashMap<>();
        params.put("complete_type", finishType);
        params.put("study_order_id", studyInfo.getOrderId());
        params.put("study_time", studyInfo.getStudyTime());
        params.put("rest_time", studyInfo.getRestTime());
        mPresenter.endStudy(params, finishType);
    }

    /**
     * An inner class so it can call onTimerTick on this activity. It is registered without a
     * handler, so onReceive runs on the main thread and may update views directly.
     */
    public class TimerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.dortanor.studylounge.clock")) {
                // Missing extras default to 0, and type 0 reaches the default branch of
                // onTimerTick and is ignored.
                long time = intent.getLongExtra("time", 0);
                int type = intent.getIntExtra("type", 0);
                onTimerTick(type, time);
            }
        }

    }

    /**
     * Sets up what does not depend on the server: texts from studyInfo, the figure, the rest
     * button, the clock and music services, the timer receiver, the clock and room refresh timers,
     * the record player and the guide. No countdown starts here; restoreState starts one once the
     * clock service connects.
     */
    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {

            // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on and bright while held. It is only
            // created here; onResume and onPause hold and release it.
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "WakeLock");
        }
        StatusBarUtils.setTranslucentForImageView(this, 0, null);
        // Registering lets stopNoise receive "stop_play_noise" events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        trackEvent(EventIDConstant.Focus_IM);
        clockView = findViewById(R.id.tv_clock);

        try {
            if (studyInfo != null) {
                tvEngagedTime.setText("专注 " + studyInfo.getStudyTime() + "min");
                tvTimeout.setText("休息 " + studyInfo.getRestTime() + "min");
                tvLearn.setText(studyInfo.getTicketName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadFigure();
        // tvRest is looked up again by id. fillStudyInfo sets the same click handler again when a
        // state reload arrives.
        tvRest = findViewById(R.id.tv_rest);
        tvRest.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                trackEvent(EventIDConstant.Focus_break_CK);
                // Flag 1 marks a rest the user started, while the rest-done tick in onTimerTick
                // sends 0 for the same order.
                mPresenter.finishStudy(studyInfo.getOrderId(), 1);
            }
        });


        // Shows zero until restoreState, which runs after the clock service connects, fills in the
        // real countdown.
        updateCountDown(0);
        //启动时钟服务
        bindService(new Intent(getApplicationContext(), ClockService.class), clockConnection, BIND_AUTO_CREATE);
        // Binding the clock service starts the path to restoreState through clockConnection. The
        // receiver registered here then feeds each clock broadcast into onTimerTick.
        registerTimerReceiver();
        // Gives musicService a value before musicConnection connects; the bound instance replaces
        // it.
        musicService = new MusicService();
        bindMusicService();
        try {
            // Uses the clock background image from the user profile and falls back to the clock_bg
            // drawable when loading fails. The outer try catches failures such as a missing user
            // before the request starts.
            Glide.with(this).load(AppDataStore.getInstance().getUser().getClock_img_url()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    try {
                        clockView.setBackground(resource);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    try {
                        clockView.setBackgroundResource(R.drawable.clock_bg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
        // First run is immediate, then every 30 seconds; the task only posts to clockHandler
        // because it runs off the main thread.
        clockUiTimer = new Timer();
        clockUiTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                //更新页面
                clockHandler.sendEmptyMessage(0);
            }
        }, 0, 30000L);//半分钟执行一次定时器
        //房间信息更新定时器
        restTimer = new Timer();
        // First run is immediate, then every 300000 ms. Each run asks the presenter for the room,
        // and its result is shown by showRoomInfo.
        restTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                //更新房间人数
                try {
                    mPresenter.loadStreetRoom(studyInfo.getRoomId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 0, 300000L);//五分钟执行一次定时器

        // Runs after the views are set up because it binds click listeners on ivRecordplayer and
        // rlStudy.
        loadRecordPlayer();

        // The guide highlights ivRecordplayer, so it needs the record player image and listener
        // set up first.
        initGuide();
    }

    /**
     * Builds a single guide page over the record player. Under the "recordPlayer" label it shows
     * once, and tapping the highlight removes it and opens the music popup.
     */
    private void initGuide() {
        // 初始化 guide
        com.app.hubert.guide.model.HighlightOptions highlightOptions = new com.app.hubert.guide.model.HighlightOptions.Builder()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (guideHelper != null) guideHelper.remove();
                        showMusicPopup();
                    }
                }).build();

        // setShowCounts(1) with alwaysShow(false) limits the guide to a single showing for the
        // label, not one per screen visit.
        guideHelper = com.app.hubert.guide.NewbieGuide.with(this)
                .setLabel("recordPlayer")  // 引导页标签
                .setShowCounts(1)
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance().addHighLightWithOptions(ivRecordplayer, highlightOptions).setLayoutRes(R.layout.guide_study_layout))
                .show();
    }

    /**
     * 填充初始状态
     */
    private void fillStudyInfo(StudyInfoBean info) {
        // The field keeps its object and is refilled through copy, so the texts, the figure, the
        // rest button and the countdown below are redrawn from the new values.
        studyInfo.copy(info);
        tvEngagedTime.setText("专注 " + studyInfo.getStudyTime() + "min");
        tvTimeout.setText("休息 " + studyInfo.getRestTime() + "min");
        tvLearn.setText(studyInfo.getTicketName());
        loadFigure();
        tvRest.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                trackEvent(EventIDConstant.Focus_break_CK);
                mPresenter.finishStudy(studyInfo.getOrderId(), 1);
            }
        });

        updateCountDown(0);
        // A connected service means restoreState can run now. Otherwise binding calls it from
        // clockConnection once the connection completes.
        if (isClockBound) restoreState();
        else //启动时钟服务
            bindService(new Intent(getApplicationContext(), ClockService.class), clockConnection, BIND_AUTO_CREATE);
        // Registers only when no receiver exists yet, so a reload does not add a second one.
        if (timerReceiver == null) registerTimerReceiver();
        Log.e("ConcentrationActivity", "on initInfo tvCountDown == " + tvCountDown.getText());
    }

    /**
     * 恢复状态
     */
    private void restoreState() {
        // Chooses the view from studyState, but a session left for too long is ended at once
        // instead of resumed.
        if (studyInfo.isLeaveAppLongTime()) {
            // A study in progress (state 1) ends with type 3 and every other state with type 4; a
            // rest in state 2, for example, gives completeStudy(4).
            int state = studyInfo.getStudyState() != 1 ? 4 : 3;
            completeStudy(state);
        } else if (studyInfo.getStudyState() == 1) {
            // Compares whole minutes. With studyTime 25, 1499 seconds gives 24 < 25 and the
            // countdown; 1500 gives 25, which is not below 25, so the count-up view appears.
            if (studyInfo.getStudiedTime() >= 0 && studyInfo.getStudiedTime() / 60 < studyInfo.getStudyTime())
                showStudyCountdown();
            else {
                showRestingState();
            }
        } else if (studyInfo.getStudyState() == 2) {
            showRestCountdown();
        } else if (studyInfo.getStudyState() == 5) {
            // Resumes the pause popup while seconds remain. Once usedToolTime has reached
            // useToolTime, the end of tool 1 is reported and study resumes.
            if (studyInfo.getUsedToolTime() < studyInfo.getUseToolTime())
                showPauseTool();
            else {
                // use_type 0 marks the end of the tool, matching what the pause popup reports when
                // it finishes.
                reportToolUse(1, studyInfo.getUseToolTime(), 0, false);
                resumeAfterPause();
            }
        } else if (studyInfo.getStudyState() == 7) {
            showRestCountdown();
        } else if (studyInfo.getStudyState() == 8) {
            showRestFinished();
        } else if (studyInfo.getStudyState() == 3 || studyInfo.getStudyState() == 4) {
            // States 3 and 4 follow completeStudy; the stored EndStudyResponse is shown again, and
            // showEndingPopup does nothing when it is null.
            showEndingPopup(studyInfo.getEndStudyResponse());
        }
    }

    /**
     * Rebuilds the second counters from a server snapshot. gap is the device time minus
     * child_create_time, converted from seconds to milliseconds. Each state splits gap between
     * study, rest and tool time. For state 1, gap 3,000,000 ms with child_total_rest_time 10 gives
     * 3000 − 600 = 2400 studied seconds.
     */
    public static StudyInfoBean buildStudyInfo(UserStartStateResponse response, boolean isLeaveAppLongTime) {
        long now = new Date().getTime();
        long serverTime = response.getChild_create_time() * 1000L;
        long gap = now - serverTime;
        int state = response.getStudy_status();
        int studiedSecond = 0;
        int restedTime = 0;
        int usedToolTime = 0;
        int toolTime = 0;
        int restTime = 0;
        // States outside 1, 2, 5, 7 and 8 leave every counter at 0 and use the server rest_time.
        if (state == 1) {
            //专注进行中
            studiedSecond = (int) (gap / 1000 - response.getChild_total_rest_time() * 60);
        } else if (response.getStudy_status() == 2) {
            //"休息进行中"
            studiedSecond = response.getChild_total_study_time() * 60;
            // With 25 study minutes (1500 s), gap 2,000,000 ms and total rest 5 minutes:
            // (2,000,000 − 1,500,000) / 1000 − 300 = 200 rested seconds.
            restedTime = (int) ((gap - studiedSecond * 1000) / 1000) - response.getChild_total_rest_time() * 60;
        } else if (response.getStudy_status() == 5) {
            //"暂停工具使用中"
            studiedSecond = response.getChild_total_study_time() * 60;
            // Reads the pause length in seconds that onToolUsed stored when the tool started. A
            // value of 0 or less skips the recomputation and leaves the tool counters at 0.
            toolTime = SPUtils.getInstance().getInt("study_pause_tool_duration");
            if (toolTime > 0) {
                //通过工具总时长-已使用的工具时长 = 本次会话中工具使用时长
                int currentToolUsedSecond =
                        (int) (gap - studiedSecond * 1000 - (response.getChild_total_rest_time() * 60 - toolTime) * 1000) / 1000;
                // Example with 1500 study seconds, total rest 15 minutes and a 600-second tool.
                // Gap 2,000,000 gives (2,000,000 − 1,500,000 − 300,000) / 1000 = 200, so 200
                // seconds are used. Gap 2,500,000 gives 700, so 600 are used and studiedSecond
                // grows by 100 to 1600.
                if (currentToolUsedSecond >= 0) {
                    if (currentToolUsedSecond >= toolTime) {
                        usedToolTime = toolTime;
                        studiedSecond += (currentToolUsedSecond - toolTime);
                    } else usedToolTime = currentToolUsedSecond;
                } else {
                    // A negative result means the timestamps disagree. With toolTime set to 0,
                    // restoreState finds usedToolTime not below useToolTime, reports the end of
                    // the pause and resumes study.
                    Log.e("DATA_ERROR", "study pause time error !");
                    toolTime = 0;
                }
            }
        } else if (response.getStudy_status() == 7) {
            //"休假工具使用中"
            studiedSecond = response.getChild_total_study_time() * 60;
            // The stored value is days * 60 from onToolUsed, so toolTime / 60 is what gets added
            // to the rest minutes. For example, rest_time 5 and toolTime 600 give restTime 15.
            toolTime = SPUtils.getInstance().getInt("study_vacation_tool_duration");
            // Worked through with rest_time 5 and toolTime 600: restTime 5 + 600 / 60 = 15, and it
            // keeps that value even when the branch below resets toolTime to 0.
            restTime = response.getRest_time() + toolTime / 60;
            if (toolTime > 0) {
                //通过工具总时长-已使用的工具时长 = 本次会话中工具使用时长
                int currentToolUsedSecond =
                        (int) (gap - studiedSecond * 1000 - (response.getChild_total_rest_time() * 60 - toolTime) * 1000) / 1000;
                if (currentToolUsedSecond >= 0) {
                    // The limit is rest_time * 60 + toolTime. With 300 + 600 = 900, a current
                    // value of 1000 gives restedTime 900 and usedToolTime 600. A current value of
                    // 400 gives restedTime 400 and usedToolTime max(400 − 300, 0) = 100.
                    if (currentToolUsedSecond >= response.getRest_time() * 60 + toolTime) {
                        restedTime = response.getRest_time() * 60 + toolTime;
                        usedToolTime = toolTime;
                    } else {
                        usedToolTime = Math.max(currentToolUsedSecond - response.getRest_time() * 60, 0);
                        restedTime = currentToolUsedSecond;
                    }
                } else {
                    Log.e("DATA_ERROR", "study vacation time error !");
                    toolTime = 0;
                }

            }
        } else if (response.getStudy_status() == 8) {
            //"休息完成中"
            studiedSecond = response.getChild_total_study_time() * 60;
            // Rest is already over, so both counters come straight from the server totals.
            restedTime = response.getChild_total_rest_time() * 60;
        }
        // Copies identifiers, the configured minutes, the mode and the ticket name from the
        // response, and the computed counters from above.
        StudyInfoBean bean = new StudyInfoBean();
        bean.setOrderId(response.getStudy_order_id());
        bean.setCity(response.getCity_id());
        bean.setRoomId(response.getRoom_id());
        bean.setSeatId(response.getSeat_id());
        bean.setStudyTime(response.getStudy_time());
        bean.setStudiedTime(studiedSecond);
        // restTime is positive only after the state 7 branch; every other state keeps the server
        // rest_time.
        bean.setRestTime(restTime <= 0 ? response.getRest_time() : restTime);
        bean.setRestedTime(restedTime);
        bean.setStudyMode(response.getType());
        bean.setTicketName(response.getTicket_name());

        bean.setStudyState(response.getStudy_status());
        bean.setUseToolTime(toolTime);
        bean.setUsedToolTime(usedToolTime);

        // restoreState checks this first and ends the session instead of resuming it.
        bean.setLeaveAppLongTime(isLeaveAppLongTime);
        return bean;
    }

    /**
     * 根据城市返回布局
     *
     * @param studyCity 学习城市
     * @return 布局
     */
    private int getLayoutForCity(int studyCity) {
        // Stores the city in cityType as a side effect. Codes 1 to 5 pick a layout, and any other
        // code falls to the beijing layout.
        cityType = studyCity;
        switch (studyCity) {
            case 4:
                return R.layout.activity_concentration_paris;
            case 3:
                return R.layout.activity_concentration_tokyo;
            case 5:
                return R.layout.activity_concentration_newyork;
            case 2:
                return R.layout.activity_concentration_bangkok;
            case 1:
            default:
                return R.layout.activity_concentration_beijing;
        }
    }

    /**
     * 根据城市 获取相应的桌子
     *
     * @param studyCity 学习城市
     * @return 布局
     */
    private int getTableDrawable(int studyCity) {
        // Uses the same city codes as getLayoutForCity, with the same default.
        switch (studyCity) {
            case 4:
                return R.drawable.table_paris;
            case 3:
                return R.drawable.table_tokyo;
            case 5:
                return R.drawable.table_newyork;
            case 2:
                return R.drawable.table_bangkok;
            case 1:
            default:
                return R.drawable.table_beijing;
        }
    }

    /**
     * Opens the start popup from cached before-study data when present. Otherwise
     * loadBeforeStudyData fetches it, and onBeforeStudyDataLoaded shows the popup.
     */
    private void requestStartStudy() {
        BeforStudyDataResponse data = AppDataStore.getInstance().getBeforeStudyData();
        if (data != null) showStartPopup(data, studyInfo.getSeatId());
        else mPresenter.loadBeforeStudyData(studyInfo.getSeatId());
        // Runs in both cases, so the current order is cancelled whether or not the popup could be
        // shown yet.
        mPresenter.cancelStudy(studyInfo.getOrderId());
    }

    /**
     * Clears both tool counters and returns to state 1, so the study countdown resumes from the
     * studied seconds kept before the pause.
     */
    private void resumeAfterPause() {
        if (toolPopup != null) toolPopup.dismiss();
        studyInfo.setUseToolTime(0);
        studyInfo.setUsedToolTime(0);
        studyInfo.setStudyState(1);
        showStudyCountdown();
    }

    /**
     * 休息完成
     */
    private void showRestFinished() {
        // Marks state 8 and starts or resumes the kick-out countdown. kickOutTime 0 starts 120, 45
        // resumes with 75, and 120 or more ends the study with type 4.
        tvStateDesc.setText("休息时间已结束");
        rlStudy.setVisibility(View.VISIBLE);
        rlRest.setVisibility(View.GONE);
        llFigure.setVisibility(View.GONE);
        rlContinue.setVisibility(View.VISIBLE);

        // Set before the kick-out branches, so a restore or back navigation during this view
        // returns here.
        studyInfo.setStudyState(8);
        if (studyInfo.getKickOutTime() <= 0) {
            clockService.startKickOutCountdown(120);
        } else if (studyInfo.getKickOutTime() < 120) {
            clockService.startKickOutCountdown(120 - studyInfo.getKickOutTime());
        } else {
            completeStudy(4);
        }
    }

    /**
     * 显示休息倒计时
     */
    private void showRestCountdown() {
        // Shows the rest countdown. A vacation keeps state 7, and any other state becomes 2.
        tvStateDesc.setText("休息时间还有");
        rlStudy.setVisibility(View.VISIBLE);
        rlRest.setVisibility(View.GONE);
        llFigure.setVisibility(View.GONE);
        rlContinue.setVisibility(View.VISIBLE);

        if (studyInfo.getStudyState() != 7) studyInfo.setStudyState(2);
        // minuteLeft holds restTime * 60 minus restedTime. restTime 10 and restedTime 150 give
        // 450, shown as 450000 ms.
        int minuteLeft = studyInfo.getRestTime() * 60 - studyInfo.getRestedTime();

        // The text stops at zero, but the raw value, which may be zero or negative, still goes to
        // startRestCountdown.
        if (minuteLeft > 0) updateCountDown(minuteLeft * 1000);
        else updateCountDown(0);

        clockService.startRestCountdown(minuteLeft);
    }

    /**
     * 显示学习倒计时
     */
    private void showStudyCountdown() {
        // A studyTime of 0 or less leaves the view unchanged and starts no timer.
        if (studyInfo.getStudyTime() <= 0) {
            Log.e("ConcentrationActivity", "study time error !");
            return;
        }
        tvStateDesc.setText("距离休息时间还有");
        llFigure.setVisibility(View.VISIBLE);

        rlContinue.setVisibility(View.GONE);

        // With studyTime 25 and 600 studied seconds, 900 seconds remain, shown as 900000 ms and
        // passed to the clock service.
        int secondLeft = studyInfo.getStudyTime() * 60 - studyInfo.getStudiedTime();
        updateCountDown(secondLeft * 1000);
        clockService.startStudyCountdown(secondLeft);
    }

    /**
     * 显示专注暂停
     */
    private void showRestingState() {
        // Swaps to the rest layout and counts up from the studied seconds; onTimerTick calls it
        // again on every TICK_PAUSE_STUDY tick.
        tvStateDesc.setText("距离休息时间还有");
        rlStudy.setVisibility(View.GONE);
        rlRest.setVisibility(View.VISIBLE);

        // Passes false to the service before the count-up starts.
        clockService.setResting(false);
        int studiedTime = studyInfo.getStudiedTime();
        updateCountDown(studiedTime * 1000);
        clockService.startStudyCountUp(studiedTime);
    }

    /**
     * 显示暂停工具弹出框
     */
    private void showPauseTool() {
        // Stops the clock first, so no study tick lands during the pause even when an open popup
        // makes the method return early.
        clockService.stopTimer();
        // A pause popup that is still showing keeps counting; a second one would count twice.
        if (toolPopup != null && toolPopup.isShow()) return;

        // State 5 is what restoreState uses to reopen this popup after a reload.
        studyInfo.setStudyState(5);
        // The popup cannot be closed by touch or back, so it ends only through its click or finish
        // callbacks. It counts down useToolTime minus usedToolTime; for example, 600 − 200 leaves
        // 400.
        toolPopup = new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(
                new PauseStudyPopup(this, studyInfo.getUseToolTime() - studyInfo.getUsedToolTime(),
                        new PauseStudyPopup.PauseStudyCallBack() {
                            @Override
                            public void onTick() {
                                // Each popup tick adds a second, which is the usedToolTime
                                // restoreState compares against useToolTime.
                                studyInfo.setUsedToolTime(studyInfo.getUsedToolTime() + 1);
                            }

                            @Override
                            public void onClick() {
                                // Both the click and the finish callbacks report the end of tool 1
                                // and resume study the same way.
                                reportToolUse(1, studyInfo.getUseToolTime(),
                                        0, false);
                                resumeAfterPause();
                            }

                            @Override
                            public void onFinish() {
                                reportToolUse(1, studyInfo.getUseToolTime(),
                                        0, false);
                                resumeAfterPause();
                            }
                        })).show();
    }

    /**
     * 工具使用请求
     *
     * @param toolID 工具ID
     * @param time   工具使用时长
     * @param useType 使用类型
     * @param requestStartWhenVacationTimeOut 休假结束后是否重新开始学习
     */
    private void reportToolUse(int toolID, int time, int useType, boolean requestStartWhenVacationTimeOut) {
        // Sends the tool request. The callers use 1 for starting a tool and 0 for ending it in
        // use_type. onToolUsed reads the same keys goods_id, use_type and time.
        Map<String, Object> params = new HashMap<>();
        params.put("study_order_id", studyInfo.getOrderId());
        // 道具ID
        params.put("goods_id", toolID);
        // 使用时长
        params.put("time", time);
        // A time of 0 is sent by the early-rest tool, which has no duration.
        params.put("use_type", useType);
        try {
            mPresenter.updateUserInfo(params, requestStartWhenVacationTimeOut);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新计时器
     *
     * @param millis 剩余毫秒
     */
    private void updateCountDown(long millis) {
        // One formatted string feeds both the study countdown and the rest-layout clock, so the
        // two always match.
        String countDown = OtherUtils.getCountDownString(millis);
        // The try guards layouts that lack one of the two text views.
        try {
            tvCountDown.setText(countDown);
            tvStudyClock.setText(countDown);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets every layered figure view to the default for the given sex.
     */
    private void loadDefaultFigure(boolean isMan) {
        ReloadingImageUtil.getInstance().resetImg(isMan, ivReloadingFigure, ivReloadingFace,
                ivReloadingHair, ivReloadingEarring, ivReloadingHeadwear,
                ivReloadingHairBehind, ivReloadingHeadwearBehind);
    }

    /**
     * type picks the slot: 1 body, 2 hair, 3 face, 4 earring, 5 headwear. Hair and headwear also
     * load the down URL into their behind layer, and unknown types are ignored.
     */
    private void loadPartImage(int type, String up, String down) {
        switch (type) {
            case 1:
                Glide.with(this).load(up).placeholder(R.drawable.default_girl).into(ivReloadingFigure);
                break;
            case 2:
                Glide.with(this).load(up).placeholder(R.drawable.default_hair_girl).into(ivReloadingHair);
                Glide.with(this).load(down).placeholder(R.drawable.transparency_bg).into(ivReloadingHairBehind);
                break;
            case 3:
                Glide.with(this).load(up).placeholder(R.drawable.default_face).into(ivReloadingFace);
                break;
            case 4:
                Glide.with(this).load(up).placeholder(R.drawable.transparency_bg).into(ivReloadingEarring);
                break;
            case 5:
                Glide.with(this).load(up).placeholder(R.drawable.transparency_bg).into(ivReloadingHeadwear);
                Glide.with(this).load(down).placeholder(R.drawable.transparency_bg).into(ivReloadingHeadwearBehind);
                break;
            default:
                break;
        }
    }

    /**
     * An empty or null list resets to the default figure instead of loading nothing.
     */
    private void loadParts(List<PartBean> parts, boolean isMan) {
        if (parts != null && parts.size() > 0) {
            for (PartBean part : parts) {
                loadPartImage(part.getDress_up_type_id(), part.getUp_img_url(), part.getDown_img_url());
            }
        } else loadDefaultFigure(isMan);
    }

    /**
     * Loads the city table, draws the default figure, then overlays the parts. Parts come from
     * AppDataStore, or failing that from the "myself_part" JSON saved in preferences.
     */
    private void loadFigure() {
        try {
            ivReloadingTable.setImageResource(getTableDrawable(studyInfo.getCity()));
        } catch (Exception e) {
            e.printStackTrace();
            ivReloadingTable.setImageResource(getTableDrawable(cityType));
        }
        // Stays false when the user or their sex cannot be read, so the female defaults are used.
        boolean isMan = false;
        try {
            isMan = AppDataStore.getInstance().getUser().getSex() == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The defaults go on first, so any slot without a part keeps its default image.
        loadDefaultFigure(isMan);
        List<PartBean> parts = AppDataStore.getInstance().getParts();
        if (parts != null && parts.size() > 0) {
            loadParts(parts, isMan);
        } else {
            try {
                // When no value is stored, Gson returns null for the list and loadParts falls back
                // to the defaults; a parse error reaches the catch.
                String value = SPUtils.getInstance().getString("myself_part");
                parts = new Gson().fromJson(value, new TypeToken<List<PartBean>>() {
                }.getType());
                loadParts(parts, isMan);
            } catch (Exception e) {
                e.printStackTrace();
                // A failure always resets to the female default, whatever isMan was.
                loadDefaultFigure(false);
            }
        }
    }

    /**
     * Colours the whole string with color_FFA775, from index 0 to its length.
     */
    private SpannableString buildColoredText(String data) {
        SpannableString spannableString = new SpannableString(data);
        ForegroundColorSpan foregroundColor = new ForegroundColorSpan(getResources().getColor(R.color.color_FFA775));
        spannableString.setSpan(foregroundColor, 0, data.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 加载唱片
     */
    private void loadRecordPlayer() {
        // A cached player image is shown at once; without a cached player the presenter loads it,
        // and showRecordPlayer draws it.
        PlayerBean player = AppDataStore.getInstance().getPlayer();
        if (player != null) {
            try {
                Glide.with(this).load(player.getImg_url()).placeholder(R.drawable.recordplayer).into(ivRecordplayer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mPresenter != null) mPresenter.loadPlayer();

        // Tapping the player opens the music popup, which itself shows only when a player is
        // cached.
        ivRecordplayer.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showMusicPopup();
            }
        });

        // Tapping the study area toggles the top operation bar, and the current visibility tells
        // the animation which way to go.
        rlStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationUtil.animScaleIn1(rlTopOperation, rlTopOperation.getVisibility() == View.VISIBLE);
            }
        });
    }

    /**
     * 显示结束槽位弹出框
     */
    private void showEndingPopup(EndStudyResponse data) {
        // A null response shows nothing.
        if (data == null) return;

        // Built before the duplicate check, so a call made while hintPopup is showing creates the
        // popup but never shows it.
        endingPopup =
                new ConcentrationEndingPopup(this, studyInfo.getCity(), studyInfo.getStudyState(), data,
                        new ConcentrationEndingPopup.EndingListener() {
                            @Override
                            public void onConfirm(View v) {
                                Map<String, Object> params = new HashMap<>();
                                params.put("study_order_id", studyInfo.getOrderId());
                                params.put("desc", v.getTag());
                                try {
                                    mPresenter.saveRecord(params);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onDoubleCoins(int actionId) {
                                try {
                                    mPresenter.cancelSelection(actionId, studyInfo.getOrderId());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onDismiss() {
                                // Closing the ending popup leaves the screen through
                                // onBackPressed, which hands studyInfo back to the room screen.
                                onBackPressed();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });

        // Only one ending popup is shown at a time.
        if (hintPopup != null && hintPopup.isShow()) return;
        hintPopup = new XPopup.Builder(this).asCustom(endingPopup).show();
    }


    /**
     * A new popup and callbacks are built on each call, and musicPopup always points at the latest
     * one for updateMusic and onGoodsBought.
     */
    private void showMusicPopup() {
        musicPopup = new MusicPopup(this);
        musicPopup.setCallBack(new MusicPopup.MusicPopupCallBack() {

            @Override
            public void onNoiseToggled(boolean isCurrentUsed) {
                mPresenter.loadGoodsPage(isCurrentUsed);
            }

            @Override
            public void onPlayerExpired() {
                new XPopup.Builder(ConcentrationActivity.this).asCustom(new CommonConfirmPopup(ConcentrationActivity.this,
                        "播放器时长使用完啦，请先购买播放时长", "确定", new CommonConfirmPopup.CommonConfirmCallBack() {
                    @Override
                    public void onConfirm() {
                    }
                })).show();
            }

            @Override
            public void onGoodsSelected(int goodsId, int classifyId) {
                mPresenter.loadGoodsDetail(goodsId, classifyId);
            }

            @Override
            public void onMusicSelected(int musicId, int noiseId, String musicName, boolean isStart) {
                studyInfo.setCdId(musicId);
                studyInfo.setNoiseId(noiseId);
                // The music and noise ids are stored before this check, so they are kept even when
                // no player exists yet.
                if (musicService.mediaPlayer == null) return;
                if (isStart) {
                    //开启音乐播放
                    musicService.prepare(musicName);
                    mPresenter.updateStudyStatus(musicId, noiseId, false);
                } else {
                    // Stopping clears the cached goods and reports the stop with flag true, as
                    // stopNoisePlayback does.
                    AppDataStore.getInstance().setGoods(new ArrayList<>());
                    mPresenter.updateStudyStatus(musicId, noiseId, true);
                }
            }
        });
        // Without a cached player the popup is built but not shown.
        if (AppDataStore.getInstance().getPlayer() != null) {
            new XPopup.Builder(ConcentrationActivity.this).asCustom(musicPopup).show();
        }
    }

    /**
     * 显示开始学习菜单
     */
    private void showStartPopup(BeforStudyDataResponse data, int seatId) {
        // onStart stops the clock before saving the record, so no tick of the finished session
        // lands while the new one is set up. onTicketChanged and onNoteSaved dismiss startPopup,
        // so they depend on this popup having been shown.
        startStudyPopup = new ConcentrationStartPopup(this, data, new ConcentrationStartPopup.StartListener() {
            @Override
            public void onTagClick(TagBean tagBean) {
                mPresenter.selectTag(tagBean);
            }

            @Override
            public void onWhiteListClick() {
                //跳转到白名单
                Intent whiteListIntent = new Intent(ConcentrationActivity.this, WhiteListActivity.class);
                startActivity(whiteListIntent);
            }

            @Override
            public void onStart(Map<String, Object> params) {
                // The order id and seat are added to the popup's parameters here, not by the
                // popup.
                clockService.stopTimer();
                params.put("study_order_id", studyInfo.getOrderId());
                params.put("seat_id", seatId);
                mPresenter.saveStudyRecord(params);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onAddTag(String tagName) {
                mPresenter.queryTag(tagName);
            }
        });
        // Keeps the shown view so onTicketChanged and onNoteSaved can dismiss it.
        startPopup = new XPopup.Builder(this).asCustom(startStudyPopup).show();
    }

    /**
     * The "info" and "from" keys are the ones initView reads back.
     */
    public static void start(Activity context, StudyInfoBean info, String fromPage) {
        Intent intent = new Intent(context, ConcentrationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        bundle.putString("from", fromPage);
        intent.putExtras(bundle);
        // Only a RoomActivity caller starts this for a result, which is what lets onBackPressed
        // return studyInfo through setResult.
        if ("RoomActivity".equals(fromPage)) {
            context.startActivityForResult(intent, REQUEST_CODE_ROOM);
        } else context.startActivity(intent);
    }

    /**
     * Builds the bean from the server snapshot and then starts the screen through start().
     */
    public static void startFromResponse(Activity activity, UserStartStateResponse response, boolean isLeaveAppLongTime,
                                         String fromPage) {
        StudyInfoBean info = buildStudyInfo(response, isLeaveAppLongTime);
        start(activity, info, fromPage);
    }

    /**
     * Design width for screen adaptation, which is based on width: 812 in landscape and 375
     * otherwise.
     */
    @Override
    public float getSizeInDp() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return 812;
        }
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * The receiver is created only once, but each call registers it again.
     */
    public void registerTimerReceiver() {
        if (timerReceiver == null) {
            timerReceiver = new TimerReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dortanor.studylounge.clock");
        // One receiver instance is reused so onDestroy can unregister it. The flags overload
        // exists from API 26; from API 33 RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(timerReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(timerReceiver, filter);
        }
    }

    /**
     * 开启通知单服务
     *
     * @param i 时间秒
     */
    private void startNotificationService(int i) {
        // The static isRunning flag keeps a second start from happening until it is cleared
        // elsewhere. remainSeconds is set before the service starts.
        if (!NotificationService.isRunning) {
            NotificationService.isRunning = true;
            NotificationService.remainSeconds = i;
            Intent intent1 = new Intent(this, NotificationService.class);
            // From API 26 a service started from the background must run in the foreground, hence
            // startForegroundService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent1);
            } else {
                startService(intent1);
            }
        }
    }

    /**
     * Binds the annotated views and click handlers after the base class has finished creating the
     * activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Chooses the layout from the city in studyInfo, so "info" must be present.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        try {
            // Saved state wins over the intent, so after rotation the updated studyInfo is used
            // rather than the one the screen started with.
            Bundle b = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
            if (b != null) {
                studyInfo = (StudyInfoBean) b.getSerializable("info");
                fromPage = b.getString("from");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Requires the "info" set by start() or saved on rotation, because the layout depends on
        // its city.
        return getLayoutForCity(studyInfo.getCity());
    }

    /**
     * Unbinding, receiver and timer cleanup and EventBus unregistering run on every destroy.
     * Stopping playback and clearing goods runs only when the destroy is not an orientation
     * change.
     */
    @Override
    protected void onDestroy() {
        // During an orientation change the music and noise keep playing into the recreated screen.
        if (!isChangingScreen) {
            try {
                musicService.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            stopNoisePlayback();
            AppDataStore.getInstance().setGoods(new ArrayList<>());
        }
        // Unbinding and unregistering share one try, so an exception in unbinding skips the
        // receiver cleanup.
        try {
            unbindService(clockConnection);
            if (timerReceiver != null) {
                unregisterReceiver(timerReceiver); //组件销毁时要取消广播接收器
                timerReceiver.clearAbortBroadcast();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (clockUiTimer != null) {
            //关闭时钟更新定时器
            clockUiTimer.cancel();
        }
        if (restTimer != null) {
            //关闭接取房间信息定时器
            restTimer.cancel();
        }
        if (musicTimer != null) {
            //关闭播放音乐上报定时器
            musicTimer.cancel();
        }
        // Matches the register in initData.
        EventBus.getDefault().unregister(this);
        try {
            unbindService(musicConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Releases the wake lock, then decides whether leaving needs a notification. Rotation, going
     * back to the room, and the ended states 3 and 4 do not.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the acquire in onResume.
        if (wakeLock != null) {
            wakeLock.release();
        }
        Log.e("xxxx", "isChangeScreen === " + isChangingScreen + "  isBackRoom === " + isBackToRoom);
        if (!isChangingScreen && !isBackToRoom && studyInfo.getStudyState() != 3 && studyInfo.getStudyState() != 4) {
            // Mode 2 starts the service with 0 seconds and records the leave time. Mode 1 starts
            // it only during a rest or vacation with rest time left. For example, restTime 10 and
            // restedTime 420 give 600 − 420 = 180 seconds.
            if (studyInfo.getStudyMode() == 2) {
                startNotificationService(0);
                //记录离开应用的时间
                SPUtils.getInstance().put("study_leave_app_time", System.currentTimeMillis());
            } else if (studyInfo.getStudyMode() == 1 && (studyInfo.getStudyState() == 2 || studyInfo.getStudyState() == 7)) {
                //启动闹钟
                if (studyInfo.getRestTime() * 60 - studyInfo.getRestedTime() > 0)
                    startNotificationService(studyInfo.getRestTime() * 60 - studyInfo.getRestedTime());
            }
        }
    }

    /**
     * Re-acquires the wake lock, reloads the server state when the clock is bound, and settles any
     * notification started in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (wakeLock != null) {
            wakeLock.acquire();
        }
        // Only a connected screen reloads. The result comes back through onUserStateLoaded, which
        // rebuilds studyInfo and calls restoreState.
        if (isClockBound) {
            Log.e("ConcentrationActivity", "is bound true");
            Log.e("ConcentrationActivity", "is service not existed ");
            if (tvCountDown != null) Log.e("ConcentrationActivity", "on resume tvCountDown == " + tvCountDown.getText());
            // Ended sessions (states 3 and 4) are not reloaded.
            if (!(studyInfo.getStudyState() == 3 || studyInfo.getStudyState() == 4)) {
                mPresenter.loadStudyState();
            }
        }

        // Runs when onPause started the service.
        if (NotificationService.isRunning) {
            if (studyInfo.getStudyMode() == 2) {
                // In mode 2 a timed-out notification ends the study with type 3; mode 1 only stops
                // the service.
                if (NotificationService.isTimeout) {
                    //运行结束 则发送结束请求
                    completeStudy(3);
                }
            } else if (studyInfo.getStudyMode() == 1) {
                //不处理
            }
            // The service is stopped whatever the mode or outcome.
            stopService(new Intent(this, NotificationService.class));
        }
    }

    /**
     * Stores the same keys that initView reads, so the session survives recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("info", studyInfo);
        outState.putString("from", fromPage);
    }

    /**
     * Handles the buttons of the top bar and the continue button.
     */
    @OnClick({R2.id.iv_return, R2.id.iv_over, R2.id.iv_tools, R2.id.iv_switchover, R2.id.tv_learn, R2.id.tv_continue})
    public void onClick(View view) {
        int viewId = view.getId();
        // The flag is set before leaving so onPause does not start the notification service.
        if (viewId == R.id.iv_return) {
            isBackToRoom = true;
            onBackPressed();
        } else if (viewId == R.id.iv_over) {
            trackEvent(EventIDConstant.Focus_end_CK);
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.asCustom(new CommonNoticePopup(this, "是否结束学习？", "取消", "确定",
                    new CommonNoticePopup.CommonNoticeListener() {
                        @Override
                        public void onConfirm() {
                            // Ending during rest, vacation or rest-finished (states 2, 7, 8) uses
                            // type 4; ending during study uses type 3.
                            if (studyInfo.getStudyState() == 8 || studyInfo.getStudyState() == 2 || studyInfo.getStudyState() == 7) {
                                completeStudy(4);
                            } else {
                                completeStudy(3);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    })).show();
        } else if (viewId == R.id.iv_tools) {
            //工具选择弹出框
            mPresenter.loadTools();
        } else if (viewId == R.id.iv_switchover) {
            trackEvent(EventIDConstant.Focus_switch_CK);
            //切换横竖屏
            isChangingScreen = true;
            // Toggles between landscape and portrait. The flag set just before keeps playback
            // alive through the recreation.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else if (viewId == R.id.tv_learn) {
            // 点击学习信息不做处理
        } else if (viewId == R.id.tv_continue) {
            trackEvent(EventIDConstant.Focus_continue_CK);
            // In a vacation, continuing first reports the end of tool 3 with the restart flag.
            // onToolUsed then calls requestStartStudy, while other states call it directly.
            if (studyInfo.getStudyState() == 7) {
                reportToolUse(3, studyInfo.getUseToolTime(), 0, true);
            } else requestStartStudy();
        }
    }


    /**
     * loadingDialog comes from the base class and may be null; showing only when hidden avoids
     * showing it twice.
     */
    @Override
    public void showLoading() {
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
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Dagger injects mPresenter here, so presenter calls are valid only after this setup.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerConcentrationComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    /**
     * A null room leaves the room info hidden.
     */
    @Override
    public void showRoomInfo(StreetRoomBean streetRoomBean) {
        if (streetRoomBean != null) {
            llRoomInfo.setVisibility(View.VISIBLE);
            tvRoomName.setText(streetRoomBean.getRoom_name());
            tvStudyNum.setText(buildColoredText(streetRoomBean.getNow_study_number() + "人正在学习"));
            tvRestNum.setText(buildColoredText(streetRoomBean.getNow_rest_number() + "人正在休息"));
        }
    }

    /**
     * Each tool checks studyState before its own popup. The pause (1) and early rest (2) need
     * state 1, and the vacation (3) needs state 2. The tool menu opens below ivTools.
     */
    @Override
    public void showTools(List<ToolBean> tools) {
        ToolsPopup toolsPopup = new ToolsPopup(this, tools);
        toolsPopup.setCallBack(new ToolsPopup.OnToolSelectListener() {
            @Override
            public void onToolSelected(final ToolBean bean) {
                // Tool clicks are logged before the state check, so a refused tool still counts as
                // clicked.
                if (bean.getGoods_id() == 1) {
                    reportEvent(hashParams, EventIDConstant.Focus_tool_CK, "工具点击:暂停器");
                    //暂停工具 选中后弹出选择时长弹出框
                    if (studyInfo.getStudyState() != 1) {
                        ToastUtils.showShort("只能在学习时间内使用暂停器");
                        return;
                    }
                    new XPopup.Builder(ConcentrationActivity.this).asCustom(
                            new PausePopup(ConcentrationActivity.this, new PausePopup.PausePopupCallBack() {
                                @Override
                                public void onDurationSelected(int duration) {
                                    // The duration is sent with use_type 1. onToolUsed multiplies
                                    // it by 60, so choosing 10 gives 600 seconds.
                                    reportToolUse(bean.getGoods_id(), duration, 1, false);
                                }
                            })).show();

                } else if (bean.getGoods_id() == 2) {
                    reportEvent(hashParams, EventIDConstant.Focus_tool_CK, "工具点击:早休");
                    //早休 选中后弹出确认框
                    if (studyInfo.getStudyState() != 1) {
                        ToastUtils.showShort("只能在学习时间内使用早休");
                        return;
                    }
                    XPopup.Builder builder1 = new XPopup.Builder(ConcentrationActivity.this);
                    builder1.asCustom(new CommonNoticePopup(ConcentrationActivity.this, "是否使用“早休”工具？", "取消", "使用",
                            new CommonNoticePopup.CommonNoticeListener() {
                                @Override
                                public void onConfirm() {
                                    reportToolUse(bean.getGoods_id(), 0, 1, false);
                                }

                                @Override
                                public void onCancel() {

                                }
                            })).show();
                } else if (bean.getGoods_id() == 3) {
                    reportEvent(hashParams, EventIDConstant.Focus_tool_CK, "工具点击:休假");
                    //休假 选中后弹出框
                    //当前休息状态才能用休假
                    if (studyInfo.getStudyState() != 2) {
                        if (studyInfo.getStudyState() == 7)
                            ToastUtils.showShort("已经在休假中，不能再使用");
                        else ToastUtils.showShort("只能在休息时间内使用休假");
                        return;
                    }
                    new XPopup.Builder(ConcentrationActivity.this).asCustom(
                            new VacationPopup(ConcentrationActivity.this, new VacationPopup.OnVacationSelectListener() {
                                @Override
                                public void onVacationSelected(int days) {
                                    // The value is sent as time. onToolUsed stores time * 60 for
                                    // buildStudyInfo and adds time to the rest minutes, so 5
                                    // extends a 10-minute rest to 15.
                                    reportToolUse(bean.getGoods_id(), days, 1, false);
                                }
                            })).show();
                }
            }
        });
        new XPopup.Builder(this).popupAnimation(PopupAnimation.ScrollAlphaFromTop).atView(ivTools).isCenterHorizontal(true).asCustom(toolsPopup).show();
    }

    /**
     * The popup's purchase callback passes its price, coins and amount straight to the presenter.
     */
    @Override
    public void showBuyGoods(GoodsBean goodsBean, int doubleCoinCount) {
        buyGoodsPopup = new BuyGoodsPopup(this, goodsBean, doubleCoinCount, true);
        buyGoodsPopup.setCallBack(new BuyGoodsPopup.OnBuyListener() {
            @Override
            public void onBuy(GoodsBean goodsBean, int coinPrice, double useCoins, int amount) {
                mPresenter.useGoods(coinPrice, useCoins, goodsBean, amount);
            }
        });
        new XPopup.Builder(this).asCustom(buyGoodsPopup).show();
    }

    /**
     * Starts a new study round. Elapsed seconds are added to the totals as whole minutes; 1499
     * studied seconds add 24. The counters then reset, the state becomes 1 and the countdown
     * starts.
     */
    @Override
    public void onTicketChanged(Map<String, Object> params) {
        startPopup.dismiss();
        // The map must hold Integer values under "type", "study_time" and "rest_time" and a String
        // under "ticket_name", or the casts fail.
        studyInfo.setStudyMode((Integer) params.get("type"));
        studyInfo.setStudyTime((Integer) params.get("study_time"));
        studyInfo.setRestTime((Integer) params.get("rest_time"));
        studyInfo.setTicketName((String) params.get("ticket_name"));
        studyInfo.setStudyState(1);
        studyInfo.setTotalStudyTime(studyInfo.getTotalStudyTime() + (studyInfo.getStudiedTime() / 60));
        studyInfo.setTotalRestTime(studyInfo.getTotalRestTime() + (studyInfo.getRestedTime() / 60));
        // Resetting after the totals are updated keeps the finished round's minutes in the totals.
        studyInfo.setRestedTime(0);
        studyInfo.setStudiedTime(0);
        studyInfo.setKickOutTime(0);

        tvEngagedTime.setText("专注 " + studyInfo.getStudyTime() + "min");
        tvTimeout.setText("休息 " + studyInfo.getRestTime() + "min");
        tvLearn.setText(studyInfo.getTicketName());
        showStudyCountdown();
    }

    /**
     * Applies a confirmed tool request. goods_id picks the tool, and use_type 1 means it started
     * while 0 means it ended.
     */
    @Override
    public void onToolUsed(Map<String, Object> params, boolean requestStartWhenVacationTimeOut) {
        // Both values are unboxed, so the map must contain them as integers.
        int goodsId = (int) params.get("goods_id");
        int usedState = (int) params.get("use_type");
        if (goodsId == 1) {
            if (usedState == 1) {
                //暂停时长以秒记录
                studyInfo.setUseToolTime(((int) params.get("time")) * 60);
                // buildStudyInfo reads this key to rebuild the pause after a reload; the value is
                // in seconds.
                SPUtils.getInstance().put("study_pause_tool_duration", studyInfo.getUseToolTime());
                showPauseTool();
            }
        } else if (goodsId == 2) {
            // Only a started early rest acts: it stops the study timer and switches straight to
            // the rest countdown.
            if (usedState == 0) return;
            clockService.stopTimer();
            studyInfo.setStudyState(2);
            showRestCountdown();
        } else if (goodsId == 3) {
            // An ended vacation restarts study only when the continue button asked for it.
            if (usedState == 0) {
                if (requestStartWhenVacationTimeOut) requestStartStudy();
            } else {
                int day = (int) params.get("time");
                // Stored as time * 60, which buildStudyInfo reads back as the vacation's tool
                // seconds.
                SPUtils.getInstance().put("study_vacation_tool_duration", day * 60);
                // During a rest the countdown restarts with the extended length. With restTime 10
                // + 5 and restedTime 300, for example, that is 900 − 300 = 600.
                if (studyInfo.getStudyState() == 2) {
                    studyInfo.setStudyState(7);
                    studyInfo.setRestTime(studyInfo.getRestTime() + day);
                    clockService.startRestCountdown(studyInfo.getRestTime() * 60 - studyInfo.getRestedTime());
                } else if (studyInfo.getStudyState() == 8) {
                    clockService.stopTimer();
                    studyInfo.setStudyState(7);
                    studyInfo.setRestTime(studyInfo.getRestTime() + day);
                    showRestCountdown();

                }
            }
        }
    }

    /**
     * Starts playback and reports the selected CD at once and then every 300000 ms until
     * stopMusicReport or onDestroy cancels the timer.
     */
    @Override
    public void startMusicReport() {
        musicService.start();
        musicTimer = new Timer();
        musicTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    mPresenter.selectPlayer(studyInfo.getCdId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 0, 300000L);//五分钟执行一次定时器
    }

    /**
     * Dismisses the start popup and returns to whichever rest view matches studyState; other
     * states leave the view as it is.
     */
    @Override
    public void onNoteSaved(Map<String, Object> params) {
        startPopup.dismiss();
        if (studyInfo.getStudyState() == 2 || studyInfo.getStudyState() == 7) {
            showRestCountdown();
        } else if (studyInfo.getStudyState() == 8) {
            showRestFinished();
        }
    }

    /**
     * Updates the goods list of the last music popup built; nothing happens if none was built.
     */
    @Override
    public void updateMusic(boolean isCurrentUsed, List<GoodsBean> list) {
        //更新音乐弹出框
        if (musicPopup == null) return;
        musicPopup.updateGoodsList(isCurrentUsed, list);
    }

    /**
     * A timed-out rest ends the study with type 4, like ending it by hand during rest.
     */
    @Override
    public void onRestTimeout() {
        completeStudy(4);
    }

    /**
     * Stores the final state and response, shows the ending popup, and stops the clock,
     * notification and music services.
     */
    @Override
    public void onStudyEnd(int state, EndStudyResponse response) {

        // Noise playback is reported stopped only when the player is playing; a missing player
        // ends up in the catch.
        try {
            //判断是否播放 如果播放则发送停止
            if (musicService.mediaPlayer.isPlaying()) stopNoisePlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // restoreState's branch for states 3 and 4 reads this state and the stored response to
        // show the popup again.
        studyInfo.setStudyState(state);
        studyInfo.setEndStudyResponse(response);
        // In landscape the popup is not shown here; the screen is switched to portrait first.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //切换竖屏 在完成布局（横竖）后会走对应系统生命周期
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            showEndingPopup(response);
        }

        // Stopped explicitly because each was started with startService, which keeps it alive
        // after unbinding.
        stopService(new Intent(this, ClockService.class));
        stopService(new Intent(this, NotificationService.class));
        stopService(new Intent(this, MusicService.class));
        // The cached user is marked as no longer studying.
        AppDataStore.getInstance().getUser().setIs_studying(0);
    }


    /**
     * Scans the running services for ClockService by full class name; an empty list returns false.
     */
    public boolean isClockServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> list = manager.getRunningServices(Integer.MAX_VALUE);
        if (list.size() <= 0) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).service.getClassName().equals("com.dortanor.study.service.ClockService")) {
                return true;
            }
        }
        return false;
    }

    /**
     * The reward shown is twice sum, so 15 shows 30.
     */
    @Override
    public void showCoinReward(int sum) {
        ToastUtils.showToast("已获得" + sum * 2 + "金币");
    }


    /**
     * Also updates the CD value in the music popup when it is showing.
     */
    @Override
    public void showRecordPlayer(PlayerBean playerBean) {
        try {
            Glide.with(this)
                    .load(playerBean.getImg_url())
                    .placeholder(R.drawable.recordplayer)
                    .into(ivRecordplayer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (musicPopup != null && musicPopup.isShow()) musicPopup.setCdValue(playerBean);
    }

    /**
     * Adds the tag to the start popup only when the request succeeded and the popup exists.
     */
    @Override
    public void onTagAdded(TagBean tagBean, boolean success) {
        if (tagBean != null && success) {
            if (startStudyPopup != null) startStudyPopup.addTag(tagBean);
        }
    }

    /**
     * Stops playback and cancels the report timer. Each step checks for null because either may
     * not exist yet.
     */
    @Override
    public void stopMusicReport() {
        try {
            if (musicService != null) musicService.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (musicTimer != null) musicTimer.cancel();
    }

    @Override
    public void onBeforeStudyDataLoaded(BeforStudyDataResponse data, int seatId) {
        showStartPopup(data, seatId);
    }

    /**
     * A successful selection removes the tag from the start popup's list.
     */
    @Override
    public void onTagSelected(TagBean tagBean, boolean success) {
        if (success) {
            if (startStudyPopup != null) startStudyPopup.removeTag(tagBean);
        }
    }

    /**
     * Dismisses the wrapper view, which also closes the endingPopup content.
     */
    @Override
    public void dismissEndingPopup() {
        if (hintPopup != null) hintPopup.dismiss();
    }

    /**
     * The local bean shadows the field; fillStudyInfo copies it into the field and restores the
     * view.
     */
    @Override
    public void onUserStateLoaded(UserStartStateResponse userStartStateResponse) {
        StudyInfoBean studyInfo = buildStudyInfo(userStartStateResponse, false);
        fillStudyInfo(studyInfo);
    }

    /**
     * Reports the current CD and noise with the stop flag, the same call the music popup makes
     * when playback is turned off.
     */
    private void stopNoisePlayback() {
        try {
            mPresenter.updateStudyStatus(studyInfo.getCdId(), studyInfo.getNoiseId(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * EventBus calls this for events tagged "stop_play_noise"; the flag value is not used.
     */
    @Subscriber(tag = "stop_play_noise")
    public void stopNoise(Boolean flag) {
        stopNoisePlayback();
    }

    /**
     * Marks a rest without redrawing and tells the clock service it is resting.
     */
    @Override
    public void onContinueStudy() {
        studyInfo.setStudyState(2);
        clockService.setResting(true);
    }

    /**
     * Replaces the default back behaviour. The session is saved in AppDataStore with the leave
     * time, then handed to RoomActivity and the screen finishes.
     */
    @Override
    public void onBackPressed() {
        isBackToRoom = true;
        StreetRoomBean bean = new StreetRoomBean();
        bean.setId(studyInfo.getRoomId());
        // The leave time is recorded before the bean is shared, so the room screen sees it.
        studyInfo.setLeaveConcentrationTime(System.currentTimeMillis());
        AppDataStore.getInstance().setStudyInfo(studyInfo);
        // A RoomActivity caller gets the bean back through setResult with the same intent;
        // otherwise a new room screen opens with it.
        if ("RoomActivity".equals(fromPage)) {
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", studyInfo);
            intent.putExtras(bundle);
            setResult(REQUEST_CODE_ROOM, intent);
        } else {
            RoomActivity.startWithStudyInfo(ConcentrationActivity.this, bean, studyInfo.getCity(), studyInfo);
        }
        killMyself();
    }

    /**
     * Refreshes the music popup's goods only for type 2 purchases while it is showing, and always
     * closes the purchase popup.
     */
    @Override
    public void onGoodsBought(GoodsBean consumed, int userID) {
        //购买成功后 更新列表和使用列表
        if (musicPopup != null && musicPopup.isShow()) {
            if (consumed.getType() == 2) musicPopup.refreshGoods(userID);
        }
        if (buyGoodsPopup != null) buyGoodsPopup.dismiss();
    }
}

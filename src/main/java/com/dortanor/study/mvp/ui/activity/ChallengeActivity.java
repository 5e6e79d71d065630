/*
 * Runs the screen for a paid study challenge: it shows the challenge details, the user's daily
 * check-in records and a ranking of challengers, and lets the user join by paying or revive a
 * failed day. initData builds the adapters and click listeners, then asks the presenter for info,
 * records and challengers. The presenter answers through the ChallengeView callbacks, which fill
 * the views and decide whether the failed mark and the revive button appear. Alipay, WeChat and
 * wallet payments take separate routes but all end in refreshAfterPay. WeChat success arrives
 * through an EventBus event, and Alipay success arrives through a Handler message.
 */
package com.dortanor.study.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dortanor.advertlib.listener.AdCallback;
import com.dortanor.advertlib.player.AdPlayer;
import com.dortanor.study.R;
import com.dortanor.study.R2;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.module.contract.ChallengeContract.ChallengeView;
import com.dortanor.study.di.component.ChallengeComponent;
import com.dortanor.study.mvp.model.entity.ChallengePeopleBean;
import com.dortanor.study.mvp.model.entity.ChallengeRankBean;
import com.dortanor.study.mvp.model.entity.ChallengeRecordBean;
import com.dortanor.study.mvp.model.entity.response.BaseChallengeInfoResponse;
import com.dortanor.study.mvp.model.entity.response.ChallengeRecordResponse;
import com.dortanor.study.mvp.model.entity.response.ChallengeResultResponse;
import com.dortanor.study.mvp.model.entity.response.PaymentResponse;
import com.dortanor.study.mvp.presenter.ChallengePresenter;
import com.dortanor.study.mvp.ui.adapter.ChallengeRankAdapter;
import com.dortanor.study.mvp.ui.adapter.ChallengeRecordAdapter;
import com.dortanor.study.mvp.ui.dialog.ChallengeResultPopup;
import com.dortanor.study.mvp.ui.dialog.ChallengerGridPopup;
import com.dortanor.study.mvp.ui.dialog.LoadingDialog;
import com.dortanor.study.mvp.ui.dialog.PayPopup;
import com.dortanor.study.mvp.ui.utils.AdUtil;
import com.dortanor.study.mvp.ui.utils.AppUtils;
import com.dortanor.study.mvp.ui.utils.DateUtils;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;
import com.dortanor.study.mvp.ui.utils.pay.PayResult;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Serves as the ChallengeView for ChallengePresenter; mPresenter and loadingDialog are inherited
 * from BaseStudyActivity, and mPresenter is injected in setupActivityComponent.
 */
public class ChallengeActivity extends BaseStudyActivity<ChallengePresenter> implements ChallengeView {

    @BindView(R2.id.title_back_img)
    ImageView titleBackImg;

    @BindView(R2.id.iv_play)
    ImageView ivPlay;

    @BindView(R2.id.ll_pic)
    LinearLayout llPic;

    @BindView(R2.id.iv_title_bg)
    ImageView ivTitleBg;

    @BindView(R2.id.ll_resurgence)
    LinearLayout llResurgence;

    @BindView(R2.id.tv_title)
    TextView tvTitle;

    @BindView(R2.id.tv_time)
    TextView tvTime;

    @BindView(R2.id.tv_desc)
    TextView tvDesc;

    @BindView(R2.id.tv_money)
    TextView tvMoney;

    @BindView(R2.id.tv_person_num)
    TextView tvPersonNum;

    @BindView(R2.id.tv_pay)
    TextView tvPay;

    @BindView(R2.id.tv_challenge_num)
    TextView tvChallengeNum;

    @BindView(R2.id.iv_failed)
    ImageView ivFailed;

    @BindView(R2.id.tv_record_desc)
    TextView tvRecordDesc;

    @BindView(R2.id.ll_challenge_count_down)
    LinearLayout llChallengeCountDown;

    @BindView(R2.id.tv_countdown_desc)
    TextView tvCountdownDesc;

    @BindView(R2.id.tv_count_down)
    TextView tvCountDown;

    @BindView(R2.id.tv_rule)
    TextView tvRule;

    @BindView(R2.id.tv_learning)
    TextView tvLearning;

    @BindView(R2.id.tv_willpower)
    TextView tvWillpower;

    @BindView(R2.id.refresh_list)
    BaseSmartRefreshLayout refreshList;

    @BindView(R2.id.my_record_list)
    RecyclerView myRecordList;

    @BindView(R2.id.rl_my_record)
    LinearLayout rlMyRecord;

    @BindView(R2.id.tv_today)
    TextView tvToday;


    /**
     * Both adapters are created in setupTodayView and must exist before the presenter delivers
     * records or ranks, because reliveRecord, reliveSuccess and showRecordResult read
     * recordAdapter directly.
     */
    private ChallengeRecordAdapter recordAdapter;
    private ChallengeRankAdapter rankAdapter;

    PayPopup payPopup;
    /**
     * Read from the "adStatus" preference in initData; when false, or for VIP users, reviving
     * skips the ad.
     */
    boolean adEnabled = false;

    private IWXAPI wxApi;
    /**
     * Holds the most recent participant popup; showChallengers only forwards data once this has
     * been opened at least once, so earlier results are dropped.
     */
    private ChallengerGridPopup challengerGridPopup;

    /**
     * Created during construction on the main thread, so the no-argument Handler binds to the main
     * Looper and the Alipay result posted from the worker thread is handled on the UI thread.
     */
    private Handler payHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Code 0 is the only value sent, by the Alipay runnable in onPaymentResult, with the
            // payV2 result map as obj.
            if (msg.what == 0) {
                //获取到Message中的支付结果信息
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                //获取支付结果信息
                String resultInfo = payResult.getResult();
                //获取支付结果信息的支付状态码  返回结果码为“9000”则代表支付成功
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    //支付成功
                    ToastUtils.showToast("支付成功");
                    // Reloads info and records so the pay button gives way to the countdown once
                    // the server reports the user as joined.
                    refreshAfterPay();
                } else {
                    ToastUtils.showToast("支付失败");
                }
                // Dismissed on both success and failure so the user is not left on the payment
                // sheet.
                if (payPopup != null) {
                    payPopup.dismiss();
                }
            }
        }
    };


    /**
     * Sets the header to today's month and day followed by the check-in label, then creates both
     * adapters; initData calls this before any load request.
     */
    private void setupTodayView() {
        tvToday.setText(DateUtils.formatDate(new Date(), "MM-dd") + " 打卡情况");
        setupRecordList();
        setupRefreshList();
    }


    /**
     * Shared end point for wallet payment, the Alipay handler and the WeChat EventBus callback.
     */
    private void refreshAfterPay() {
        mPresenter.loadChallengeInfo();
        mPresenter.loadRecords();
        if (payPopup != null) {
            payPopup.dismiss();
        }
        ToastUtils.showToast("支付成功");
    }

    /**
     * Picks the first record that is unstudied (status 0) or short of 120 study time. For example,
     * with records (status 1, time 150), (status 1, time 90), (status 0), the second record's id
     * is sent. If no record matches, id stays 0 and relive(0) is still requested.
     */
    private void reliveRecord() {
        int id = 0;
        for (ChallengeRecordBean bean : recordAdapter.getData()) {
            if (bean.getStudy_status() == 0 || bean.getStudy_time() < 120) {
                id = bean.getId();
                break;
            }
        }
        mPresenter.relive(id);
    }

    private void setupClickListeners() {
        llResurgence.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // VIP users, or any user while ads are off, revive at once; otherwise reviving
                // happens only after the ad reports completion.
                if (AppDataStore.getInstance().isVip() || !adEnabled) {
                    reliveRecord();
                    return;
                }
                //广告
                AdPlayer adPlayer = new AdPlayer(ChallengeActivity.this);
                adPlayer.showAd(new AdCallback() {
                    @Override
                    public void onShow() {
                        AdUtil.adMisOperation();
                    }

                    @Override
                    public void onComplete() {
                        // Errors thrown while reviving from inside the ad callback are printed
                        // rather than passed back into the ad library.
                        try {
                            reliveRecord();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new LoadingDialog(ChallengeActivity.this));
            }
        });
        tvPay.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A new popup is built on each tap. The field keeps the latest one so both
                // payment-result paths can call dismiss() on it.
                payPopup = new PayPopup(ChallengeActivity.this, new PayPopup.PayCallback() {
                    @Override
                    public void onWallet() {
                        mPresenter.pay("Wallet");
                    }

                    @Override
                    public void onAliPay() {
                        // Only Alipay is checked for installation here; WeChat is checked later in
                        // startWeChatPay, and the wallet goes straight to the presenter.
                        if (AppUtils.isAliPayInstalled(ChallengeActivity.this))
                            mPresenter.pay("AliPay");
                        else
                            ToastUtils.showToast("请先安装支付宝");
                    }

                    @Override
                    public void onWxPay() {
                        mPresenter.pay("WeixinPay");
                    }

                    @Override
                    public void onClose() {
                    }
                });
                new XPopup.Builder(ChallengeActivity.this).asCustom(payPopup).show();
            }
        });

        tvPersonNum.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A fresh popup is built on each tap and given the presenter so it can request
                // participant pages itself; those pages come back through showChallengers.
                challengerGridPopup = new ChallengerGridPopup(ChallengeActivity.this, mPresenter);
                new XPopup.Builder(ChallengeActivity.this).asCustom(challengerGridPopup).show();
            }
        });
    }

    private void setupRecordList() {
        recordAdapter = new ChallengeRecordAdapter(getApplicationContext());
        myRecordList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        myRecordList.setAdapter(recordAdapter);
    }

    private void setupRefreshList() {
        rankAdapter = new ChallengeRankAdapter(this);
        refreshList.setAdapter(rankAdapter);

        // The rank list only reloads; paging upward is turned off.
        refreshList.setEnableLoadMore(false);
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // inject(this) fills mPresenter, which initData and every click listener use.
        ChallengeComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_challenge;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: the adapters are created before the three load calls because their
        // callbacks write into those adapters.
        StatusBarUtils.fullScreen(this);
        setupTodayView();
        adEnabled = SPUtils.getInstance().getBoolean("adStatus", false);
        // Starting state for the failed mark: shown only when ads are on and the user is not VIP.
        // showRecordResult later overrides it from the real records.
        if (adEnabled && !AppDataStore.getInstance().isVip()) {
            ivFailed.setVisibility(View.VISIBLE);
        } else {
            ivFailed.setVisibility(View.GONE);
        }
        setupClickListeners();
        mPresenter.loadChallengeInfo();
        mPresenter.loadRecords();
        // true selects the same list as the learning tab in onClick.
        mPresenter.loadChallengers(true);
    }


    @Override
    public void showLoading() {
        // Shows only when not already showing, so repeated loads do not stack; hideLoading mirrors
        // this check.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void reliveSuccess(int id) {
        // Marks the revived record as studied and revived, then hides the revive button, since a
        // challenge allows no second revive (see showRecordResult).
        for (ChallengeRecordBean bean : recordAdapter.getData()) {
            if (bean.getId() == id) {
                bean.setStudy_status(1);
                bean.setIs_relive(1);
            }
        }
        llResurgence.setVisibility(View.GONE);
        ivFailed.setVisibility(View.GONE);
        recordAdapter.notifyDataSetChanged();
        // Rechecks pass/fail with the same rule as showRecordResult. For example, records
        // (revived), (status 1, time 130), (today, status 0) all pass, so the failed mark stays
        // hidden. The current day always passes because it is not judged yet.
        boolean allStudy = true;
        for (ChallengeRecordBean bean : recordAdapter.getData()) {
            // study_day is in seconds; multiplying by 1000L gives milliseconds in long arithmetic.
            if (!(bean.getIs_relive() == 1 || (bean.getStudy_status() == 1 && bean.getStudy_time() >= 120) || DateUtils.isToday(bean.getStudy_day() * 1000L))) {
                allStudy = false;
                break;
            }
        }
        if (!allStudy) {
            ivFailed.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showRankList(int challengeNum, List<ChallengeRankBean> rankList, boolean isRefresh) {
        // The participant count in the header is updated only on a refresh; pages added later just
        // replace the list data.
        rankAdapter.setHasMore(isRefresh);
        if (isRefresh) {
            tvChallengeNum.setText("———" + challengeNum + "人已学习打卡———");
        }
        refreshList.setData(rankList);
    }

    @Override
    public void showChallengeInfo(BaseChallengeInfoResponse baseChallengeInfo) {
        // A null response leaves every view unchanged; the rest runs inside try so a bad field
        // cannot crash the screen.
        if (baseChallengeInfo == null) return;
        try {
            tvTitle.setText(baseChallengeInfo.getTitle());
            // Start and end times are in seconds, so each is multiplied by 1000L before
            // formatting.
            tvTime.setText("挑战时间：" + DateUtils.longToDateStr(baseChallengeInfo.getStart_time() * 1000L, "yyyy-MM-dd")
                    + "至" + DateUtils.longToDateStr(baseChallengeInfo.getEnd_time() * 1000L, "yyyy-MM-dd"));
            tvDesc.setText(baseChallengeInfo.getDesc());
            // The amount shown here comes from join_price, while the pay button text uses
            // challenge_price.
            tvMoney.setText(baseChallengeInfo.getJoin_price() + "元");
            tvPersonNum.setText("共" + baseChallengeInfo.getJoin_number() + "人参与>");
            // Value 1 means the user has joined. Before the start the countdown shows time until
            // the start, and after it, time until the end. For example, a start one hour away
            // formats 3,600,000 ms. The text is computed once per call and does not tick.
            if (baseChallengeInfo.getJoin_challenge() == 1) {
                //已参加
                tvPay.setVisibility(View.GONE);
                llChallengeCountDown.setVisibility(View.VISIBLE);
                if (baseChallengeInfo.getStart_time() * 1000L - System.currentTimeMillis() > 0) {
                    tvCountdownDesc.setText("距离挑战开始还有：");
                    tvCountDown.setText(DateUtils.formatTimeStr(baseChallengeInfo.getStart_time() * 1000L - System.currentTimeMillis()));
                } else {
                    tvCountdownDesc.setText("距离挑战结束还有：");
                    tvCountDown.setText(DateUtils.formatTimeStr(baseChallengeInfo.getEnd_time() * 1000L - System.currentTimeMillis()));
                }

            } else {
                tvPay.setVisibility(View.VISIBLE);
                llChallengeCountDown.setVisibility(View.GONE);
                tvPay.setText("支付" + baseChallengeInfo.getChallenge_price() + "元,参与挑战");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showChallengeResult(boolean success, ChallengeResultResponse challengeResult) {
        // A popup appears only for a non-null result; the success flag does not change what is
        // shown.
        if (challengeResult != null) {
            new XPopup.Builder(this).asCustom(new ChallengeResultPopup(this,mPresenter,challengeResult)).show();
        }
    }

    @Override
    public void showChallengers(boolean all, List<ChallengePeopleBean> challengerList) {
        if (challengerGridPopup != null) {
            challengerGridPopup.setChallengers(all,challengerList);
        }
    }

    @Override
    public void showRecordResult(ChallengeRecordResponse challengeRecord) {
        if (challengeRecord != null) {
            // "0.00%" scales the fraction by 100, so 0.8532 shows as 85.32%.
            tvRecordDesc.setText("超越" + new DecimalFormat("0.00%").format(challengeRecord.getPercent()) + "的人");
            // A null or empty list shows the llPic placeholder instead of the record list.
            if (challengeRecord.getList() != null && challengeRecord.getList().size() > 0) {
                llPic.setVisibility(View.GONE);
                rlMyRecord.setVisibility(View.VISIBLE);
                recordAdapter.setRecords(challengeRecord.getList());
                boolean allStudy = true;
                for (ChallengeRecordBean bean : challengeRecord.getList()) {
                    if (!(bean.getIs_relive() == 1 || (bean.getStudy_status() == 1 && bean.getStudy_time() >= 120) || DateUtils.isToday(bean.getStudy_day() * 1000L))) {
                        allStudy = false;
                        break;
                    }
                }
                // Once any day has been revived, a failure shows the failed mark with no revive
                // option; if none has, the revive button is offered instead.
                boolean existRelive = false;
                for (ChallengeRecordBean bean : challengeRecord.getList()) {
                    if (bean.getIs_relive() == 1) {
                        existRelive = true;
                        break;
                    }
                }
                //判断挑战是否成功
                if (allStudy) {
                    ivFailed.setVisibility(View.GONE);
                    llResurgence.setVisibility(View.GONE);
                    try {
                        // Looks at the seventh record. A shorter list throws
                        // IndexOutOfBoundsException, which is caught, so the revive button then
                        // stays hidden. A studied seventh day with under 120 time reopens the
                        // revive option even though all days pass.
                        ChallengeRecordBean recordBean = challengeRecord.getList().get(6);
                        if (recordBean.getStudy_status() == 1 && recordBean.getStudy_time() < 120) {
                            llResurgence.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (existRelive) {
                        ivFailed.setVisibility(View.VISIBLE);
                        llResurgence.setVisibility(View.GONE);
                    } else {
                        ivFailed.setVisibility(View.GONE);
                        llResurgence.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                llPic.setVisibility(View.VISIBLE);
                rlMyRecord.setVisibility(View.GONE);
            }

        }

    }

    @OnClick({R2.id.title_back_img,
            R2.id.tv_rule,
            R2.id.tv_learning,
            R2.id.tv_willpower,
    })
    public void onClick(View view) {
        // The two tabs swap the highlight background and the text colours, then reload
        // challengers: learning passes true and willpower passes false.
        int id = view.getId();
        if (id == R.id.title_back_img) {
            killMyself();
        } else if (id == R.id.tv_rule) {
            startActivity(new Intent(ChallengeActivity.this, RuleActivity.class));
        } else if (id == R.id.tv_learning) {
            tvLearning.setBackgroundResource(R.drawable.challenge_select_bg);
            tvWillpower.setBackground(null);
            tvWillpower.setTextColor(getResources().getColor(R.color.white));
            tvLearning.setTextColor(getResources().getColor(R.color.color_968163));
            mPresenter.loadChallengers(true);
        } else if (id == R.id.tv_willpower) {
            tvWillpower.setBackgroundResource(R.drawable.challenge_select_bg);
            tvLearning.setBackground(null);
            tvLearning.setTextColor(getResources().getColor(R.color.white));
            tvWillpower.setTextColor(getResources().getColor(R.color.color_968163));
            mPresenter.loadChallengers(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after super.onCreate. Registering with EventBus lets paySuccessCallBack
        // receive the WeChat result until onDestroy unregisters it.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the "wx_pay_success" event from outside this class and refreshes whatever boolean
     * it carries.
     */
    @Subscriber(tag = "wx_pay_success")
    public void paySuccessCallBack(boolean success) {
        refreshAfterPay();
    }


    @Override
    public void onPaymentResult(String payType, PaymentResponse paymentResponse) {
        // These type strings match those passed to mPresenter.pay from the pay popup callbacks.
        if (payType.equals("AliPay")) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(ChallengeActivity.this);
                    // payV2 blocks until the Alipay flow ends, which is why it runs on a new
                    // thread; its result map reaches payHandler as message code 0.
                    Map<String, String> result = alipay.payV2(paymentResponse.getResponse_data(), true);

                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = result;
                    payHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (payType.equals("WeixinPay")) {
            startWeChatPay(paymentResponse);
        } else {
            // Any other type, including "Wallet", has no external flow: it refreshes at once and
            // posts "refreshUserinfo" so subscribers elsewhere reload user data.
            refreshAfterPay();
            EventBus.getDefault().post(true,"refreshUserinfo");
        }
    }

    public void startWeChatPay(PaymentResponse paymentResponse) {
        // A new API instance is made on each payment, and the request is built only if WeChat is
        // installed.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        if (wxApi.isWXAppInstalled()) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayReq payReq = new PayReq();
                    //微信支付需要做的准备
                    if (paymentResponse != null) {
                        payReq.appId = paymentResponse.getAppid();
                        payReq.partnerId = paymentResponse.getPartnerid();
                        payReq.prepayId = paymentResponse.getPrepayid();
                        payReq.nonceStr = paymentResponse.getNoncestr();
                        // PayReq.timeStamp is a String, so the numeric timestamp is concatenated
                        // with an empty string to convert it.
                        payReq.timeStamp = paymentResponse.getTimestamp() + "";
                        payReq.sign = paymentResponse.getSign();
                        payReq.packageValue = paymentResponse.getPackageX();

                        wxApi.sendReq(payReq);
                    }
                }
            };
            new Thread(payRunnable).start();
        } else {
            ToastUtils.showToast("请先安装微信");
        }
    }


}

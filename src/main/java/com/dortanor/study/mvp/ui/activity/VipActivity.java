/*
 * Shows a VIP purchase screen: the current user's VIP state, a horizontal list of price plans
 * loaded by the presenter, a three-column grid of perks, and an agreement line with two tappable
 * links. Tapping the confirm button opens a payment popup, and the chosen method goes to the
 * presenter, whose results come back through view callbacks that start an Alipay or WeChat
 * payment. Outcomes return by three routes: a Handler message for Alipay, EventBus tags for WeChat
 * and other refreshes, and onResume re-checking a pending Alipay sign-up. The paying flag,
 * payPopup and signUpInfo are the state these routes share.
 */
package com.dortanor.study.mvp.ui.activity;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.dagger.di.VipComponent;
import com.dortanor.study.module.contract.VipContract;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.model.entity.VipPayTypeBean;
import com.dortanor.study.mvp.model.entity.VipPowerBean;
import com.dortanor.study.mvp.model.entity.response.AliPayAgreementResponse;
import com.dortanor.study.mvp.model.entity.response.AliPaySignUpInfoResponse;
import com.dortanor.study.mvp.model.entity.response.VipBuyResponse;
import com.dortanor.study.mvp.presenter.VipPresenter;
import com.dortanor.study.mvp.ui.adapter.VipPowerAdapter;
import com.dortanor.study.mvp.ui.adapter.VipPriceAdapter;
import com.dortanor.study.mvp.ui.dialog.PayPopup;
import com.dortanor.study.mvp.ui.dialog.VipExperiencePopup;
import com.dortanor.study.mvp.ui.utils.AppUtils;
import com.dortanor.study.mvp.ui.utils.DateUtils;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;
import com.dortanor.study.mvp.ui.utils.pay.PayResult;
import com.dortanor.study.mvp.ui.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @desc: 购买VIP
 */
public class VipActivity extends BaseStudyActivity<VipPresenter> implements VipContract.VipView {
    //支付方式
    @BindView(R.id.vip_list)
    RecyclerView vipList;
    /**
     * Holds the plan list; its selected item decides which payment path the confirm button takes.
     */
    private VipPriceAdapter payTypeAdapter;
    //VIP权益
    RecyclerView powerList;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_vip_state)
    TextView tvVipState;
    @BindView(R.id.tv_vip_note)
    TextView tvVipNote;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_vip_privilege)
    TextView tvVipPrivilege;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Set true when the confirm button is tapped; the two EventBus handlers below ignore payment
     * events until then.
     */
    private boolean paying = false;
    private IWXAPI wxApi;
    /**
     * Where the screen was opened from, read from the "from" extra (default 0) and passed
     * unchanged to every purchase and sign-up request.
     */
    int from = 0;
    /**
     * Non-null only between opening the sign-up URL and the next onResume, which uses it to query
     * the agreement once.
     */
    AliPaySignUpInfoResponse signUpInfo;
    UserBean user;
    /**
     * The payment popup currently shown, kept so that result callbacks can dismiss it.
     */
    PayPopup payPopup;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_vip;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.fullScreen(this);
        // Registration here is undone in onDestroy; the subscriber methods below receive events
        // only in between.
        EventBus.getDefault().register(this);
        from = getIntent().getIntExtra("from",0);
        //用户信息
        user = AppDataStore.getInstance().getUser();
        showUserInfo(user);
        //VIP价格
        payTypeAdapter = new VipPriceAdapter(this);
        vipList.setAdapter(payTypeAdapter);
        vipList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                false));
        //升级VIP按钮
        startConfirmAnimation();
        //用户协议
        setupAgreement();
        //VIP价格列表
        mPresenter.loadVipPayTypes();
        // vip_power_list has no @BindView field, so it is looked up directly.
        powerList = findViewById(R.id.vip_power_list);
        //VIP权益
        VipPowerAdapter vipPowerAdapter = new VipPowerAdapter(this);
        vipPowerAdapter.setItems(buildVipPowers());
        powerList.setAdapter(vipPowerAdapter);
        // Three columns, so the six or seven perks from buildVipPowers fill two or three rows.
        powerList.setLayoutManager(new GridLayoutManager(this, 3));
        btnConfirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                paying = true;
                // A user with a valid VIP that is already a continuous subscription cannot buy
                // again; any other user, including a null one, goes on to payment.
                if (user != null && user.getValid_vip() == 1) {
                    if (user.getVip_continuous_subscribe() == 1) {
                        ToastUtils.showToast("你已是连续订阅VIP了");
                        return;
                    }
                }
                VipPayTypeBean payType = payTypeAdapter.getSelectedItem();
                // If no plan is selected yet, for example before the plan list has loaded, the tap
                // does nothing.
                if (payType == null) {
                    return;
                }
                // Plans of type 1 go through the sign-up flow instead of a one-off purchase; the
                // second argument tells the popup whether the plan is not of that type.
                payPopup = new PayPopup(VipActivity.this, payType.getType() != 1, false, new PayPopup.PayCallback() {
                    @Override
                    public void onAliPay() {
                        boolean isAliPayInstalled = AppUtils.isAliPayInstalled(VipActivity.this);
                        if (isAliPayInstalled) {
                            if (payType != null) {
                                if (payType.getType() == 1) {
                                    // Type-1 plans fetch sign-up info, which openSignUpUrl opens
                                    // and onResume later checks.
                                    mPresenter.loadAliPaySignUpInfo(payType.getId(), from);
                                } else {
                                    // Other plans create an order; the true flag marks the Alipay
                                    // path, matching the isAliPay branch of onVipBuyResult.
                                    mPresenter.buyVip(true, payType.getId(), "AliPay", from);
                                }
                            }
                        } else {
                            ToastUtils.showToast("请先安装支付宝");
                        }
                    }

                    @Override
                    public void onWxPay() {
                        // No install check here; startWxPay checks for the WeChat app before
                        // sending any request.
                        mPresenter.buyVip(false, payType.getId(), "WeixinPay", from);
                    }

                    @Override
                    public void onWallet() {

                    }

                    @Override
                    public void onClose() {

                    }
                });
                new XPopup.Builder(VipActivity.this).asCustom(payPopup).show();
            }
        });
    }

    private void setupAgreement() {
        // The link ranges are counted back from the end of this resource text, so its last 20
        // characters must hold the two link titles; shorter text makes setSpan throw.
        String agreement = tvAgreement.getText().toString();
        //SpannableString个性化定制文本
        SpannableString spannableString = new SpannableString(agreement);

        UnderlineSpan noLineSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //不同颜色
                ds.setColor(getResources().getColor(R.color.color_93754C));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan textClick1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgreementActivity.startActivity(VipActivity.this, 4, "VIP服务协议");
            }
        };
        UnderlineSpan noLineSpan1 = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //不同颜色
                ds.setColor(getResources().getColor(R.color.color_F7B564));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan textClick2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgreementActivity.startActivity(VipActivity.this, 3, "自动续费服务协议");
            }
        };
        UnderlineSpan noLineSpan2 = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_F7B564));
                ds.setUnderlineText(false);
            }
        };
        // Colors the whole text and removes its underline; the two tail ranges also get their own
        // color spans.
        spannableString.setSpan(noLineSpan, 0, agreement.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Worked example: for a 30-character text the first link covers indices 10 to 18 (end 19
        // is exclusive) and the second covers 20 to 29, so index 19 between them is not clickable.
        spannableString.setSpan(textClick1, agreement.length() - 20, agreement.length() - 11, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(noLineSpan1, agreement.length() - 20, agreement.length() - 11, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(textClick2, agreement.length() - 10, agreement.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(noLineSpan2, agreement.length() - 10, agreement.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvAgreement.setText(spannableString);
        // The transparent highlight hides the press tint on a tapped link, and LinkMovementMethod
        // is what makes ClickableSpan taps fire at all.
        tvAgreement.setHighlightColor(getResources().getColor(R.color.transparent));
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private List<VipPowerBean> buildVipPowers() {
        List<VipPowerBean> vipPowers = new ArrayList<>();
        vipPowers.add(new VipPowerBean(1, "设置APP\n白名单", R.drawable.ic_vip_white_list));
        vipPowers.add(new VipPowerBean(2, "商店购买\n折扣", R.drawable.ic_vip_store));
        vipPowers.add(new VipPowerBean(3, "VIP免费\n换装", R.drawable.ic_vip_cloth));
        // The no-ads perk (id 4) is listed only when the stored adStatus flag is true, with a
        // default of false, so the list has six or seven entries.
        if (SPUtils.getInstance().getBoolean("adStatus",false)) {
            vipPowers.add(new VipPowerBean(4, "无广告", R.drawable.ic_vip_no_ad));
        }
        vipPowers.add(new VipPowerBean(5, "VIP标识", R.drawable.ic_vip_logo));
        vipPowers.add(new VipPowerBean(6, "VIP专属\n白噪音", R.drawable.ic_vip_noise));
        vipPowers.add(new VipPowerBean(7, "敬请期待", R.drawable.ic_vip_more));
        return vipPowers;
    }

    private void showUserInfo(UserBean user) {
        // The whole body is guarded, so a null user or a failing call leaves the views partly
        // filled and only prints the stack trace.
        try {
            tvName.setText(user.getNickname());
            if (user.getValid_vip() == 1) {
                btnConfirm.setText("VIP续费");
                if (user.getVip_continuous_subscribe() == 1) {
                    tvVipState.setText("VIP连续订阅中");
                } else {
                    // The period is in seconds; multiplying by 1000L in long arithmetic gives
                    // milliseconds, so 86400 becomes 86400000.
                    tvVipState.setText(DateUtils.longToDateStr(user.getVip_valid_period() * 1000L, "yyyy-MM-dd"));
                }
            } else {
                tvVipState.setText("未开通VIP");
            }
            ((RequestBuilder) Glide.with(this)
                    .load(user.getAvatar())
                    .placeholder(R.drawable.ic_head_woman))
                    .into(ivHead);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void startConfirmAnimation() {
        // Scales from 100% to 110% around the button's center; with 500 ms, infinite repeat and
        // reverse mode it pulses, one grow-and-shrink each second.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        btnConfirm.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    public static void start(Activity activity,int from) {
        Intent intent = new Intent(activity, VipActivity.class);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    /**
     * Same as start but accepts any Context; both put the from extra that initData reads.
     */
    public static void start2(Context context, int from) {
        Intent intent = new Intent(context, VipActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    public void startWxPay(VipBuyResponse body) {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // Without the WeChat app only a toast is shown and no request is sent.
        boolean isPaySupported = wxApi.isWXAppInstalled();
        if (isPaySupported) {
            // The request is filled from the order response and sent off the UI thread; a null
            // body sends nothing.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayReq request = new PayReq();
                    if (body != null) {
                        request.appId = body.getAppid();
                        request.partnerId = body.getPartnerid();
                        request.prepayId = body.getPrepayid();
                        request.nonceStr = body.getNoncestr();
                        // timeStamp is a String field, so the numeric timestamp is concatenated
                        // into text.
                        request.timeStamp = body.getTimestamp() + "";
                        request.sign = body.getSign();
                        request.packageValue = body.getPackageX();
                        wxApi.sendReq(request);
                    }
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            ToastUtils.showToast("请先安装微信");
        }
    }

    @Override
    public void onAliPayAgreement(AliPayAgreementResponse body) {
        // The popup is dismissed whatever the agreement result, since the sign-up flow has ended
        // by the time this runs.
        if (payPopup != null){
            payPopup.dismiss();
        }
        //刷新个人信息
        if (body != null && body.getCode() == 5008) {
            mPresenter.refreshUser();
            EventBus.getDefault().post(true, "Refresh_user");
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        VipComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }



    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * btn_confirm is not bound here: its purchase flow is the listener set in initData, which a
     * second binding in onCreate would replace.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                killMyself();
                break;
        }
    }

    @Override
    public void onVipRefresh() {
        mPresenter.refreshUser();
    }

    @Override
    public void onVipBuyResult(boolean isAliPay, VipBuyResponse body) {
        if (isAliPay) {
            // The Alipay call runs on a new thread and returns its result map through handler, so
            // the toast and presenter calls in handleMessage happen on the main thread.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(VipActivity.this);
                    // Passes the order string from the buy response; true lets the SDK show its
                    // own loading view while paying.
                    Map<String, String> result = alipay.payV2(body.getResponse_data(), true);
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            startWxPay(body);
        }
    }

    @Override
    public void showExperience(boolean can) {
        // The experience popup is shown only when can is false; confirming asks the presenter to
        // check the VIP order.
        if (!can) {
            new XPopup.Builder(this).asCustom(new VipExperiencePopup(this, new VipExperiencePopup.OnExperienceListener() {
                @Override
                public void onConfirm() {
                    mPresenter.checkVipOrder();
                }
            })).show();
        }
    }

    @Override
    public void showPayTypes(List<VipPayTypeBean> payTypes) {
        // An empty list hides the confirm button, since no plan could then be selected.
        if (payTypes.size() > 0) {
            btnConfirm.setVisibility(View.VISIBLE);
            payTypeAdapter.setItems(payTypes);
            payTypeAdapter.notifyDataSetChanged();
        } else {
            hideConfirm();
        }
    }

    @Override
    public void hideConfirm() {
        btnConfirm.setVisibility(View.GONE);
    }

    @Override
    public void onUserRefreshed(UserBean user) {
        // Replaces the cached user so the confirm button's continuous-subscription check sees the
        // new state, then rebroadcasts it on Refresh_user to other subscribers.
        this.user = user;
        showUserInfo(user);
        EventBus.getDefault().post(user, "Refresh_user");
    }


    @Subscriber(tag = "wx_pay_callBack")
    public void payCallBack(boolean isSuccess) {
        // Acts only after a confirm tap; isSuccess is not read, and the VIP status is reloaded
        // either way.
        if (paying) {
            if (payPopup != null){
                payPopup.dismiss();
            }
            mPresenter.loadVipStatus();
        }
    }

    @Subscriber(tag = "refresh_diamond")
    public void paySuccessCallBack(boolean isSuccess) {
        // Also ignores isSuccess, but responds by refreshing the whole user rather than only the
        // VIP status.
        if (paying) {
            mPresenter.refreshUser();
            if (payPopup != null) {
                payPopup.dismiss();
            }
        }
    }

    @Override
    public void openSignUpUrl(AliPaySignUpInfoResponse body) {
        if (body != null) {
            // Keeps the response so that onResume, run when the user returns from the opened page,
            // queries the agreement number it carries.
            this.signUpInfo = body;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(body.getScheme_url()));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // NEW_TASK launches the scheme URL in its own task, and the two categories let any
            // browsable handler of the URL receive it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    private Handler handler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only what 0, sent by the Alipay thread in onVipBuyResult, is handled.
            switch (msg.what) {
                case 0:
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    PayResult payResult = new PayResult(result);
                    String resultInfo = payResult.getResultStatus();
                    // A result status of "9000" is taken as success and refreshes the user; any
                    // other status reloads the VIP status instead.
                    if (TextUtils.equals(resultInfo, "9000")) {
                        ToastUtils.showToast("支付成功");
                        mPresenter.refreshUser();
                    } else {
                        ToastUtils.showToast("支付失败");
                        mPresenter.loadVipStatus();
                    }
                    if (payPopup != null){
                        payPopup.dismiss();
                        // Cleared so that a later callback does not dismiss an already-closed
                        // popup.
                        payPopup = null;
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the iv_back click after super.onCreate, so the layout
        // must be set by then or the required lookups throw.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so no events reach this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // signUpInfo is set only by openSignUpUrl, so this query runs once, on the first resume
        // after the sign-up page was opened.
        if (signUpInfo != null) {
            //检查签约信息
            try {
                String agreementNo = signUpInfo.getExternal_agreement_no();
                mPresenter.loadAliPayAgreement(agreementNo);
            } catch (Exception e) {
                // Any exception while reading the agreement number or starting the query is
                // printed and swallowed, and signUpInfo is still cleared below.
                e.printStackTrace();
            }
            //防止重复查询
            signUpInfo = null;
        }
    }
}

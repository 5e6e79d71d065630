/*
 * Account management screen that shows whether a phone number, WeChat and QQ are bound, using the
 * user stored in AppDataStore. Tapping an unbound platform starts UMeng authorization;
 * authListener turns the result into request parameters for the presenter's bindPlatform, which
 * answers through onBindSuccess. Tapping a bound platform opens UnBindPopup, whose chosen type
 * goes to unbindPlatform and comes back through onUnbindSuccess. Both outcomes post
 * "refreshUserinfo" on EventBus. The activity registers with EventBus in initData and unregisters
 * in onDestroy, and it receives phone changes through the "regreshPhone" subscriber.
 */
package com.dortanor.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.di.component.DaggerAccountManageComponent;
import com.dortanor.study.module.contract.AccountManageContract;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.presenter.AccountManagePresenter;
import com.dortanor.study.mvp.ui.dialog.UnBindPopup;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 账号类管理界面
 */
public class AccountManageActivity extends BaseStudyActivity<AccountManagePresenter> implements AccountManageContract.AccountManageView {
    @BindView(R.id.tv_phone_state)
    TextView tvPhoneState;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_wechat_state)
    TextView tvWechatState;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.tv_qq_state)
    TextView tvQqState;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_tv)
    TextView titleTv;

    /**
     * Only onComplete does anything, so a failed or cancelled authorization leaves the labels
     * unchanged and sends nothing to the presenter.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Map<String, String> paramsMap = new HashMap<>();
            // is_qq tells the presenter, and later onBindSuccess, which label to update; false
            // means WeChat. For any other platform the map stays empty and bindPlatform still
            // receives false.
            boolean is_qq = false;
            if (share_media == SHARE_MEDIA.QQ) {
                is_qq = true;
                paramsMap.put("login_type", "qq");
                // Values come from the UMeng result keys "accessToken" and "uid"; a missing key
                // puts null into the request map.
                paramsMap.put("access_token", map.get("accessToken"));
                paramsMap.put("openid", map.get("uid"));
            } else if (share_media == SHARE_MEDIA.WEIXIN) {
                paramsMap.put("login_type", "wechat");
                paramsMap.put("access_token", map.get("accessToken"));
                paramsMap.put("openid", map.get("uid"));
            }
            mPresenter.bindPlatform(is_qq, paramsMap);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    /**
     * Phone shows the number itself, while each platform shows bound or unbound. An empty string
     * counts as unbound, the same as null: a mobile of "" shows "未绑定".
     */
    private void refreshBindState() {
        UserBean userBean = AppDataStore.getInstance().getUser();
        String phone = userBean.getMobile();
        String qq_openid = userBean.getQq_openid();
        String wechat_openid = userBean.getWeixin_openid();
        if (phone != null && phone.length() > 0) {
            tvPhoneState.setText(phone);
        } else {
            tvPhoneState.setText("未绑定");
        }

        if (qq_openid != null && qq_openid.length() > 0) {
            tvQqState.setText("已绑定");
        } else {
            tvQqState.setText("未绑定");
        }

        if (wechat_openid != null && wechat_openid.length() > 0) {
            tvWechatState.setText("已绑定");
        } else {
            tvWechatState.setText("未绑定");
        }
    }

    /**
     * 显示解绑界面
     */
    private void showUnbindPopup(String qq_openid, String wechat_openid) {
        // Each caller passes exactly one non-null openid, and the popup's chosen type string goes
        // straight to the presenter.
        new XPopup.Builder(AccountManageActivity.this)
                .asCustom(new UnBindPopup(AccountManageActivity.this, qq_openid, wechat_openid, new UnBindPopup.OnUnbindListener() {
                    @Override
                    public void onUnbind(String type) {
                        mPresenter.unbindPlatform(type);
                    }
                })).show();
    }


    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void onUnbindSuccess(String type) {
        // Any type other than "qq", ignoring case, resets the WeChat label.
        if (type.equalsIgnoreCase("qq")) {
            tvQqState.setText("未绑定");
        } else {
            tvWechatState.setText("未绑定");
        }

        // Posts an empty string under the "refreshUserinfo" tag so any subscriber can reload user
        // data.
        EventBus.getDefault().post("", "refreshUserinfo");
    }

    @Override
    public void onBindSuccess(boolean is_qq) {
        if (is_qq) {
            tvQqState.setText("已绑定");
        } else {
            tvWechatState.setText("已绑定");
        }

        EventBus.getDefault().post("", "refreshUserinfo");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.fullScreen(this);
        EventBus.getDefault().register(this);

        titleTv.setText("账号管理");

        UMShareConfig shareConfig = new UMShareConfig();
        // Configured before any getPlatformInfo call, so each later call uses this setting.
        shareConfig.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(shareConfig);

        llPhone.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent;
                // Decides from the label text, not the stored user. A label starting with "1"
                // counts as bound and opens ReplacePhoneActivity with the stored mobile. "未绑定" or
                // any other text opens BindingPhoneActivity.
                String phone = tvPhoneState.getText() + "";
                if (phone.startsWith("1")) {//已经绑定了手机号码
                    intent = new Intent(AccountManageActivity.this, ReplacePhoneActivity.class);
                    String phoneNum = AppDataStore.getInstance().getUser().getMobile();
                    intent.putExtra("phone", phoneNum);
                } else {
                    intent = new Intent(AccountManageActivity.this, BindingPhoneActivity.class);
                }
                startActivity(intent);
            }
        });
        llWechat.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Re-reads the stored user on every tap instead of trusting the label, so the
                // popup gets the current openid.
                String wechat_openid = AppDataStore.getInstance().getUser().getWeixin_openid();
                if (wechat_openid != null && wechat_openid.length() > 0) {//已经绑定了微信
                    showUnbindPopup(null, wechat_openid);
                } else {
                    prepareShare();
                    // The authorization result arrives later through authListener, not as a return
                    // value.
                    UMShareAPI.get(AccountManageActivity.this).getPlatformInfo(AccountManageActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                }
            }
        });
        llQq.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String qq_openid = AppDataStore.getInstance().getUser().getQq_openid();
                if (qq_openid != null && qq_openid.length() > 0) {
                    showUnbindPopup(qq_openid, null);
                } else {
                    prepareShare();
                    UMShareAPI.get(AccountManageActivity.this).getPlatformInfo(AccountManageActivity.this, SHARE_MEDIA.QQ, authListener);
                }
            }
        });
        llCancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(AccountManageActivity.this, CancelAccountActivity.class);
                UserBean userBean = AppDataStore.getInstance().getUser();
                // The whole UserBean goes into the intent, which requires it to be Serializable or
                // Parcelable.
                intent.putExtra("user", userBean);
                startActivity(intent);
            }
        });

        titleBackImg.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                killMyself();
            }
        });

        // Runs after every listener is set, so the labels start from the stored user.
        refreshBindState();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_accountmanage;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAccountManageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets UMShareAPI complete the authorization that getPlatformInfo
        // started in another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so subscribers stop receiving events once the
        // screen is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "regreshPhone")
    public void refreshPhone(String phone) {
        try {
            // Shows the posted value as the label text; an exception here is only printed, and
            // "refreshUserinfo" is posted either way.
            tvPhoneState.setText(phone);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        EventBus.getDefault().post("", "refreshUserinfo");
    }
}

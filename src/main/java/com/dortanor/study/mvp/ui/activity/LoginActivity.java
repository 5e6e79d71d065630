/*
 * Drives the login screen, which offers two routes: phone number plus SMS code, or QQ/WeChat
 * authorization through the Umeng share SDK. Both routes build a parameter map and hand it to the
 * injected presenter's login call. The presenter reports back through onSmsCodeResult and
 * onLoginResult. The last route used is stored under "login_type" in the "spUtils_Login_info"
 * preferences, and on the next launch it prefills the phone field or shows the matching social
 * label. The agreement checkbox must be ticked before submit, WeChat or QQ can proceed. EventBus
 * registration lasts from initData to onDestroy.
 */
package com.dortanor.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dortanor.study.R;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.module.contract.LoginContract.LoginView;
import com.dortanor.study.di.component.DaggerLoginComponent;
import com.dortanor.study.mvp.presenter.LoginPresenter;
import com.dortanor.study.mvp.ui.dialog.CommonConfirmPopup;
import com.dortanor.study.mvp.ui.utils.CountDownTimerUtils;
import com.dortanor.study.mvp.ui.utils.EventIDConstant;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.Utils;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class LoginActivity extends BaseStudyActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.input_phone)
    EditText inputPhone;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.input_code)
    EditText inputCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.check_agree)
    ImageView checkAgree;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.ic_login_wechat)
    ImageView icLoginWechat;
    @BindView(R.id.ic_login_QQ)
    ImageView icLoginQQ;
    @BindView(R.id.tv_login_wx)
    TextView tvLoginWx;
    @BindView(R.id.tv_login_qq)
    TextView tvLoginQq;

    /**
     * Kept in step with checkAgree's selected state by the check_agree click. It is the only gate
     * for submit, WeChat and QQ login; the view's state is not read again.
     */
    private boolean agreed;
    /**
     * Replaced by a new timer on each accepted code request, and cancelled in onSmsCodeResult when
     * sending fails.
     */
    CountDownTimerUtils codeCountDown;

    @Override
    public void startIntent(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentForImageView(this, 0, null);
        // Paired with the unregister in onDestroy; while registered, this activity receives the
        // "account_closure" tag.
        EventBus.getDefault().register(this);

        trackEvent(EventIDConstant.login_IM);

        // With auth required on user-info requests, getPlatformInfo in onClick first runs platform
        // authorization and then delivers the token and uid to authListener.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI mShareAPI = UMShareAPI.get(this);
        mShareAPI.setShareConfig(config);

        // Reads what submitLogin or authListener stored last. "mobile" restores the phone number;
        // "qq" or "wechat" shows that platform's label and hides the other's. A missing or empty
        // value leaves the layout defaults.
        String loginType = SPUtils.getInstance("spUtils_Login_info").getString("login_type");
        if (loginType != null && loginType.length() > 0) {
            if (loginType.equalsIgnoreCase("mobile")) {
                inputPhone.setText(SPUtils.getInstance("spUtils_Login_info").getString("login_phone"));
            } else if (loginType.equalsIgnoreCase("qq")) {
                tvLoginQq.setVisibility(View.VISIBLE);
                tvLoginWx.setVisibility(View.GONE);
            } else if (loginType.equalsIgnoreCase("wechat")) {
                tvLoginWx.setVisibility(View.VISIBLE);
                tvLoginQq.setVisibility(View.GONE);
            }
        }

        // Submit starts disabled; updateSubmitState enables it once both fields hold text.
        tvSubmit.setSelected(true);
        tvSubmit.setEnabled(false);
        // Only the code field is watched, so the button state is re-evaluated when the code text
        // changes, not when only the phone changes.
        inputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setAgreementText();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the platform authorization result to the Umeng SDK so it can finish the flow and
        // call authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The release failure is caught so that the EventBus unregister below still runs.
        try {
            UMShareAPI.get(this).release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @OnClick({R.id.iv_back, R.id.tv_getCode, R.id.tv_submit, R.id.check_agree, R.id.ic_login_wechat, R.id.ic_login_QQ})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                closeActivity();
                break;
            case R.id.tv_getCode:
                String phone = inputPhone.getText().toString();
                // checkPhone shows its own toast on rejection, so nothing more is needed here.
                if (checkPhone(phone)) {
                    mPresenter.sendCode(phone);
                    // 60000 ms in 1000 ms ticks gives a 60-step countdown shown on tvGetCode. It
                    // starts as soon as the request is sent, before the presenter reports success
                    // or failure.
                    codeCountDown = new CountDownTimerUtils(tvGetCode, 60000, 1000);
                    codeCountDown.start();
                }
                break;
            case R.id.tv_submit:
                trackEvent(EventIDConstant.login_CK);
                // agreed reflects the checkbox; without it the login is blocked and a hint is
                // shown.
                if (agreed) {
                    hideKeyboard();
                    submitLogin();
                } else {
                    ToastUtils.showShort(R.string.agreement_hint);
                }
                break;
            case R.id.check_agree:
                if (checkAgree.isSelected()) {
                    checkAgree.setSelected(false);
                    agreed = false;
                } else {
                    checkAgree.setSelected(true);
                    agreed = true;
                }
                break;
            case R.id.ic_login_wechat:
                trackEvent(EventIDConstant.wechat_CK);
                if (agreed) {
                    hideKeyboard();
                    // The outcome arrives asynchronously in authListener, which builds the login
                    // parameters.
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    ToastUtils.showShort(R.string.agreement_hint);
                }
                break;
            case R.id.ic_login_QQ:
                trackEvent(EventIDConstant.qq_CK);
                if (agreed) {
                    hideKeyboard();
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                } else {
                    ToastUtils.showShort(R.string.agreement_hint);
                }
                break;
        }
    }

    /**
     * Validates phone and code, stores the mobile route for the next launch, then calls the
     * presenter with login_type, mobile and sms_code. The stored values are written before the
     * result is known, so even a failed attempt prefills the phone next time.
     */
    private void submitLogin() {
        String phone = inputPhone.getText().toString();
        if (checkPhone(phone)) {
            try {
                String code = inputCode.getText().toString();
                if (code == null || code.length() <= 0) {
                    ToastUtils.showShort(R.string.hint_code);
                } else {
                    SPUtils.getInstance("spUtils_Login_info").put("login_type", "mobile");
                    SPUtils.getInstance("spUtils_Login_info").put("login_phone", phone);
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("login_type", "mobile");
                    params.put("mobile", phone);
                    params.put("sms_code", code);
                    mPresenter.login(params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * An empty number gets the hint_phone toast; any other length than 11 gets check_phone. For
     * example, a 10-character entry is rejected and a 12-character one likewise. Only the length
     * is checked, not whether the characters are digits.
     */
    private boolean checkPhone(String phone) {
        if (phone != null && phone.length() < 1) {
            ToastUtils.showToast(R.string.hint_phone);
            return false;
        }
        if (phone.length() != 11) {
            ToastUtils.showToast(R.string.check_phone);
            return false;
        }
        return true;
    }

    @Override
    public void onSmsCodeResult(boolean success, String msg) {
        if (success) {
            ToastUtils.showShort("验证码已发送，请注意查收");
        } else {
            // Cancelling stops the running countdown on tvGetCode after a failed send.
            if (codeCountDown != null) {
                codeCountDown.cancel();
            }
            // On failure the presenter's message is shown; on success a fixed confirmation toast
            // is shown.
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void onLoginResult(boolean success, String msg) {
        if (success) {
            trackEvent(EventIDConstant.login_success);
            // Broadcasts an empty string under the "login_success" tag to any other subscribers
            // before HomeActivity opens and this screen closes.
            EventBus.getDefault().post("", "login_success");
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else {
            // On failure only the analytics event is recorded here.
            trackEvent(EventIDConstant.login_failed);
        }
    }


    /**
     * Styles the agreement string by position from its end. Characters len-13 up to len-7 open the
     * user agreement (type 2), and the last 6 open the privacy policy (type 1). For a 30-character
     * string these are indices 17–22 and 24–29; index 23 lies in neither span and stays plain. The
     * resource text must keep those link words at exactly those tail positions.
     */
    private void setAgreementText() {
        String txt = getResources().getString(R.string.login_agreement);
        SpannableString spannableString = new SpannableString(txt);
        // Covers the whole text with black, non-underlined drawing as the base style for the
        // non-link part.
        spannableString.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint tp) {
                super.updateDrawState(tp);
                tp.setColor(getResources().getColor(R.color.black));
                tp.setUnderlineText(false);    //去掉下划线
            }
        }, 0, txt.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreementActivity.startActivity(LoginActivity.this, 2,
                        getResources().getString(R.string.user_agreement));
            }
        }, txt.length() - 13, txt.length() - 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint tp) {
                super.updateDrawState(tp);
                tp.setColor(getResources().getColor(R.color.color_968163));
                tp.setUnderlineText(false);    //去掉下划线
            }
        }, txt.length() - 13, txt.length() - 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreementActivity.startActivity(LoginActivity.this, 1,
                        getResources().getString(R.string.privacy_policy));
            }
        }, txt.length() - 6, txt.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint tp) {
                tp.setColor(getResources().getColor(R.color.color_968163));
                tp.setUnderlineText(false);    //去掉下划线
            }
        }, txt.length() - 6, txt.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvAgreement.setText(spannableString);
        // A transparent highlight stops a colored box from flashing over a link when it is tapped.
        tvAgreement.setHighlightColor(getResources().getColor(R.color.transparent));
        // Without LinkMovementMethod the ClickableSpans get no touch events and the links do
        // nothing.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Enabled and selected are always set opposite to each other; enabled requires non-empty phone
     * and code.
     */
    private void updateSubmitState() {
        String phone = inputPhone.getText().toString();
        String code = inputCode.getText().toString();
        if (phone.length() > 0 && code.length() > 0) {
            tvSubmit.setSelected(false);
            tvSubmit.setEnabled(true);
        } else {
            tvSubmit.setSelected(true);
            tvSubmit.setEnabled(false);
        }
    }

    /**
     * Receives the result of getPlatformInfo for QQ and WeChat. On completion it stores the
     * platform as login_type and maps the SDK's "accessToken" and "uid" to access_token and
     * openid. A platform other than these two passes an empty map to login.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            showLoading();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            showLoading();
            Map<String, Object> params = new HashMap<String, Object>();
            if (platform == SHARE_MEDIA.QQ) {
                SPUtils.getInstance("spUtils_Login_info").put("login_type", "qq");
                params.put("login_type", "qq");
                params.put("access_token", data.get("accessToken"));
                params.put("openid", data.get("uid"));
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                SPUtils.getInstance("spUtils_Login_info").put("login_type", "wechat");
                params.put("login_type", "wechat");
                params.put("access_token", data.get("accessToken"));
                params.put("openid", data.get("uid"));
            }
            mPresenter.login(params);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // On error or cancel the loading dialog is closed and a per-platform event is tracked;
            // no login is attempted.
            hideLoading();
            if (platform == SHARE_MEDIA.QQ) {
                trackEvent(EventIDConstant.qq_CK_Error);
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                trackEvent(EventIDConstant.wechat_CK_Error);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            hideLoading();
            if (platform == SHARE_MEDIA.QQ) {
                trackEvent(EventIDConstant.qq_CK_Cancel);
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                trackEvent(EventIDConstant.wechat_CK_Cancel);
            }
        }
    };

    @Subscriber(tag = "account_closure")
    public void accountClosure(String msg) {
        // Only the activity currently on top shows the popup, so a posted closure message is not
        // shown by a LoginActivity that sits lower in the back stack.
        if (Utils.getTopActivity() == this) {
            new XPopup.Builder(this).asCustom(new CommonConfirmPopup(this, msg, "确定", new CommonConfirmPopup.CommonConfirmCallBack() {
                @Override
                public void onConfirm() {
                }
            })).show();
        }
    }

    @Override
    public void showLoading() {
        // loadingDialog comes from the base class; the isShowing guard makes repeated calls, such
        // as onStart followed by onComplete, show it only once.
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
}

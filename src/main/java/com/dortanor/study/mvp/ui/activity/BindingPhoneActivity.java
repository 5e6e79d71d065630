/*
 * Screen where the user binds a phone number by requesting an SMS code and then submitting phone
 * plus code through the injected presenter. onCreate binds the views before the framework calls
 * initData, which installs every listener. Two text watchers keep the bind button enabled only
 * while both fields hold text. The presenter reports back through onBindingSucceeded, which
 * broadcasts the phone on EventBus and closes the screen.
 */
package com.dortanor.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.utils.ArmsUtils;
import com.dortanor.study.R;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.di.component.DaggerBindingPhoneComponent;
import com.dortanor.study.module.contract.BindingPhoneContract;
import com.dortanor.study.mvp.presenter.BindingPhonePresenter;
import com.dortanor.study.mvp.ui.utils.CountDownTimerUtils;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;

import org.simple.eventbus.EventBus;

public class BindingPhoneActivity extends BaseStudyActivity<BindingPhonePresenter> implements BindingPhoneContract.BindingPhoneView{

    @BindView(6391)
    EditText etPhone;
    @BindView(6387)
    EditText etCheck;
    @BindView(8292)
    TextView tvCheck;
    @BindView(8277)
    TextView tvBinding;

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_tv)
    TextView titleTv;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bindingphone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, which initData and every listener dereference.
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger component for this view and injects mPresenter, on which both click
        // handlers depend.
        DaggerBindingPhoneComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.fullScreen(this);
        titleTv.setText("绑定手机号");

        // OnMultiClickListener drives onMultiClick, so the code request and the countdown go
        // through it rather than plain onClick.
        tvCheck.setOnClickListener(new OnMultiClickListener(){

            @Override
            public void onMultiClick(View v) {
                // Concatenating with "" turns the Editable into a String.
                String phone = etPhone.getText()+"";
                if(phone.isEmpty()){
                    ToastUtils.showToast("请输入电话号码");
                    return;
                }
                // Only the length is checked, so any 11-character input passes, while "1380013800"
                // (10 characters) is rejected.
                if (phone.length() != 11) {
                    ToastUtils.showToast(R.string.check_phone);
                    return;
                }
                mPresenter.getVerifyCode(phone);
                // The countdown starts as soon as the request is sent, without waiting for any
                // reply: 60000 ms in 1000 ms ticks, displayed on tvCheck.
                CountDownTimerUtils timerUtils = new CountDownTimerUtils(tvCheck, 60000, 1000);
                timerUtils.start();
            }
        });

        tvBinding.setOnClickListener(new OnMultiClickListener(){

            @Override
            public void onMultiClick(View v) {
                String phone = etPhone.getText().toString();
                if(phone.isEmpty()){
                    ToastUtils.showToast("请输入电话号码");
                    return;
                }
                // Repeats the phone checks from the code button, because the bind button is
                // enabled by non-empty fields alone.
                if (phone.length() != 11) {
                    ToastUtils.showToast(R.string.check_phone);
                    return;
                }

                String codeStr = etCheck.getText().toString();
                // An empty code gives a hint and sends nothing; only a non-empty code reaches the
                // presenter.
                if (codeStr == null || codeStr.length() <= 0) {
                    ToastUtils.showShort(R.string.hint_code);
                } else {
                    mPresenter.bindPhone(phone, codeStr);
                }
            }
        });

        // Starts disabled, because both fields are empty until the watchers call
        // updateButtonState.
        tvBinding.setSelected(true);
        tvBinding.setEnabled(false);

        // Every edit to the phone field re-evaluates the bind button.
        etPhone.addTextChangedListener(new TextWatcher() {//手机号判断

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                updateButtonState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Edits to the code field re-evaluate the bind button in the same way.
        etCheck.addTextChangedListener(new TextWatcher() {//验证码

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                updateButtonState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        titleBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
    }

    /**
     * Enables the bind button only when both fields are non-empty, with white text. Otherwise it
     * is disabled with grey text. selected is always set to the opposite of enabled, for the
     * background.
     */
    private void updateButtonState() {
        String phone = etPhone.getText().toString();
        String code = etCheck.getText().toString();
        if(phone.length() > 0 && code.length() > 0) {
            tvBinding.setSelected(false);
            tvBinding.setEnabled(true);
            tvBinding.setTextColor(getResources().getColor(R.color.white));
        }else {
            tvBinding.setSelected(true);
            tvBinding.setEnabled(false);
            tvBinding.setTextColor(getResources().getColor(R.color.color_E0E0E0));
        }
    }


    @Override
    public void showLoading() {
        // Shows the shared loading dialog only if it exists and is not already visible, so
        // repeated calls do nothing.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void hideLoading() {
        // Dismisses the dialog only when it is showing, which makes a hide without a prior show
        // harmless.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }


    @Override
    public void onBindingSucceeded() {
        // Reads the phone again from the field, so subscribers get whatever the field holds at
        // success time.
        String phone = "" + etPhone.getText();
        // Subscribers registered for the tag "regreshPhone" receive the new number before this
        // screen finishes.
        EventBus.getDefault().post(phone,"regreshPhone");
        closeActivity();
    }


    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void onCodeSent() {
    }
}

/*
 * Screen for changing the account's phone number. It shows the current number passed in the
 * "phone" extra and asks for a verification code. The code button checks the number and asks the
 * presenter to send a code; startCountDown, when called, runs a 60 second countdown on that
 * button. The next button checks the number and the entered code and asks the presenter to verify
 * them. onReplaceSuccess moves on to BindingPhoneActivity and closes this screen.
 */
package com.dortanor.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dortanor.study.R;
import com.dortanor.study.R2;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.di.component.ReplacePhoneComponent;
import com.dortanor.study.module.contract.ReplacePhoneContract;
import com.dortanor.study.mvp.presenter.ReplacePhonePresenter;
import com.dortanor.study.mvp.ui.utils.CountDownTimerUtils;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;

public class ReplacePhoneActivity extends BaseStudyActivity<ReplacePhonePresenter> implements ReplacePhoneContract.ReplacePhoneView {
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.et_check)
    EditText etCheck;
    @BindView(R2.id.tv_check)
    TextView tvCheck;
    @BindView(R2.id.tv_next)
    TextView tvNext;
    @BindView(R2.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R2.id.title_tv)
    TextView titleTv;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ReplacePhoneComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_replacephone;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.fullScreen(this);

        titleTv.setText("更换手机号");
        // A missing or empty extra leaves the layout's own text in tvPhone.
        String phone = getIntent().getStringExtra("phone");
        if (phone != null && phone.length() > 0) {
            tvPhone.setText(phone);
        }
        tvNext.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The number is read from the label, not the extra. It must be non-empty and
                // exactly 11 characters; a 10-character number only shows the check_phone message.
                String phone = tvPhone.getText().toString();
                if (phone.isEmpty()) {
                    ToastUtils.showToast("请输入电话号码");
                    return;
                }
                if (phone.length() != 11) {
                    ToastUtils.showToast(R.string.check_phone);
                    return;
                }
                // An empty code shows the hint instead of calling the presenter.
                String code = etCheck.getText().toString();
                if (code != null && code.length() > 0) {
                    mPresenter.verifyCode(phone, code);
                } else {
                    ToastUtils.showShort(R.string.hint_code);
                }
            }
        });
        tvCheck.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Same number checks as the next button, run before any code is requested.
                String phone = tvPhone.getText() + "";
                if (phone.isEmpty()) {
                    ToastUtils.showToast("请输入电话号码");
                    return;
                }
                if (phone.length() != 11) {
                    ToastUtils.showToast(R.string.check_phone);
                    return;
                }
                mPresenter.sendCode(phone);
            }
        });
        titleBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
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
    public void finishActivity() {
        finish();
    }

    @Override
    public void showLoading() {
        // The guards skip show and dismiss when there is no dialog or it is already in the wanted
        // state.
        if (loadingDialog != null && !loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked @BindView stay null until this call binds them.
        ButterKnife.bind(this);
    }


    @Override
    public void startCountDown() {
        // Runs for 60000 ms in 1000 ms steps with tvCheck as its target. A new timer is created on
        // each call.
        CountDownTimerUtils countDown = new CountDownTimerUtils(tvCheck, 60000L, 1000L);
        countDown.start();
    }

    @Override
    public void onReplaceSuccess() {
        // Starts the binding screen, then finishes this one so it is not returned to after a
        // successful change.
        startActivity(new Intent(ReplacePhoneActivity.this, BindingPhoneActivity.class));
        finishActivity();
    }

}

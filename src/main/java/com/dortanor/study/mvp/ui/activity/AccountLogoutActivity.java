/*
 * Confirmation screen for cancelling an account. Tapping tv_next reads the "reason" string extra
 * from the Intent that opened this screen and passes it to the presenter's logout. The presenter
 * reports back through onLogoutSuccess. That method clears every SPUtils entry, returns to
 * MainActivity and finishes this screen. setupActivityComponent supplies mPresenter through the
 * Dagger component, and ButterKnife binds the view fields in onCreate.
 */
package com.dortanor.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.dortanor.study.R;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.di.component.DaggerAccountLogoutComponent;
import com.dortanor.study.module.contract.AccountLogoutContract;
import com.dortanor.study.mvp.presenter.AccountLogoutPresenter;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;

/**
 * 注销账户界面
 */
public class AccountLogoutActivity extends BaseStudyActivity<AccountLogoutPresenter> implements AccountLogoutContract.AccountLogoutView {
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_next)
    TextView tvNext;


    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {
        // Shows the dialog only when it exists and is hidden, so repeated calls do not show it
        // twice.
        if (loadingDialog != null && !loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Dismisses only when the dialog is showing, which makes a hideLoading call without a
        // prior showLoading harmless.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void onLogoutSuccess() {
        ToastUtils.showToast("注销成功");
        // Clears every entry in the SPUtils store before leaving, so nothing saved there survives
        // the cancellation.
        SPUtils.getInstance().clear();
        Intent intent = new Intent(AccountLogoutActivity.this, MainActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task has the activities
        // above it finished and receives this intent, instead of a second instance being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        killMyself();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleTv.setText("注销账号");
        StatusBarUtils.fullScreen(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_accountlogout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAccountLogoutComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @OnClick({R.id.title_back_img, R.id.tv_back, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back arrow and tv_back both just finish the screen without calling the
            // presenter.
            case R.id.title_back_img://返回
                killMyself();
                break;
            case R.id.tv_back:
                killMyself();
                break;
            case R.id.tv_next:
                try {
                    // getStringExtra returns null when the launching intent had no "reason" extra,
                    // and that null is passed to logout unchanged.
                    String reason = getIntent().getStringExtra("reason");
                    mPresenter.logout(reason);
                } catch (Exception ex){
                    // Any exception from reading the extra or calling logout is only printed; the
                    // screen stays open with no message shown.
                    ex.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}

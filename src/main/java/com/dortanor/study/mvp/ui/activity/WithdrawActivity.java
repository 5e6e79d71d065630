/*
 * Takes a withdrawal amount and sends it to the presenter with the chosen channel (WeChat or
 * Alipay), the account text and the remark. isWechat is the state shared by the two channel taps,
 * the submit and showBindRequired. The balance is drawn from the stored user at once and again
 * when loadUserInfo answers through showUserInfo. The presenter reports back through
 * showBindRequired or showWithdrawSuccess.
 */
package com.dortanor.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.di.component.DaggerWithdrawComponent;
import com.dortanor.study.module.contract.WithdrawContract;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.presenter.WithdrawPresenter;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;

import java.text.DecimalFormat;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 提现: an amount of the wallet to WeChat (the bound account) or to an Alipay account.
 */
public class WithdrawActivity extends BaseStudyActivity<WithdrawPresenter> implements WithdrawContract.WithdrawView {

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_remark)
    EditText etRemark;

    /**
     * True for WeChat, false for Alipay; starts on WeChat to match tvWechat being selected in
     * initData.
     */
    private boolean isWechat = true;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWithdrawComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.fullScreen(this);
        titleTv.setText("提现");
        // Matches isWechat's starting value of true.
        tvWechat.setSelected(true);
        if (AppDataStore.getInstance().getUser() != null) {
            showUserInfo(AppDataStore.getInstance().getUser());
        }
        mPresenter.loadUserInfo();
    }

    @Override
    public void showUserInfo(UserBean user) {
        // Two decimals, so a wallet of 100 shows as 余额 100.00元.
        tvBalance.setText("余额 " + new DecimalFormat("#0.00").format(user.getWallet()) + "元");
    }

    /** WeChat is bound on the account screen; an Alipay account is typed in here. */
    @Override
    public void showBindRequired() {
        // The choice follows whichever channel is selected when this callback arrives.
        if (isWechat) {
            startActivity(new Intent(this, AccountManageActivity.class));
        } else {
            etAccount.requestFocus();
        }
    }

    @Override
    public void showWithdrawSuccess(double money) {
        // Formats the amount the presenter passes back to two decimals, so 50 gives 50.00元.
        ToastUtils.showShort("已提交提现" + new DecimalFormat("#0.00").format(money) + "元");
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @OnClick(R.id.title_back_img)
    public void onClick() {
        finish();
    }

    @OnClick(R.id.tv_wechat)
    public void onWechatClick() {
        // The flag and both selected states change together, so the highlighted channel always
        // matches what submit sends.
        isWechat = true;
        tvWechat.setSelected(true);
        tvAlipay.setSelected(false);
    }

    @OnClick(R.id.tv_alipay)
    public void onAlipayClick() {
        isWechat = false;
        tvWechat.setSelected(false);
        tvAlipay.setSelected(true);
    }

    @OnClick(R.id.tv_submit)
    public void onSubmitClick() {
        double money;
        try {
            // The text is trimmed first. Empty or non-numeric input throws NumberFormatException
            // and stops here with a prompt. Any parsable number goes on as is, so " 12.5 " becomes
            // 12.5.
            money = Double.parseDouble(etMoney.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入提现金额");
            return;
        }
        // The account and remark are trimmed and sent whichever channel is chosen.
        mPresenter.withdraw(money, isWechat, etAccount.getText().toString().trim(), false, etRemark.getText().toString().trim());
    }
}

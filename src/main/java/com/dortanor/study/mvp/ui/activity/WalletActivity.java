/*
 * Shows the wallet balance and leads to withdrawal and the withdrawal list. initData draws the
 * balance from the stored user at once, if one is stored, then asks the presenter to refresh the
 * user. The presenter answers through showUser, which redraws the balance. onRestart asks again,
 * so the figure is fresh after returning from a screen started here.
 */
package com.dortanor.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.dortanor.study.di.component.DaggerWalletComponent;
import com.dortanor.study.module.contract.WalletContract;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.presenter.WalletPresenter;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;

import java.text.DecimalFormat;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * The wallet balance: the stored user's at once, then the server's, again on coming back (from a
 * withdrawal); withdraw and the withdrawal records from here.
 */
public class WalletActivity extends BaseStudyActivity<WalletPresenter> implements WalletContract.WalletView {

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWalletComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_wallet;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.fullScreen(this);
        titleTv.setText("我的钱包");
        // The stored figure is shown first so the balance is not blank while the refresh runs;
        // with no stored user the text waits for the server.
        if (AppDataStore.getInstance().getUser() != null) {
            showUser(AppDataStore.getInstance().getUser());
        }
        mPresenter.refreshUser();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity comes back from being stopped, such as after the
        // withdraw screen closes, so a finished withdrawal shows in the balance.
        mPresenter.refreshUser();
    }

    @Override
    public void showUser(UserBean user) {
        // At least one integer digit and two decimals: 12.5 shows as 12.50元 and 0.3 as 0.30元.
        tvBalance.setText(new DecimalFormat("#0.00").format(user.getWallet()) + "元");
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

    @OnClick(R.id.tv_withdraw)
    public void onWithdrawClick() {
        // No extras are passed; the withdraw screen reads the user from AppDataStore itself.
        startActivity(new Intent(this, WithdrawActivity.class));
    }

    @OnClick(R.id.tv_withdraw_record)
    public void onWithdrawRecordClick() {
        startActivity(new Intent(this, WithdrawRecordActivity.class));
    }
}

/*
 * Shows the user's withdrawals as a paged list that the injected presenter fills. initData wires
 * the first load, pull-to-refresh and the error-screen reload to loadRecords(true), and load-more
 * to loadRecords(false). The presenter answers through showRecords, showLoadError and the loading
 * and message callbacks. initData and its listeners dereference mPresenter, so the Dagger
 * injection in setupActivityComponent must have filled it before then.
 */
package com.dortanor.study.mvp.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortanor.study.R;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.di.component.DaggerWithdrawRecordComponent;
import com.dortanor.study.module.contract.WithdrawRecordContract;
import com.dortanor.study.mvp.model.entity.WithdrawRecordBean;
import com.dortanor.study.mvp.presenter.WithdrawRecordPresenter;
import com.dortanor.study.mvp.ui.adapter.WithdrawRecordAdapter;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

import java.util.List;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * Paged list of the user's withdrawals.
 */
public class WithdrawRecordActivity extends BaseStudyActivity<WithdrawRecordPresenter> implements WithdrawRecordContract.WithdrawRecordView {

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.recordList)
    BaseSmartRefreshLayout recordList;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWithdrawRecordComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_withdraw_record;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.fullScreen(this);
        titleTv.setText("提现记录");
        recordList.setAdapter(new WithdrawRecordAdapter(this));
        recordList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadRecords(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadRecords(false);
            }
        });
        // The reload listener goes down the same path as pull-to-refresh. A retry after
        // showLoadError therefore loads the same way as a fresh refresh.
        recordList.setReloadListener(new BaseSmartRefreshLayout.ReloadListener() {
            @Override
            public void onReload() {
                mPresenter.loadRecords(true);
            }
        });
        // Starts the first load without waiting for a gesture. Without this call the list stays
        // empty until the user pulls.
        mPresenter.loadRecords(true);
    }

    @Override
    public void showRecords(boolean refresh, List<WithdrawRecordBean> list) {
        // A true flag hands the list to setData and false hands it to addData. Only load-more
        // calls loadRecords(false); every other path here passes true.
        if (refresh) {
            recordList.setData(list);
        } else {
            recordList.addData(list);
        }
    }

    @Override
    public void showLoadError() {
        recordList.setNetworkError();
    }

    @Override
    public void showLoading() {
        // The guards let showLoading and hideLoading be called repeatedly, or before any dialog
        // exists, without showing the dialog twice or dismissing a hidden one.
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
        // Fails fast on a null message before it reaches the snackbar.
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @OnClick(R.id.title_back_img)
    public void onClick() {
        finish();
    }
}

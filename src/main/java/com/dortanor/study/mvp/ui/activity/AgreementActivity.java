/*
 * Shows one agreement page in a web view. A caller starts it through startActivity with a type
 * number and a title, and both are stored as intent extras. initData then puts the title in the
 * header and asks the injected presenter for the agreement of that type. The presenter answers
 * through showAgreement, which loads the URL from the response into the web view. The back image
 * closes the page.
 */
package com.dortanor.study.mvp.ui.activity;

import android.content.Context;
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
import com.jess.arms.utils.Preconditions;
import com.dortanor.study.R;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.di.component.DaggerAgreementComponent;
import com.dortanor.study.module.contract.AgreementContract;
import com.dortanor.study.mvp.model.entity.response.AgreementResponse;
import com.dortanor.study.mvp.presenter.AgreementPresenter;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;
import com.dortanor.study.mvp.ui.widget.ProgressWebView;

/**
 * 协议页: shows the agreement of the given type (1 privacy policy, 2 user agreement, 3 VIP
 * auto-renew, 4 VIP service, 5 community rules) from the URL the server gives, under the given
 * title.
 */
public class AgreementActivity extends BaseStudyActivity<AgreementPresenter> implements AgreementContract.AgreementView {

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.webview)
    ProgressWebView webview;

    /**
     * The "type" and "title" keys must match the ones initData reads back; renaming one side alone
     * breaks the hand-off.
     */
    public static void startActivity(Context context, int type, String title) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection fills mPresenter, so it must run before initData uses it.
        DaggerAgreementComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_agreement;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.fullScreen(this);
        // With no "title" extra the header gets null, which a TextView shows as empty.
        titleTv.setText(getIntent().getStringExtra("title"));
        // If no "type" extra was passed, the agreement of type 2 is requested.
        mPresenter.getAgreement(getIntent().getIntExtra("type", 2));
    }

    @Override
    public void showAgreement(AgreementResponse agreement) {
        // A null response leaves the web view blank; nothing is loaded and no message is shown.
        if (agreement != null) {
            webview.loadUrl(agreement.getRequest_url());
        }
    }

    @OnClick(R.id.title_back_img)
    public void onClick() {
        killMyself();
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing()) loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before any snackbar is attempted.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}

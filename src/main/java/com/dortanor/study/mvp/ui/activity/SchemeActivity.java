/*
 * Receives a deep-link intent, takes the first key and value from its URI query, and hands them to
 * the presenter as a one-entry map. handleSchemeIntent runs from initData on creation and from
 * onNewIntent when an existing instance gets a new intent. onPayResult ends the flow by opening
 * VipActivity and finishing this screen.
 */
package com.dortanor.study.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.utils.ArmsUtils;
import com.dortanor.study.R;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.di.component.SchemeComponent;
import com.dortanor.study.module.contract.SchemeContract;
import com.dortanor.study.mvp.presenter.SchemePresenter;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class SchemeActivity extends BaseStudyActivity<SchemePresenter> implements SchemeContract.SchemeView {

  @Override
  public void showLoading() {
    // The dialog is shown only when it exists and is not already visible, so repeated calls do not
    // show it twice.
    if (loadingDialog != null&&!loadingDialog.isShowing()) {
      loadingDialog.show();
    }
  }

  @Override
  public void onPayResult(String resultCode) {
    // Only this result code makes it post true under the tag alipay_VIP. Every result, whether it
    // matches or not, then opens VipActivity and closes this screen.
    if (resultCode.equalsIgnoreCase("5008")) {
      EventBus.getDefault().post(true, "alipay_VIP");
    }
    startActivity(new Intent(this, VipActivity.class));
    killMyself();
  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    com.jess.arms.utils.Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    StatusBarUtils.fullScreen(this);
    ToastUtils.showToast("===SchemeActivity");
    handleSchemeIntent();
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_scheme;
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // handleSchemeIntent reads getIntent(), so without replacing the intent here the old deep link
    // would be handled again.
    setIntent(intent);
    ToastUtils.showToast("===SchemeActivity====>onNewIntent");
    handleSchemeIntent();
  }

  /**
   * 处理Scheme跳转
   */
  private void handleSchemeIntent() {
    Intent intent = getIntent();
    Uri uri = intent.getData();
    if (uri != null) {
      String parseString = uri.getQuery();
      ToastUtils.showToast(parseString + "===Scheme");
      try {
        // The query is split on every '=' and only the first two pieces are used. For example, a=1
        // gives {a: "1"}, while a=1&b=2 gives {a: "1&b"}. A query with no '=', or a null query,
        // throws. The catch prints the exception and the presenter is not called.
        String[] paramsArray = parseString.split("=");
        Map<String, Object> options = new HashMap<>();
        options.put(paramsArray[0], paramsArray[1]);
        mPresenter.handleSchemeParams(options);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
    SchemeComponent
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  public void showMessage(@NonNull String message) {
    com.jess.arms.utils.Preconditions.checkNotNull(message);
    ArmsUtils.snackbarText(message);
  }

  @Override
  public void killMyself() {
    finish();
  }

  @Override
  public void hideLoading() {
    // This is the counterpart of showLoading and dismisses the dialog only if it is showing.
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }
}

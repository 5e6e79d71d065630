/*
 * Shows a full-screen rules page titled 规则, and its back arrow finishes the activity. Views come
 * from ButterKnife and the dependencies from a Dagger RuleComponent. The loading callbacks do
 * nothing.
 */
package com.dortanor.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;
import com.dortanor.study.R;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.di.component.RuleComponent;
import com.dortanor.study.module.contract.RuleContract;
import com.dortanor.study.mvp.presenter.RulePresenter;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;

public class RuleActivity extends BaseStudyActivity<RulePresenter> implements RuleContract.RuleView {

  @BindView(R.id.title_tv)
  TextView titleTv;
  @BindView(R.id.title_back_img)
  ImageView titleBackImg;

  @Override
  public void launchActivity(@NonNull Intent intent) {
    // A null intent fails here before it is handed to ArmsUtils to start.
    com.jess.arms.utils.Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override
  public void initData(@Nullable Bundle bundle) {
    StatusBarUtils.fullScreen(this);
    titleTv.setText("规则");
  }

  @Override
  public int initView(@Nullable Bundle bundle) {
    return R.layout.activity_rule;
  }

  /**
   * This is bound only to the back arrow, so it needs no view argument and always closes the page.
   */
  @OnClick({R.id.title_back_img})
  public void onClick() {
    killMyself();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This call fills titleTv and titleBackImg and hooks up the back click. Any use of those
    // fields before it sees null.
    ButterKnife.bind(this);
  }

  @Override
  public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
    // Builds the component from the app-wide one plus this view, then injects this activity's
    // @Inject members.
    RuleComponent
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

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
}

/*
 * Shows the first account-cancellation screen, which gives a summary of the user's account and
 * study record. initData shows the name and avatar from the UserBean in the "user" extra, wires
 * the three buttons and asks the presenter for the deletion summary. The presenter answers through
 * showDelUserInfo, which stores the DelUserResponse and fills the registered-day, study-day and
 * absorbed-time texts with coloured, enlarged numbers. "Next" passes that stored response to
 * CancelAccountFeedbackActivity as "item" and closes this page. Both back controls only close it.
 */
package com.dortanor.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dortanor.study.R;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.module.contract.CancelAccountContract;
import com.dortanor.study.di.component.DaggerCancelAccountComponent;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.model.entity.response.DelUserResponse;
import com.dortanor.study.mvp.presenter.CancelAccountPresenter;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;
import com.dortanor.study.mvp.ui.widget.CircleImageView;

public class CancelAccountActivity extends BaseStudyActivity<CancelAccountPresenter>
        implements CancelAccountContract.CancelAccountView {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_registered_day)
    TextView tvRegisteredDay;
    @BindView(R.id.tv_study_day)
    TextView tvStudyDay;
    @BindView(R.id.tv_absorbed_time)
    TextView tvAbsorbedTime;
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    /**
     * Read from the "user" extra. If the extra is missing, this is null and the catch in initData
     * absorbs the resulting exception.
     */
    private UserBean userBean;
    /**
     * Stays null until showDelUserInfo runs, so a "next" click before the presenter replies passes
     * a null "item" extra.
     */
    private DelUserResponse delUserResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and this view, then injects this
        // activity.
        DaggerCancelAccountComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_cancelaccount; //设置布局id
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.fullScreen(this);
        titleTv.setText("注销账号");
        // Any failure reading the extra or loading the avatar is printed and ignored. The name and
        // avatar views then keep their layout defaults.
        try {
            userBean = (UserBean) getIntent().getSerializableExtra("user");
            tvName.setText(userBean.getNickname());
            ((RequestBuilder) Glide.with(this)
                    .load(userBean.getAvatar())
                    .placeholder(R.drawable.ic_head_woman))
                    .into(ivHead);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvNext.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(CancelAccountActivity.this, CancelAccountFeedbackActivity.class);
                intent.putExtra("item", delUserResponse);
                startActivity(intent);
                // Finishing here means that leaving the feedback page does not come back to this
                // screen.
                closePage();
            }
        });
        tvBack.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                closePage();
            }
        });
        titleBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePage();
            }
        });
        // The reply arrives asynchronously through showDelUserInfo.
        mPresenter.requestDelUserInfo();
    }

    @Override
    public void showLoading() {
        // The null check covers a base-class dialog that may not exist. The isShowing check avoids
        // showing it twice.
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
    public void showDelUserInfo(DelUserResponse delUserResponse) {
        // Stored before the fields are read, so "next" still forwards the response even if the
        // parsing below throws.
        this.delUserResponse = delUserResponse;
        try {
            setRegisteredDay(delUserResponse.getRegister_day());
            setStudyDay(delUserResponse.getSum_study().getCount_study_day());
            // The total is treated as minutes and split into whole hours and leftover minutes. For
            // example, 135 gives m_sum 15 and h_sum (135 - 15) / 60 = 2. A negative total keeps a
            // negative remainder, so -5 gives m_sum -5 and h_sum 0.
            int totalTime = delUserResponse.getSum_study().getTotal_study_time();
            int m_sum = totalTime % 60;
            int h_sum = (totalTime - m_sum) / 60;
            setAbsorbedTime(h_sum, m_sum);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Fills the absorbed-time string with the hour and minute values, then colours and enlarges
     * the characters from index 5 up to end. For h_sum 2 and m_sum 15, end = 5 + 1 + 2 + 2 + 2 =
     * 12. The offsets are fixed numbers, not found in the text, so they depend on the wording of
     * the string resource.
     */
    private void setAbsorbedTime(final int h_sum, final int m_sum) {
        final String h_str = Integer.toString(h_sum);
        final String m_str = Integer.toString(m_sum);
        final int start = 5;
        final int end = start + h_str.length() + 2 + m_str.length() + 2;

        final String text = String.format(getResources().getString(R.string.account_absorbed_time), h_str, m_str);
        SpannableString spanString = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_F7B564));
        // INCLUSIVE_EXCLUSIVE lets text inserted at start take the colour, but text inserted at
        // end does not.
        spanString.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置文字大小
        spanString.setSpan(new RelativeSizeSpan(1.5f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvAbsorbedTime.setText(spanString);
    }

    /**
     * Highlights from index 13 to 13 + digits + 1. For example, 45 days gives the range 13 to 16.
     */
    final private void setRegisteredDay(int day_sum) {
        final String day_str = Integer.toString(day_sum);
        final String regis = String.format(getResources().getString(R.string.account_registered_day), day_str);
        final int start = 13;
        final int end = start + day_str.length() + 1;
        final SpannableString spanString = highlightText(regis, start, end);
        tvRegisteredDay.setText(spanString);
    }

    /**
     * Same scheme from index 5. For example, 7 days gives the range 5 to 7.
     */
    final private void setStudyDay(int day_sum) {
        final String day_str = Integer.toString(day_sum);
        final String study = String.format(getResources().getString(R.string.account_study_day), day_str);
        final int start = 5;
        final int end = start + day_str.length() + 1;
        final SpannableString spanString = highlightText(study, start, end);
        tvStudyDay.setText(spanString);
    }

    /**
     * Applies the shared colour and 1.5x size to the half-open range from start to end. setSpan
     * throws IndexOutOfBoundsException if end is past the text length, and showDelUserInfo's catch
     * absorbs it.
     */
    final private SpannableString highlightText(final String text, final int start, final int end) {
        final SpannableString spanString = new SpannableString(text);
        final ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_F7B564));
        spanString.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置文字大小
        spanString.setSpan(new RelativeSizeSpan(1.5f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    @Override
    public void launchIntent(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void closePage() {
        finish();
    }
}

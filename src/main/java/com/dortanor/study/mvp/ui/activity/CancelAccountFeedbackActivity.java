/*
 * Shows the second account-cancellation step. It lists the goods_currency entries of the
 * DelUserResponse received as "item" in a two-column grid and asks the user for a reason. On
 * "next", a trimmed reason that is not empty is sent to AccountLogoutActivity as "reason" and this
 * page closes. An empty reason shows a toast and keeps the page open. The loading hooks do
 * nothing, and no presenter call is made from this class.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dortanor.study.R;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.module.contract.CancelAccountFeedbackContract;
import com.dortanor.study.di.component.DaggerCancelAccountFeedbackComponent;
import com.dortanor.study.mvp.model.entity.response.DelUserResponse;
import com.dortanor.study.mvp.presenter.CancelAccountFeedbackPresenter;
import com.dortanor.study.mvp.ui.adapter.DelUserAdapter;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;

public class CancelAccountFeedbackActivity extends BaseStudyActivity<CancelAccountFeedbackPresenter>
        implements CancelAccountFeedbackContract.CancelAccountFeedbackView {

    @BindView(R.id.rv_items)
    RecyclerView rvItems;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    /**
     * Only used to fill the grid. It is not passed on to the next screen.
     */
    private DelUserResponse delUserResponse;
    private DelUserAdapter feedbackAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCancelAccountFeedbackComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_cancelaccountfeedback; //设置布局id
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleTv.setText("注销账号");
        StatusBarUtils.fullScreen(this);

        feedbackAdapter = new DelUserAdapter();
        // Span count 2 lays the items out in two columns.
        rvItems.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter is attached empty, and setItems fills it below once the extra is read.
        rvItems.setAdapter(feedbackAdapter);

        try {
            // If the extra is missing, the resulting exception is caught, and the grid stays empty
            // while the buttons below still get wired.
            delUserResponse = (DelUserResponse) getIntent().getSerializableExtra("item");
            feedbackAdapter.setItems(delUserResponse.getGoods_currency());
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvNext.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                try {
                    // Trimming makes whitespace-only input count as empty. For example, "  "
                    // becomes "" and triggers the toast.
                    String reason = etInput.getText().toString().trim();
                    if (reason.isEmpty()) {
                        ToastUtils.showToast("请告诉我们您的注销原因");
                        return;
                    }
                    Intent intent = new Intent(CancelAccountFeedbackActivity.this, AccountLogoutActivity.class);
                    intent.putExtra("reason", reason);
                    startActivity(intent);
                    // Finished after starting the next screen, so leaving it does not return here.
                    closePage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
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
    }

    /**
     * Left empty, so the presenter cannot show a loading indicator on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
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

/*
 * Shows the ranking for a room, with two tabs that share one list. The day tab loads through
 * loadWeekRanking and the total tab through loadMonthRanking, both keyed by the roomId extra,
 * which defaults to 0. initData selects the day tab and requests its data; each tab click then
 * updates the selection and text colors and reloads. The presenter returns results through
 * showDayRanks and showTotalRanks, which both hand the beans to the same list widget and adapter.
 */
package com.dortanor.study.mvp.ui.activity;

import static com.jess.arms.utils.Preconditions.checkNotNull;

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
import com.dortanor.study.R;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.dependency.di.DaggerRankingComponent;
import com.dortanor.study.module.contract.RankingContract;
import com.dortanor.study.mvp.model.entity.RankBean;
import com.dortanor.study.mvp.presenter.RankingPresenter;
import com.dortanor.study.mvp.ui.adapter.RankAdapter;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

import java.util.List;

public class RankingActivity extends BaseStudyActivity<RankingPresenter> implements RankingContract.RankingView {

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.ranking_day)
    TextView rankingDay;
    @BindView(R.id.ranking_total)
    TextView rankingTotal;
    @BindView(R.id.ranking_list)
    BaseSmartRefreshLayout rankingList;
    @BindView(R.id.view_needOffsetView)
    View viewNeedOffsetView;
    private RankAdapter adapter;
    /**
     * Room whose ranking is loaded; it is read once in initData and reused for every tab reload.
     */
    private int roomId;

    @Override
    public void showLoading() {
        // Shows the dialog only when it exists and is not already visible, so repeated tab loads
        // don't call show on a visible dialog.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void showNetworkError() {
        // Lets the list widget show its network error state instead of data.
        rankingList.setNetworkError();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar(viewNeedOffsetView);
        roomId = getIntent().getIntExtra("roomId", 0);
        // Starts on the day tab, matching the first request below.
        rankingDay.setSelected(true);
        rankingTotal.setSelected(false);
        mPresenter.loadWeekRanking(roomId);
        adapter = new RankAdapter(this);
        rankingList.setAdapter(adapter);
        // Pull-to-refresh and load-more are off, so the list changes only through the tab loads.
        rankingList.setEnableRefresh(false);
        rankingList.setEnableLoadMore(false);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ranking;
    }

    @OnClick({R.id.title_back_img, R.id.ranking_day, R.id.ranking_total})
    public void onClick(View view) {
        if (view.getId() == R.id.title_back_img) {
            killMyself();
        } else if (view.getId() == R.id.ranking_day) {
            // Clicking the tab that is already selected still reloads its data and reapplies the
            // same colors.
            rankingDay.setSelected(true);
            rankingDay.setTextColor(getResources().getColor(R.color.white));
            rankingTotal.setTextColor(getResources().getColor(R.color.color_968163));
            rankingTotal.setSelected(false);
            mPresenter.loadWeekRanking(roomId);
        } else if (view.getId() == R.id.ranking_total) {
            rankingDay.setSelected(false);
            rankingTotal.setSelected(true);
            mPresenter.loadMonthRanking(roomId);
            rankingTotal.setTextColor(getResources().getColor(R.color.white));
            rankingDay.setTextColor(getResources().getColor(R.color.color_968163));
        }
    }

    @Override
    public void showDayRanks(List<RankBean> beans) {
        // Both result callbacks set data on the same list, so the two tabs share one adapter.
        rankingList.setData(beans);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showTotalRanks(List<RankBean> beans) {
        rankingList.setData(beans);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRankingComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .activity(this)
                .build()
                .inject(this);

    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void hideLoading() {
        // Dismisses only a dialog that exists and is showing, so it is safe to call after
        // showLoading was skipped.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}

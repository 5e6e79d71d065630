/*
 * Shows study time split by target for one period at a time, as a pie chart and as a list of rows.
 * initData sets up the list and asks for the day figures. Each tab tap goes through loadRecords,
 * which stores the chosen type, marks its tab selected and asks the presenter. The presenter
 * answers through onRecordStatisticsLoaded with the type it was asked for. recordType is the state
 * shared between request and answer, so only the answer for the current tab is drawn.
 */
package com.dortanor.study.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.dortanor.study.R;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.di.component.DaggerRecordStatisticalComponent;
import com.dortanor.study.module.contract.RecordStatisticalContract.RecordStatisticalView;
import com.dortanor.study.mvp.model.entity.response.RecordStatisticalResponse;
import com.dortanor.study.mvp.presenter.RecordStatisticalPresenter;
import com.dortanor.study.mvp.ui.adapter.RecordStatisticalAdapter;
import com.dortanor.study.mvp.ui.utils.ChartUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学习统计：the study time of today, this week or this month, split by study target, as a pie
 * and as rows.
 */
public class RecordStatisticalActivity extends BaseStudyActivity<RecordStatisticalPresenter> implements RecordStatisticalView {
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.pie_chart)
    PieChart pieChart;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;

    /**
     * Created in initData; onRecordStatisticsLoaded and onLoadFailed use it without a null check,
     * so initData must run first.
     */
    private RecordStatisticalAdapter adapter;
    private int recordType = 1; // 1 日, 2 周, 3 月

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_record_statistical;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adapter = new RecordStatisticalAdapter(this);
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        rvRecord.setAdapter(adapter);
        // Day is the starting tab; loadRecords also marks tv_day as selected.
        loadRecords(1);
    }

    @OnClick({R.id.tv_day, R.id.tv_week, R.id.tv_month})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_day) {
            loadRecords(1);
        } else if (id == R.id.tv_week) {
            loadRecords(2);
        } else if (id == R.id.tv_month) {
            loadRecords(3);
        }
    }

    private void loadRecords(int type) {
        // Set before the request goes out so the answer's type can be compared: tapping week then
        // month leaves recordType at 3, and a late week answer (type 2) no longer matches and is
        // dropped.
        recordType = type;
        // Exactly one of the three tabs ends up selected for types 1 to 3.
        tvDay.setSelected(type == 1);
        tvWeek.setSelected(type == 2);
        tvMonth.setSelected(type == 3);
        // The same type goes both as the method argument and in the request map under "type".
        Map<String, Object> data = new HashMap<>();
        data.put("type", type);
        mPresenter.loadRecordStatistics(type, data);
    }

    /**
     * A late answer for a tab no longer selected is dropped. The pie takes each row's percent
     * text ("25%") as its value.
     */
    @Override
    public void onRecordStatisticsLoaded(int type, RecordStatisticalResponse response) {
        // A null response or null list leaves the current rows and pie as they were.
        if (type != recordType || response == null || response.getList() == null) {
            return;
        }
        adapter.setRecords(response.getList());
        List<PieEntry> entries = new ArrayList<>();
        for (RecordStatisticalResponse.Listbean bean : response.getList()) {
            // The percent text with its "%" removed becomes the slice value, so "25%" gives 25.0f,
            // and the row name becomes the label. Rows and slices keep the same order.
            entries.add(new PieEntry(Float.parseFloat(bean.getPercent().replace("%", "")), bean.getName()));
        }
        // The chart helper is fetched with the application context rather than the activity.
        ChartUtils.getInstance(getApplicationContext()).drawPieChart(pieChart, entries);
    }

    @Override
    public void onLoadFailed() {
        // A failed load empties the row list.
        adapter.setRecords(new ArrayList<>());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRecordStatisticalComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // loadingDialog comes from the base class and may be null; the isShowing checks keep show
        // and dismiss from being repeated.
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
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
}

/*
 * Binds the statistics screen's views to the activity's fields and hooks the three period tabs to
 * its onClick. The constructor looks up each view under the source view, assigns it, keeps the
 * clickable ones and gives them a debouncing listener. unbind undoes this by clearing the fields
 * and listeners. Binding must come before any use of the fields, and unbind may be called only
 * once.
 */
package com.dortanor.study.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.study.R;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Written by hand in the form ButterKnife generates: fills the activity's annotated fields and
 * routes the day, week and month clicks to its onClick.
 */
public class RecordStatisticalActivity_ViewBinding implements Unbinder {
  private RecordStatisticalActivity target;

  /**
   * The tab views are kept here so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View viewTvDay;

  private View viewTvWeek;

  private View viewTvMonth;

  @UiThread
  public RecordStatisticalActivity_ViewBinding(RecordStatisticalActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordStatisticalActivity_ViewBinding(final RecordStatisticalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onClick'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    viewTvDay = view;
    // The debouncing listener ignores quick repeat taps and passes a tap on through doClick. All
    // three tabs share the activity's onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onClick'");
    target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
    viewTvWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onClick'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    viewTvMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordStatisticalActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvWeek = null;
    target.tvMonth = null;
    target.pieChart = null;
    target.rvRecord = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    viewTvDay.setOnClickListener(null);
    viewTvDay = null;
    viewTvWeek.setOnClickListener(null);
    viewTvWeek = null;
    viewTvMonth.setOnClickListener(null);
    viewTvMonth = null;
  }
}

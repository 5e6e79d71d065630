/*
 * Turns lists of chart entries into styled MPAndroidChart bar, line and pie charts for study
 * statistics. Each draw method wraps the caller's list in a data set and sets colors and value
 * formatters from the held Context's resources. It also styles the axes, turns off touch and the
 * legend, attaches the data and requests a redraw. The bar and line charts label values as hours
 * or minutes depending on the isHour flag, and the pie chart shows percentages. getInstance caches
 * one shared instance in a static field, so its Context is whichever one was passed on the first
 * call.
 */
package com.dortanor.study.mvp.ui.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;

import java.text.DecimalFormat;
import java.util.List;

public class ChartUtils {


    private Context context;
    private static ChartUtils chartUtils;


    public ChartUtils(Context context) {
        this.context = context;
    }

    /**
     * Formats with at most two fraction digits and no trailing zeros, e.g. 3.456 gives 3.46, 2.5
     * gives 2.5 and 4.0 gives 4; a new DecimalFormat is built on each call.
     */
    private String formarValue(float value) {
        DecimalFormat fnum = new DecimalFormat("#.##");
        return fnum.format(value);
    }

    public static ChartUtils getInstance(Context context){
        if(null ==chartUtils){
            chartUtils = new ChartUtils(context);
        }
        return chartUtils;
    }

    /**
     * Draws a one-week bar chart whose entry x values 1 to 7 are labeled with the weekday names in
     * order; bar labels read like 1.5h or 30min depending on isHour.
     */
    public void drawBarChart(BarChart chart, List<BarEntry> lists, boolean isHour) {
        final Resources resources = context.getResources();
        BarDataSet set1;
        set1 = new BarDataSet(lists, "");
        set1.setColor(resources.getColor(R.color.color_F7B564));
        set1.setValueTextColor(resources.getColor(R.color.color_F7B564));
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Non-positive bars get an empty label, so days with nothing recorded show no 0h
                // or 0min text.
                if (value > 0) {
                    return formarValue(value) + (isHour ? "h" : "min");
                }
                return "";
            }
        });
        BarData data = new BarData(set1);
        data.setValueTextSize(10f);
        // Bars are half an x unit wide, so adjacent days at whole-number x values keep a gap
        // between them.
        data.setBarWidth(0.5f);
        chart.setData(data);
        chart.animateXY(1000, 1000);
        chart.getDescription().setEnabled(false);
        chart.setScaleEnabled(false);//是否可以缩放 仅x和y轴
        // With touch off, taps and drags never reach the chart, so no bar can be highlighted.
        chart.setTouchEnabled(false);
        chart.setDragEnabled(false);
        chart.setDrawBarShadow(false);

        chart.setHighlightFullBarEnabled(false);


        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);    //设置X轴的位置(默认在上面)这里在底部
        // Starting at 0 gives an empty slot left of the day-1 bar; the label formatter renders
        // that slot blank.
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(resources.getColor(R.color.color_F5F3F0));
        xAxis.setValueFormatter(new ValueFormatter() {
            private String[] weekArray = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                axis.setTextColor(resources.getColor(R.color.color_968163));
                // Truncates x and indexes the weekday array at x - 1, so 1 gives the first weekday
                // and 7 the last. Exactly 0 returns empty directly, and any value truncating below
                // 1 or above 7 hits the caught index exception and also returns empty.
                if (value == 0) return "";
                try {
                    return weekArray[(int) value - 1];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }
        });


        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setAxisMinimum(0f);
        axisLeft.setTextColor(resources.getColor(R.color.color_968163));
        axisLeft.setAxisLineColor(resources.getColor(R.color.color_F5F3F0));
        axisLeft.setGridColor(resources.getColor(R.color.color_F5F3F0));
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value > 0) {
                    // Axis labels drop the fraction, e.g. 2.7 becomes 2h, and the zero line stays
                    // unlabeled.
                    return ((int) value) + (isHour ? "h" : "min");
                }
                return "";
            }
        });
        axisLeft.enableGridDashedLine(10, 10, 0);
        chart.getAxisRight().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.invalidate();
    }

    /**
     * 绘制统计图表
     */
    public void drawLineChart(LineChart chart,List<Entry> lists, final int month, final boolean isHour) {
        // Draws a line chart of the caller's entries with no point markers or value text. When
        // month is positive, x labels read month/day, e.g. month 3 and x 15 give 3/15; otherwise
        // the library's default numeric labels stay.
        LineDataSet dataSet = new LineDataSet(lists, "");
        Resources resources = context.getResources();

        dataSet.setColor(resources.getColor(R.color.color_F7B564));   //线条颜色

        dataSet.setCircleColor(resources.getColor(R.color.color_F7B564));   //设置圆球颜色

        LineData lineData = new LineData(dataSet);
        // The data set is attached before most of its styling; the later setters still take effect
        // because they change the same object the chart now holds, and the chart redraws at the
        // end.
        chart.setData(lineData);



        //设置折线的样式
        dataSet.setLineWidth(1);                                      //折线的宽度
        dataSet.setCircleRadius(0);                                              //圆球的大小
        dataSet.setDrawCircles(false);                                              //折线是否是圆滑的曲线



        chart.setBackgroundColor(Color.WHITE);
        dataSet.setDrawValues(false);


        chart.setDrawBorders(false);
        chart.setDrawGridBackground(false);


        dataSet.setDrawCircleHole(false);

        dataSet.setValueTextSize(10f);                             //数字的大小
        dataSet.setFormLineWidth(1);
        dataSet.setFormSize(15);                          //上面数字偏移的高度

        chart.getDescription().setEnabled(false);

        dataSet.setDrawFilled(false);


        chart.setDrawGridBackground( false);    //背景网格
        chart.setDragEnabled(false);
        chart.setTouchEnabled(false);

        // Two separate animations: the x phase runs over 2500 ms and the y phase over 1500 ms.
        chart.animateX(2500);
        chart.animateY(1500);

        XAxis xAxis = chart.getXAxis();
        // The axis begins at 1 with a step of 1, so each label falls on a whole day number.
        xAxis.setAxisMinimum(1);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setAxisLineColor(resources.getColor(R.color.color_F5F3F0));
        if(month>0){
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getAxisLabel(float value, AxisBase axis) {
                    if(value>0){
                        return month+"/"+(int)value;
                    }
                    return "";
                }
            });
        }

        YAxis axisLeft = chart.getAxisLeft();

        axisLeft.setAxisMinimum(0f);
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Unlike the bar chart, zero is labeled too, e.g. 0min, and fractions are
                // truncated.
                return (int)value+(isHour ? "h" : "min");
            }
        });

        axisLeft.setDrawGridLines(true);
        axisLeft.setTextColor(resources.getColor(R.color.color_968163));
        axisLeft.setAxisLineColor(resources.getColor(R.color.color_F5F3F0));
        axisLeft.setGridColor(resources.getColor(R.color.color_F5F3F0));
        chart.getAxisRight().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.invalidate();
    }

    /**
     * 绘制饼图统计
     */
    public void drawPieChart(PieChart chart, List<PieEntry> lists) {
        // Builds a percentage pie chart. Slice colors come from AppDataStore and, as
        // MPAndroidChart does, repeat cyclically when there are more entries than colors. The data
        // set label is never shown because the legend is disabled.
        PieDataSet pieDataSet = new PieDataSet(lists, "学习目标");
        pieDataSet.setColors(AppDataStore.getInstance().getColors(context));


        ChartData<IPieDataSet> data = new PieData(pieDataSet);
        chart.setTransparentCircleRadius(22f);
        chart.getDescription().setEnabled(false);
        // With percent values on, the formatter receives each slice's share rather than its raw
        // value, e.g. entries 30 and 90 are shown as 25 % and 75 %.
        chart.setUsePercentValues(true);
        chart.setRotationAngle(-15.0f);

        pieDataSet.setValueLineColor(context.getResources().getColor(R.color.color_968163));
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setHighlightEnabled(true);
        pieDataSet.setValueTextSize(10f);
        chart.getLegend().setEnabled(false);
        // Left and right offsets of 26 leave room for the value labels drawn outside the slices.
        chart.setExtraOffsets(26, 5, 26, 5);
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(true);
        //设置数据显示动画
        chart.animateY(1400, Easing.EaseInCubic);
        chart.setDrawEntryLabels(false);

        chart.setCenterTextSize(10);
        chart.setEntryLabelColor(Color.WHITE);
        chart.setHoleColor(Color.WHITE);
        chart.setDrawCenterText(false);

        data.setDrawValues(true);
        data.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                return formarValue(value) + " %";
            }
        });
        data.setValueTextSize(10.f);

        data.setValueTextColor(context.getResources().getColor(R.color.color_968163));

        // The data was typed as ChartData, so it is cast back to PieData for the chart.
        chart.setData((PieData) data);
        // postInvalidate queues the redraw request through the view's message queue rather than
        // calling invalidate directly.
        chart.postInvalidate();


    }
}

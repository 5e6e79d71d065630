// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay, not served): a bar chart: each entry is a
// bar of the data's bar width, in its set's colour, with its value written above it. Bar shadows and
// full-bar highlights keep nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    @Override
    protected float xSpace() {
        return mData.getBarWidth() / 2;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2;
        for (BarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float top = Math.min(toY(e.getY()), baseY());
                float bottom = Math.max(toY(e.getY()), baseY());
                canvas.drawRect(toX(e.getX() - half), top, toX(e.getX() + half), bottom, fill(set.getColor(i)));
                drawValue(canvas, set, e, toX(e.getX()), top);
            }
        }
    }
}

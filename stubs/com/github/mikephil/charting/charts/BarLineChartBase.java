// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay, not served): a chart with an x axis and
// two y axes. The x range runs over the entries (from the x axis's minimum when it is set), the y
// range from the left axis's minimum (else the smallest value or 0) to 10% above the largest
// value. The x axis is drawn as a line with the labels its formatter gives for the first data set's
// entries, leaving out labels that would overlap. Scaling, dragging, borders and grid backgrounds
// keep nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private float mXMin, mXMax, mYMin, mYMax;
    private float mLeft, mTop, mRight, mBottom;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    /** Room left on each side of the first and last x, in x units (half a bar for bar charts). */
    protected abstract float xSpace();

    /** Draws the entries, placing them with toX and toY. */
    protected abstract void drawData(Canvas canvas);

    protected float toX(float x) {
        return mLeft + (x - mXMin) / (mXMax - mXMin) * (mRight - mLeft);
    }

    protected float toY(float y) {
        return mBottom - (y - mYMin) / (mYMax - mYMin) * (mBottom - mTop);
    }

    /** The y where bars start: 0, or the bottom when the range is above 0. */
    protected float baseY() {
        return toY(Math.max(mYMin, 0f));
    }

    @Override
    protected void drawChart(Canvas canvas, float left, float top, float right, float bottom) {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMin = 0f;
        // Starts at 0, so 0 is always in range; the library fits the data, adding 10% below its
        // smallest value.
        mYMax = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                mXMin = Math.min(mXMin, e.getX());
                mXMax = Math.max(mXMax, e.getX());
                mYMin = Math.min(mYMin, e.getY());
                mYMax = Math.max(mYMax, e.getY());
            }
        }
        if (mYMax == -Float.MAX_VALUE) {
            return;
        }
        mXMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : mXMin - xSpace();
        mXMax = Math.max(mXMax + xSpace(), mXMin + 1f);
        if (mAxisLeft.isAxisMinCustom()) {
            mYMin = mAxisLeft.getAxisMinimum();
        }
        mYMax = mYMax > mYMin ? mYMax + (mYMax - mYMin) * 0.1f : mYMin + 1f;

        float labelSize = 10f;
        float labelHeight = labelSize * 2 * mDensity;
        boolean bottomLabels = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        mLeft = left;
        mRight = right;
        // Room for the labels, and above the bars for their values.
        mTop = top + labelHeight;
        mBottom = bottom;
        if (mXAxis.isEnabled() && bottomLabels) {
            mBottom -= labelHeight;
        } else if (mXAxis.isEnabled()) {
            mTop += labelHeight;
        }
        drawData(canvas);
        if (!mXAxis.isEnabled() || mData.getDataSets().isEmpty()) {
            return;
        }
        // Only the x axis is drawn; the library also draws both y axes, with grid lines.
        float axisY = bottomLabels ? mBottom : mTop;
        mPaint.setColor(mXAxis.getAxisLineColor());
        mPaint.setStrokeWidth(mDensity);
        canvas.drawLine(mLeft, axisY, mRight, axisY, mPaint);
        float labelY = bottomLabels ? axisY + labelHeight * 0.75f : axisY - labelHeight * 0.25f;
        float lastEnd = -Float.MAX_VALUE;
        IDataSet<? extends Entry> first = mData.getDataSets().get(0);
        // Labels each entry of the first set; the library labels about six evenly spaced values.
        for (int i = 0; i < first.getEntryCount(); i++) {
            float x = first.getEntryForIndex(i).getX();
            String label = mXAxis.getValueFormatter().getAxisLabel(x, mXAxis);
            mPaint.setTextSize(labelSize * mDensity);
            float half = mPaint.measureText(label) / 2;
            // Kept inside the chart's width.
            float labelX = Math.max(mLeft + half, Math.min(toX(x), mRight - half));
            if (labelX - half < lastEnd) {
                continue;
            }
            lastEnd = labelX + half + 2 * mDensity;
            drawText(canvas, label, labelX, labelY, mXAxis.getTextColor(), labelSize);
        }
    }

    /** Writes the formatted value of an entry above the point (x, y) of the screen. */
    protected void drawValue(Canvas canvas, IDataSet<? extends Entry> set, Entry e, float x, float y) {
        if (set.isDrawValuesEnabled()) {
            drawText(canvas, set.getValueFormatter().getFormattedValue(e.getY()), x, y - 4 * mDensity,
                    set.getValueTextColor(), set.getValueTextSize());
        }
    }

    protected Paint fill(int color) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
        return mPaint;
    }
}

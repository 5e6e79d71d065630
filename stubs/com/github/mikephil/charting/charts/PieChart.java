// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay, not served): a pie chart: each entry is a
// slice in its set's colour, starting at the rotation angle, around a hole of half the radius in the
// hole colour. Values (as percentages of the total when asked) are written inside the slices or
// outside, joined to them by a line. Entry labels, the centre text, the transparent circle and
// rotation by touch are not drawn, so those setters keep nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

/**
 * Draws the first data set as slices around a hole of half the radius and writes values inside or
 * outside the slices; unlike MPAndroidChart, it takes no touch, so nothing rotates or highlights.
 */
public class PieChart extends Chart<PieData> {

    private boolean mUsePercentValues;
    private float mRotationAngle = 270f;
    private int mHoleColor = Color.WHITE;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /**
     * The transparent circle around the hole is never drawn in this stub, unlike MPAndroidChart,
     * which draws it.
     */
    public void setTransparentCircleRadius(float percent) {
    }

    public void setRotationEnabled(boolean enabled) {
    }

    /**
     * Entry labels are never drawn in this stub, whatever is passed, unlike MPAndroidChart, which
     * draws them by default.
     */
    public void setDrawEntryLabels(boolean enabled) {
    }

    public void setCenterTextSize(float size) {
    }

    public void setEntryLabelColor(int color) {
    }

    public void setDrawCenterText(boolean enabled) {
    }

    @Override
    protected void drawChart(Canvas canvas, float left, float top, float right, float bottom) {
        if (mData.getDataSets().isEmpty()) {
            return;
        }
        IPieDataSet set = mData.getDataSets().get(0);
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float cx = (left + right) / 2;
        float cy = (top + bottom) / 2;
        float radius = Math.min(right - left, bottom - top) / 2 * (outside ? 0.7f : 1f);
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        if (total == 0f) {
            return;
        }
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = 360f * Math.abs(set.getEntryForIndex(i).getValue()) / total;
            canvas.drawArc(oval, angle, sweep, true, fill(set.getColor(i)));
            angle += sweep;
        }
        canvas.drawCircle(cx, cy, radius / 2, fill(mHoleColor));
        if (!set.isDrawValuesEnabled()) {
            return;
        }
        angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = 360f * Math.abs(e.getValue()) / total;
            double mid = Math.toRadians(angle + sweep / 2);
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            float at = radius * 0.75f;
            if (outside) {
                mPaint.setColor(set.getValueLineColor());
                mPaint.setStrokeWidth(mDensity);
                canvas.drawLine(cx + cos * radius, cy + sin * radius, cx + cos * radius * 1.15f, cy + sin * radius * 1.15f, mPaint);
                at = radius * 1.3f;
            }
            float value = mUsePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
            drawText(canvas, set.getValueFormatter().getFormattedValue(value), cx + cos * at,
                    cy + sin * at + set.getValueTextSize() * mDensity / 3, set.getValueTextColor(), set.getValueTextSize());
            angle += sweep;
        }
    }

    private android.graphics.Paint fill(int color) {
        mPaint.setStyle(android.graphics.Paint.Style.FILL);
        mPaint.setColor(color);
        return mPaint;
    }
}

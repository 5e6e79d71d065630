// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay, not served): an axis: its minimum, its
// line colour and the formatter of its labels. Grid lines and label spacing are not drawn by the
// plain charts, so those setters keep nothing.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    protected boolean mCustomAxisMin;
    protected float mAxisMinimum;
    protected int mAxisLineColor = Color.GRAY;
    protected ValueFormatter mAxisValueFormatter = new ValueFormatter() {
    };

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    /**
     * A null formatter is kept here; MPAndroidChart falls back to its default axis formatter
     * instead.
     */
    public void setValueFormatter(ValueFormatter f) {
        mAxisValueFormatter = f;
    }

    public ValueFormatter getValueFormatter() {
        return mAxisValueFormatter;
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setGridColor(int color) {
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void setGranularity(float granularity) {
    }
}

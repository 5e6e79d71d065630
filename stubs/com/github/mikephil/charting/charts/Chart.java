// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay, not served): a chart view that keeps the
// data it is given and draws it plainly. It takes no touches, so touch and highlight settings keep
// nothing, and the animations draw the final state at once.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mDensity;
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private float mOffsetLeft, mOffsetTop, mOffsetRight, mOffsetBottom;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mOffsetLeft = left * mDensity;
        mOffsetTop = top * mDensity;
        mOffsetRight = right * mDensity;
        mOffsetBottom = bottom * mDensity;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws nothing without data; the library writes a no-data text instead.
        if (mData == null) {
            return;
        }
        // Neither description nor legend is drawn; the library draws both unless they are
        // disabled.
        drawChart(canvas, getPaddingLeft() + mOffsetLeft, getPaddingTop() + mOffsetTop,
                getWidth() - getPaddingRight() - mOffsetRight, getHeight() - getPaddingBottom() - mOffsetBottom);
    }

    /** Draws mData inside the given bounds. */
    protected abstract void drawChart(Canvas canvas, float left, float top, float right, float bottom);

    /** Writes text centred on x, with its baseline at y; size is in dp. */
    protected void drawText(Canvas canvas, String text, float x, float y, int color, float size) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(color);
        mPaint.setTextSize(size * mDensity);
        canvas.drawText(text, x, y, mPaint);
    }
}

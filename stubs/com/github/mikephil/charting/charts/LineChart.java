// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay, not served): a line chart: each set's
// entries are joined by a line of its colour and width, with circles and values where the set asks
// for them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xSpace() {
        return 0f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i > 0) {
                    Entry prev = set.getEntryForIndex(i - 1);
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setColor(set.getColor(i));
                    mPaint.setStrokeWidth(set.getLineWidth() * mDensity);
                    canvas.drawLine(toX(prev.getX()), toY(prev.getY()), toX(e.getX()), toY(e.getY()), mPaint);
                }
                if (set.isDrawCirclesEnabled() && set.getCircleRadius() > 0) {
                    // Circles are solid here; the library also draws a hole in each by default.
                    canvas.drawCircle(toX(e.getX()), toY(e.getY()), set.getCircleRadius() * mDensity, fill(set.getCircleColor()));
                }
                drawValue(canvas, set, e, toX(e.getX()), toY(e.getY()));
            }
        }
    }
}

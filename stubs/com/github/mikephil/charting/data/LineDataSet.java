// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay, not served): the points of a line chart,
// joined by a line, each with a circle. Circle holes and the fill below the line are not drawn by
// the plain chart, so those setters keep nothing.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {

    private int mCircleColor = Color.rgb(140, 234, 255);
    /** In dp. */
    private float mLineWidth = 2.5f;
    /** In dp. */
    private float mCircleRadius = 8f;
    private boolean mDrawCircles = true;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public int getCircleColor() {
        return mCircleColor;
    }

    public void setLineWidth(float width) {
        // Stored unclamped and in dp here; MPAndroidChart clamps to 0 to 10 dp and stores pixels.
        mLineWidth = width;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    public float getCircleRadius() {
        return mCircleRadius;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setDrawCircleHole(boolean enabled) {
    }

    public void setDrawFilled(boolean filled) {
    }
}

/*
 * Clips the image to a rounded rectangle covering the whole view, rebuilt on each draw from the
 * current size, radius and corner mask. The setters only store a value and invalidate, so they can
 * be called in any order. The radius starts at 0, so nothing is rounded until setCornerRadius is
 * called.
 */
package com.dortanor.study.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose chosen corners are rounded. setRoundedCorners takes a mask of CORNER_*
 * flags (15 rounds all four).
 */
public class RoundishImageView extends AppCompatImageView {

    /**
     * Each corner has its own bit so the flags can be or-ed: CORNER_TOP_LEFT | CORNER_BOTTOM_RIGHT
     * is 5 and rounds just those two corners.
     */
    public static final int CORNER_TOP_LEFT = 1;
    public static final int CORNER_TOP_RIGHT = 2;
    public static final int CORNER_BOTTOM_RIGHT = 4;
    public static final int CORNER_BOTTOM_LEFT = 8;

    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float cornerRadius;
    private int roundedCorners = 15;

    public RoundishImageView(Context context) {
        super(context);
    }

    public RoundishImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        invalidate();
    }

    public void setRoundedCorners(int corners) {
        roundedCorners = corners;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner whose bit is clear gets radius 0 and stays square.
        float tl = (roundedCorners & CORNER_TOP_LEFT) != 0 ? cornerRadius : 0;
        float tr = (roundedCorners & CORNER_TOP_RIGHT) != 0 ? cornerRadius : 0;
        float br = (roundedCorners & CORNER_BOTTOM_RIGHT) != 0 ? cornerRadius : 0;
        float bl = (roundedCorners & CORNER_BOTTOM_LEFT) != 0 ? cornerRadius : 0;
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        // addRoundRect takes x and y radius pairs clockwise from the top-left corner, which is why
        // each value appears twice.
        path.addRoundRect(rect, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}

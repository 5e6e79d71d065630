/*
 * Fills in drawItem for plain strings, reusing one Paint for every row and setting its size and
 * colour again for each row.
 */
package com.dortanor.study.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * A ScrollPickerView of strings: the selected one large and dark, the others smaller and grey.
 */
public class StringScrollPicker extends ScrollPickerView<String> {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public StringScrollPicker(Context context) {
        this(context, null);
    }

    public StringScrollPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity follows the user's font size setting as well as screen density, so the
        // sizes below act like sp.
        density = context.getResources().getDisplayMetrics().scaledDensity;
    }

    @Override
    protected void drawItem(Canvas canvas, String item, float centerY, boolean selected) {
        // 24 sp for the middle row and 16 sp for the rest, chosen row by row.
        paint.setTextSize((selected ? 24 : 16) * density);
        paint.setColor(selected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        // Shifting by half of descent plus ascent centres the glyphs vertically on centerY instead
        // of putting the baseline there.
        canvas.drawText(item, getWidth() / 2f, centerY - (paint.descent() + paint.ascent()) / 2, paint);
    }
}

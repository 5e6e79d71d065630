/*
 * Lets ProgressBar draw its horizontal bar first, then writes the percentage centred on top in a
 * black 12 sp paint.
 */
package com.dortanor.study.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar with its percentage written in the middle ("42%").
 */
public class TextProgressBar extends ProgressBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextProgressBar(Context context) {
        this(context, null);
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        // Passing the horizontal style attribute makes the bar a track that fills up rather than a
        // spinner.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer maths truncates: progress 37 of max 80 gives 3700 / 80 = 46, shown as 46%.
        String text = getProgress() * 100 / getMax() + "%";
        // Shifting by half of descent plus ascent centres the text vertically on the bar instead
        // of putting its baseline at the middle.
        float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(text, getWidth() / 2f, y, paint);
    }
}

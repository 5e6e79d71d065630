/*
 * Sizes and paints the text as a grid of square cells, each as wide and tall as the text size.
 * onMeasure and onDraw both derive the grid from columnLength and the text length, so
 * setColumnLength has to ask for a new layout as well as a redraw.
 */
package com.dortanor.study.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Writes its text top to bottom, columnLength characters per column, columns from right to left
 * (the way a room's goal is lettered on its sign).
 */
public class VerticalTextView extends AppCompatTextView {

    private int columnLength = 1;

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColumnLength(int columnLength) {
        this.columnLength = columnLength;
        requestLayout();
        invalidate();
    }

    private int columns() {
        // Ceiling division: 7 characters with columnLength 3 give (7 + 2) / 3 = 3 columns. Empty
        // text still counts as one column, so the view keeps a width; columnLength must be
        // positive here and in onDraw, since both divide by it.
        return Math.max(1, (getText().length() + columnLength - 1) / columnLength);
    }

    private float charSize() {
        return getTextSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One cell per column across and one per row down, each rounded up, plus padding;
        // resolveSize then lets the parent's spec cap or override them.
        int width = (int) Math.ceil(columns() * charSize()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(columnLength * charSize()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.setTextAlign(Paint.Align.CENTER);
        CharSequence text = getText();
        float size = charSize();
        for (int i = 0; i < text.length(); i++) {
            int column = i / columnLength;
            // Column 0 starts at the right padding and later columns step left by one cell; x is
            // the cell's centre because the paint is centre aligned.
            float x = getWidth() - getPaddingRight() - size * column - size / 2;
            // The row is i % columnLength, and subtracting the negative ascent drops the baseline
            // so the glyph's top meets the cell's top. With columnLength 3, i = 4 draws in column
            // 1, row 1.
            float y = getPaddingTop() + size * (i % columnLength) - paint.ascent();
            canvas.drawText(text, i, i + 1, x, y, paint);
        }
    }
}

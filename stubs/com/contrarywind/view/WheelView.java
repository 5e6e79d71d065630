// Stand-in for Android-PickerView's wheelview 4.1 (com.contrarywind, not served): a vertical wheel
// that shows its adapter's items, scrolls by dragging, settles on the nearest item and reports it
// as the current item. The centre item is drawn in the centre colour, the others in grey.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;

public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private WheelAdapter adapter;
    private boolean cyclic = true;
    private int textColorCenter = 0xFF2A2A2A;
    private float textSize;
    /** Scroll distance in pixels; item i sits at the centre when offset == i * itemHeight. */
    private float offset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        textSize = 20 * density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        offset = 0;
        requestLayout();
        invalidate();
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    /** The size is in dp. */
    public final void setTextSize(float size) {
        if (size > 0) {
            textSize = size * density;
            requestLayout();
            invalidate();
        }
    }

    public final int getCurrentItem() {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return 0;
        }
        int count = adapter.getItemsCount();
        int index = Math.round(offset / itemHeight());
        return ((index % count) + count) % count;
    }

    private float itemHeight() {
        return textSize * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        float h = itemHeight();
        float centreY = getHeight() / 2f;
        paint.setTextSize(textSize);
        int first = (int) Math.floor((offset - centreY) / h);
        int last = (int) Math.ceil((offset + centreY) / h);
        for (int i = first; i <= last; i++) {
            if (!cyclic && (i < 0 || i >= count)) {
                continue;
            }
            Object item = adapter.getItem(((i % count) + count) % count);
            float y = centreY + i * h - offset;
            // Items away from the centre are always drawn in Color.GRAY; the library's wheel draws
            // them in a colour that can be set.
            paint.setColor(i == Math.round(offset / h) ? textColorCenter : Color.GRAY);
            canvas.drawText(String.valueOf(item), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centreY - h / 2, getWidth(), centreY - h / 2, paint);
        canvas.drawLine(0, centreY + h / 2, getWidth(), centreY + h / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += lastY - event.getY();
                lastY = event.getY();
                if (!cyclic) {
                    offset = Math.max(0, Math.min(offset, (adapter.getItemsCount() - 1) * itemHeight()));
                }
                invalidate();
                break;
            default:
                // Let go: settle on the nearest item.
                offset = Math.round(offset / itemHeight()) * itemHeight();
                invalidate();
                break;
        }
        return true;
    }
}

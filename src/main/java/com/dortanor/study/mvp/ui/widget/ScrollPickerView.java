/*
 * Draws the items one row apart around the selected index, shifted by moveLength while a finger
 * drags. onTouchEvent adds up moveLength on each move. On release it turns the offset into a whole
 * number of rows, clamps the new index into the list and clears the offset. Subclasses supply only
 * drawItem; layout, selection and touch handling stay here.
 */
package com.dortanor.study.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of items, VISIBLE_COUNT rows tall with the selected item in the middle row. Dragging
 * moves the wheel; on release it settles on the nearest item and reports it to the listener.
 */
public abstract class ScrollPickerView<T> extends View {

    public static final int VISIBLE_COUNT = 3;

    private List<T> data = new ArrayList<>();
    private int selectedPosition;
    /** Drag offset in pixels; positive when the wheel is pulled down. */
    private float moveLength;
    private float lastY;
    private OnSelectedListener onSelectedListener;

    public ScrollPickerView(Context context) {
        super(context);
    }

    public ScrollPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Draws item centred on the row at centerY; selected is true for the middle row.
     */
    protected abstract void drawItem(Canvas canvas, T item, float centerY, boolean selected);

    public void setData(List<T> data) {
        this.data = data;
        // The old index is kept if it still fits, otherwise clamped: with 5 items an index of 7
        // becomes 4, and an empty list gives 0.
        selectedPosition = Math.max(0, Math.min(data.size() - 1, selectedPosition));
        invalidate();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        invalidate();
    }

    public T getSelectedItem() {
        // Expects a non-empty list and an index inside it; setSelectedPosition stores its argument
        // without clamping.
        return data.get(selectedPosition);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    protected float getItemHeight() {
        // Rows are a third of the view height, so a 300 pixel view has 100 pixel rows.
        return getHeight() / (float) VISIBLE_COUNT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getItemHeight();
        for (int i = 0; i < data.size(); i++) {
            // Item i sits (i - selectedPosition) rows from the middle, plus the drag: with index 2
            // selected and no drag, item 3 in a 300 pixel view is centred at 250.
            float centerY = getHeight() / 2f + (i - selectedPosition) * itemHeight + moveLength;
            // Only items reaching no more than one row past either edge are drawn, so a long list
            // costs little per frame.
            if (centerY > -itemHeight && centerY < getHeight() + itemHeight) {
                // The middle item stops drawing as selected once the drag passes half a row,
                // showing that another item is about to take its place.
                drawItem(canvas, data.get(i), centerY, i == selectedPosition && Math.abs(moveLength) < itemHeight / 2);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveLength += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Pulling down moves to earlier items: with 100 pixel rows, a 150 pixel pull
                // rounds 1.5 to 2 rows, so index 5 becomes 3.
                int position = selectedPosition - Math.round(moveLength / getItemHeight());
                moveLength = 0;
                // Clamping stops an overlong drag at the first or last item, and the listener is
                // told even when the index did not change.
                selectedPosition = Math.max(0, Math.min(data.size() - 1, position));
                invalidate();
                if (onSelectedListener != null) {
                    onSelectedListener.onSelected(this, selectedPosition);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnSelectedListener {
        void onSelected(ScrollPickerView scrollPickerView, int position);
    }
}

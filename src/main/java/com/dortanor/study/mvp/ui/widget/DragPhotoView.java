/*
 * Adds a drag-to-dismiss gesture on top of PhotoView's zoom. dispatchTouchEvent watches touches
 * only while PhotoView reports scale 1. A vertical move past touch slop starts a drag; from then
 * on moves are consumed here and stored as an offset and a shrink, which onDraw applies around
 * PhotoView's own drawing. On release the exit listener gets the offset and size, or the view
 * resets itself.
 */
package com.dortanor.study.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.luck.picture.lib.photoview.OnViewTapListener;
import com.luck.picture.lib.photoview.PhotoView;

/**
 * A zoomable PhotoView that, while not zoomed in, can be dragged with one finger: it follows the
 * finger and shrinks as it moves away vertically, down to the minimum scale. Released farther than
 * a fifth of its height from where it started, it reports an exit; otherwise it snaps back.
 */
public class DragPhotoView extends PhotoView {

    /**
     * Floor for the drag shrink; 0.5 means the image never drops below half size while dragged.
     */
    private float minScale = 0.5f;
    private float downX;
    private float downY;
    private float translateX;
    private float translateY;
    private float scale = 1f;
    /**
     * Set once a vertical move passes touch slop; after that horizontal movement is followed too,
     * until the finger lifts or the gesture is cancelled.
     */
    private boolean dragging;
    private OnExitListener exitListener;

    public DragPhotoView(Context context) {
        super(context);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setOnExitListener(OnExitListener listener) {
        exitListener = listener;
    }

    public void setOnTapListener(final OnTapListener listener) {
        setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                listener.onTap(DragPhotoView.this);
            }
        });
    }

    /**
     * Drops the drag offset and shrink, once the caller animates the view itself.
     */
    public void finishAnimationCallBack() {
        translateX = 0;
        translateY = 0;
        scale = 1f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Translating and then scaling about the view's centre makes the image shrink about its
        // own middle while it follows the finger.
        canvas.translate(translateX, translateY);
        canvas.scale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only an unzoomed image can be dragged away; once PhotoView is zoomed, every event goes
        // straight to it for panning.
        if (getScale() == 1f) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A second finger stops the drag from moving and leaves the event to
                    // PhotoView's pinch handling. Only vertical distance is compared with the
                    // slop, so a sideways swipe still reaches PhotoView.
                    if (event.getPointerCount() == 1 && (dragging
                            || Math.abs(event.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
                        dragging = true;
                        translateX = event.getX() - downX;
                        translateY = event.getY() - downY;
                        // The shrink grows linearly with vertical distance: in a 1000 pixel tall
                        // view a 300 pixel drag gives 0.7, and any drag past 500 pixels stays at
                        // minScale 0.5.
                        scale = Math.max(minScale, 1 - Math.abs(translateY) / getHeight());
                        invalidate();
                        // Returning true keeps these moves from PhotoView, so it does not pan the
                        // image at the same time.
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        dragging = false;
                        // The exit threshold is a fifth of the height, 200 pixels for a 1000 pixel
                        // view; with no listener set, even a long drag springs back.
                        if (Math.abs(translateY) > getHeight() / 5f && exitListener != null) {
                            exitListener.onExit(this, translateX, translateY, getWidth(), getHeight());
                        } else {
                            finishAnimationCallBack();
                        }
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        // Events not consumed above, ACTION_DOWN included, still reach PhotoView, so taps and zoom
        // keep working.
        return super.dispatchTouchEvent(event);
    }

    public interface OnTapListener {
        void onTap(DragPhotoView view);
    }

    public interface OnExitListener {
        void onExit(DragPhotoView view, float x, float y, float w, float h);
    }
}

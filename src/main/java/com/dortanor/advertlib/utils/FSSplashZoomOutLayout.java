/*
 * Shows its children in a rounded-corner frame that the user can drag within the parent and that
 * snaps to the left or right edge when released. onAttachedToWindow works out the movement limits
 * after layout, and onInterceptTouchEvent uses them: ACTION_DOWN records the finger offset,
 * ACTION_MOVE moves the view inside the limits, and ACTION_UP snaps it sideways.
 */
package com.dortanor.advertlib.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class FSSplashZoomOutLayout extends FrameLayout {


    /**
     * Gap between the view position and the raw finger position at ACTION_DOWN; adding it to a
     * later raw position gives the view's target position.
     */
    private float offsetX;
    private float offsetY;
    private float totalMoveX;
    private float totalMoveY;


    /**
     * Largest x and y that keep the view margin pixels inside the parent's right and bottom edges;
     * both stay 0 until the posted measurement runs.
     */
    private int maxX;
    private int maxY;


    private int margin; //四周留出边距
    private final int touchSlop;//判定为拖动的最小移动距离


    public FSSplashZoomOutLayout(Context context, int margin) {
        super(context);
        //圆角
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(10);
        setBackgroundDrawable(gradientDrawable);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setClipToOutline(true);
        }
        this.margin = margin;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Posted so the sizes are read after layout, when the parent and this view have their real
        // widths and heights.
        post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) getParent();
                if (parent == null) {
                    return;
                }
                int height = parent.getHeight();
                int width = parent.getWidth();
                maxY = height - getHeight() - margin;
                maxX = width - getWidth() - margin;
            }
        });

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                offsetX = getX() - ev.getRawX();
                offsetY = getY() - ev.getRawY();
                totalMoveX = 0;
                totalMoveY = 0;
                break;
            case MotionEvent.ACTION_UP:
                float pivotX = offsetX + ev.getRawX();
                // Picks the nearer side: with maxX 600, a release at x 350 gives 700 > 600 and
                // snaps to 600; at x 250 it snaps to margin.
                final float finalX = pivotX * 2 > maxX ? maxX : margin;
                animate().x(finalX).setDuration(0).start();
                // Returning true takes the gesture from the children, which then receive
                // ACTION_CANCEL instead of completing a click.
                if (totalMoveX > touchSlop || totalMoveY > touchSlop) {    //滑动超出限制,拦截事件
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float pivotX1 = offsetX + ev.getRawX();
                float pivotY1 = offsetY + ev.getRawY();
                totalMoveX += Math.abs(pivotX1 - getX());
                totalMoveY += Math.abs(pivotY1 - getY());

                //边界处理
                if (pivotX1 < margin) {
                    pivotX1 = margin;
                } else if (pivotX1 > maxX) {
                    pivotX1 = maxX;
                }

                if (pivotY1 < margin) {
                    pivotY1 = margin;
                } else if (pivotY1 > maxY) {
                    pivotY1 = maxY;
                }
                animate().x(pivotX1)
                        .y(pivotY1)
                        .setDuration(0)
                        .start();
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }


}

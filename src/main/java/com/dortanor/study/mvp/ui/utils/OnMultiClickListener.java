/*
 * Debounces clicks for each listener instance by forwarding to onMultiClick only when at least a
 * second has passed since the last forwarded click.
 */
package com.dortanor.study.mvp.ui.utils;

import android.view.View;

/**
 * 防多次点击的控件
 */
public abstract class OnMultiClickListener implements View.OnClickListener {
    /**
     * 两次点击按钮之间的点击间隔时间
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * 记录上一次点击的时间
     */
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Dropped clicks don't move lastClickTime: for clicks at t, t+400 and t+1000 ms, the first
        // and third pass.
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }

    /**
     * 防抖Click
     *
     * @param v v
     */
    public abstract void onMultiClick(View v);
}

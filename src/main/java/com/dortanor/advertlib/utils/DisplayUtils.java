/*
 * Converts between dp and pixel units using the density of an activity's default display, and
 * reports the full screen width and height through the window manager. Each conversion reads fresh
 * display metrics through one private helper instead of caching them, so results follow the
 * display the activity is on at call time. The class also holds public string constants named
 * UNIT_ID_1 to UNIT_ID_10.
 */
package com.dortanor.advertlib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕尺寸转换工具类
 */

public class DisplayUtils {


    /**
     * Fills a new DisplayMetrics object from the activity's default display on each call, so a
     * method that calls it twice queries the display twice.
     */
    private static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);    //获取当前屏幕的物理尺寸信息
        return metric;
    }

    /**
     * 将dp单位值转成像素单位
     */
    public static float dpToPx(Activity activity, float dp) {
        // The added 0.5 makes a later int cast round to nearest: 7 dp at density 1.5 gives 10.5 +
        // 0.5 = 11.0, which casts to 11.
        return (dp * getDisplayMetrics(activity).density) + 0.5f;
    }

    /**
     * 将像素单位值转成dp单位
     */
    public static float pxToDp(Activity activity, float px) {
        return (px / getDisplayMetrics(activity).density) + 0.5f;
    }

    /**
     * 按 xdpi 与 ydpi 之比缩放
     */
    public static float scaleByXdpiYdpiRatio(Activity activity, float dp) {
        return getDisplayMetrics(activity).xdpi / getDisplayMetrics(activity).ydpi * dp;
    }


    /**
     * 按 xdpi 与 ydpi 之比缩放
     */
    public static float scaleByYdpiXdpiRatio(Activity activity, float dp) {
        return getDisplayMetrics(activity).xdpi / getDisplayMetrics(activity).ydpi * dp;
    }

    /**
     * 获得屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point outP = new Point();
        // From API 17, getRealSize reports the full physical size including system bars; older
        // versions fall back to getSize, which leaves out the area taken by system decorations.
        if (Build.VERSION.SDK_INT >= 17) {
            wm.getDefaultDisplay().getRealSize(outP);
        } else {
            wm.getDefaultDisplay().getSize(outP);
        }

        return outP.x;
    }

    /**
     * 获得屏幕高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point outP = new Point();
        if (Build.VERSION.SDK_INT >= 17) {
            wm.getDefaultDisplay().getRealSize(outP);
        } else {
            wm.getDefaultDisplay().getSize(outP);
        }
        return outP.y;
    }


    public static final String UNIT_ID_1 = "YOUR_AD_UNIT_ID_1";
    public static final String UNIT_ID_2 = "YOUR_AD_UNIT_ID_2";
    public static final String UNIT_ID_3 = "YOUR_AD_UNIT_ID_3";
    public static final String UNIT_ID_4 = "YOUR_AD_UNIT_ID_4";
    public static final String UNIT_ID_5 = "YOUR_AD_UNIT_ID_5";
    public static final String UNIT_ID_6 = "YOUR_AD_UNIT_ID_6";
    public static final String UNIT_ID_7 = "YOUR_AD_UNIT_ID_7";
    public static final String UNIT_ID_8 = "YOUR_AD_UNIT_ID_8";
    public static final String UNIT_ID_9 = "YOUR_AD_UNIT_ID_9";
    public static final String UNIT_ID_10 = "YOUR_AD_UNIT_ID_10";

}

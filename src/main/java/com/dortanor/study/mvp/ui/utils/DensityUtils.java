package com.dortanor.study.mvp.ui.utils;

import android.content.Context;
import android.content.res.Resources;

import com.dortanor.advertlib.utils.DisplayUtils;

/**
 * dp to px with the system density, and the screen size (DisplayUtils' real size, bars included).
 */
public class DensityUtils {

    /**
     * Rounded to the nearest pixel: 10 dp at density 2.75 gives 28.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Same rounding, but with the density of this context's resources, which can differ from the
     * system density when the configuration is overridden.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return DisplayUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DisplayUtils.getScreenHeight(context);
    }
}

// Stand-in for MVPArms 2.5.2 (not served): dp to pixels by the screen's density.
package com.jess.arms.utils;

import android.content.Context;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static float dpToPixel(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}

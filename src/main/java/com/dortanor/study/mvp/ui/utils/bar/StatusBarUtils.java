package com.dortanor.study.mvp.ui.utils.bar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Lays the screen out under a see-through status bar.
 */
public class StatusBarUtils {

    /**
     * Content under a transparent status bar, with dark bar icons for light screens.
     */
    public static void fullScreen(Activity activity) {
        setTranslucentForImageView(activity, 0, null);
        View decor = activity.getWindow().getDecorView();
        // ORed with the current flags, so the layout flags set just above are kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Content under the status bar, which is tinted black at statusBarAlpha (0 to 255; 0 is
     * transparent). needOffsetView, if given, is moved down by the bar's height.
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        Window window = activity.getWindow();
        // Without this flag, the status bar colour set below is not drawn by the window.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Replaces all earlier UI flags with these two. This is why fullScreen adds its light flag
        // only after this call.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
        if (needOffsetView != null) {
            // The platform's own bar height. It is added to the current margin, so a second call
            // moves the view down again. The layout params must be MarginLayoutParams.
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            ((ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams()).topMargin += activity.getResources().getDimensionPixelSize(id);
        }
    }
}

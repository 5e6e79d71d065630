package com.dortanor.study.mvp.ui.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts from the application context, which AppLifecycleListener gives it at start.
 */
public class ToastUtils {

    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(String msg) {
        showToast(msg);
    }

    public static void showToast(int resId) {
        showToast(context.getString(resId));
    }

    public static void showShort(int resId) {
        showToast(resId);
    }
}

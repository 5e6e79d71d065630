package com.dortanor.study.mvp.ui.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts from the application context, which AppLifecycleListener gives it at start, shown
 * on the main thread from whichever thread calls.
 */
public class ToastUtils {

    /**
     * Set by init. Every toast reads it, so nothing can be shown before init runs.
     */
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void showToast(String msg) {
        // Callers off the main thread (e.g. the OSS upload callbacks) have their toast posted to it.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Posted rather than shown now, so the call returns before the toast appears.
            new Handler(Looper.getMainLooper()).post(() -> showToast(msg));
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(String msg) {
        showToast(msg);
    }

    public static void showToast(int resId) {
        // The string is read on the calling thread; only showing the toast moves to the main
        // thread.
        showToast(context.getString(resId));
    }

    public static void showShort(int resId) {
        showToast(resId);
    }
}

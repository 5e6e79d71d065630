package com.dortanor.study.mvp.ui.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * This app's version and store page, and whether Alipay is installed.
 */
public class AppUtils {

    public static int getVersionCode() {
        return getPackageInfo().versionCode;
    }

    public static String getVersionName() {
        return getPackageInfo().versionName;
    }

    private static PackageInfo getPackageInfo() {
        try {
            return Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // This app's own package is always installed, so the checked exception is rethrown
            // unchecked instead of being handled.
            throw new IllegalStateException(e);
        }
    }

    public static boolean isAliPayInstalled(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        // Only checks that some activity handles the alipays scheme; nothing is launched.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * Opens this app's page in a store so the user can rate it; nothing happens when no store is
     * installed.
     */
    public static void openScore() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Utils.getApp().getPackageName()));
        // Needed because the application context, not an activity, starts the store.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(Utils.getApp().getPackageManager()) != null) {
            Utils.getApp().startActivity(intent);
        }
    }
}

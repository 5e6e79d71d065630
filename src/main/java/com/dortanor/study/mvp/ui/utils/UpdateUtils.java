package com.dortanor.study.mvp.ui.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends an update to the store of the channel the app was published on.
 */
public class UpdateUtils {

    /**
     * Lower-case channel name to store package. It is filled once here and only read afterwards.
     */
    private static final Map<String, String> STORES = new HashMap<>();

    static {
        STORES.put("huawei", "com.huawei.appmarket");
        STORES.put("xiaomi", "com.xiaomi.market");
        STORES.put("oppo", "com.oppo.market");
        STORES.put("vivo", "com.bbk.appstore");
        STORES.put("yingyongbao", "com.tencent.android.qqdownloader");
        STORES.put("360", "com.qihoo.appstore");
        STORES.put("baidu", "com.baidu.appsearch");
    }

    /**
     * The package of the channel's store when that store is installed, otherwise "" (so the caller
     * downloads the APK itself). A null or unknown channel gives "".
     */
    public static String getStorePackageName(Context context, String channel) {
        // Lower-cased first, so "Huawei" and "HUAWEI" both match the keys.
        String store = channel == null ? null : STORES.get(channel.toLowerCase());
        if (store == null) {
            return "";
        }
        try {
            // Only tests whether the store is installed; the returned info is unused. A missing
            // store throws NameNotFoundException.
            context.getPackageManager().getPackageInfo(store, 0);
            return store;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Opens appPkg's details page in the store marketPkg; false when it cannot be opened.
     */
    public static boolean launchAppDetail(Context context, String appPkg, String marketPkg) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
            // With the package set, only that store handles the market link, not a chooser.
            intent.setPackage(marketPkg);
            // NEW_TASK lets a non-activity context start the store.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // Any failure, such as the store having no activity for this link, counts as not
            // opened.
            return false;
        }
    }
}

/*
 * Static helpers for formatting a millisecond countdown, checking whether the QQ client is
 * installed and opening a QQ card by number through an mqqapi URI, plus a private foreground
 * check.
 */
package com.dortanor.study.mvp.ui.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.List;

public class OtherUtils {

    public static String getCountDownString(long cut) {
        // Despite the names, day holds whole hours after full days are removed, hour holds minutes
        // and minute holds seconds. For example, 3,723,000 ms gives 1, 2 and 3, shown as
        // "01:02:03", while 125,000 ms gives "02:05". Whole days are discarded, so 25 hours shows
        // "01:00:00".
        int day = (int) (cut % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
        int hour = (int) (cut % (1000 * 60 * 60) / (1000 * 60));
        int minute = (int) (cut % (1000 * 60) / (1000));
        String d = day >= 10 ? String.valueOf(day) : ("0" + day);
        String h = hour >= 10 ? String.valueOf(hour) : ("0" + hour);
        String m = minute >= 10 ? String.valueOf(minute) : ("0" + minute);
        if (day > 0) {
            return d + ":" + h + ":" + m;
        } else {
            return h + ":" + m;
        }
    }


    /**
     * 判断应用处于前台还是后台
     */
    private boolean isApplicationBroughtToBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        // Only the top task is fetched; an empty list counts as not in the background.
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查手机上是否安装了指定的软件
     */
    // com.tencent.mobileqq QQ的包名
    public static boolean isQQInstall(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            // Scans the installed packages and stops at the first name match; a null list gives
            // false.
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void toQQ(Context context, String num) {
        if (OtherUtils.isQQInstall(context)) {
            // num goes into the uin parameter without encoding. This is the same URI that
            // toQQGroup builds, but here the install check runs first instead of catching a failed
            // launch.
            String uri = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + num + "&card_type=group&source=qrcode";
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } else {
            ToastUtils.showToast("请安装QQ客户端");
        }
    }

    public static void toQQGroup(Context context, String num) {
        // Any exception from startActivity, such as no app handling the mqqapi scheme, is printed
        // and shown as a toast instead of propagating.
        try {
            String uri = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + num + "&card_type=group&source=qrcode";
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("请检查是否安装QQ");
        }
    }
}

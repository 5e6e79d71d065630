/*
 * A read-only holder: the three values are set once by the constructor, and each getter returns
 * its field unchanged, with no null checks.
 */
package com.dortanor.study.mvp.ui.utils;

import android.graphics.drawable.Drawable;

/**
 * One installed app of the white list: its label, icon and package.
 */
public class AppInfo {

    private final String appName;
    private final Drawable icon;
    private final String packageName;

    public AppInfo(String appName, Drawable icon, String packageName) {
        this.appName = appName;
        this.icon = icon;
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }
}

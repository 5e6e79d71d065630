/*
 * Wraps one SharedPreferences file behind typed put and get calls. init keeps the application
 * context in a static field, and every getInstance builds a fresh wrapper from that context, so
 * init has to run before the first getInstance. Each put writes its single key straight away with
 * apply, so a later get on a wrapper of the same file sees the new value.
 */
package com.dortanor.study.mvp.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes one SharedPreferences file: "spUtils" for getInstance(), or the file named.
 * AppLifecycleListener gives it the application context at start. Missing keys read as "", 0 or
 * false.
 */
public class SPUtils {

    private static Context context;
    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void init(Context appContext) {
        // Keeping the application context rather than the one passed in means the static field
        // does not hold an activity alive.
        context = appContext.getApplicationContext();
    }

    public static SPUtils getInstance() {
        return getInstance("spUtils");
    }

    public static SPUtils getInstance(String name) {
        // No instance is cached: each call creates a new wrapper, and wrappers made with the same
        // name read and write the same file.
        return new SPUtils(name);
    }

    public void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so
        // there is no success flag to check.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public long getLong(String key) {
        return sp.getLong(key, 0L);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}

// Stand-in for MVPArms 2.5.2 (not served): the stack of live activities, and starting an activity
// from the top one (or from the Application when none is open).
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.Nullable;

import java.util.LinkedList;
import java.util.List;

public final class AppManager {
    private static volatile AppManager sAppManager;

    private final Application mApplication;
    private final List<Activity> mActivityList = new LinkedList<>();

    private AppManager(Application application) {
        this.mApplication = application;
    }

    public static AppManager init(Application application) {
        sAppManager = new AppManager(application);
        return sAppManager;
    }

    public static AppManager getAppManager() {
        return sAppManager;
    }

    public synchronized void addActivity(Activity activity) {
        mActivityList.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    @Nullable
    public synchronized Activity getTopActivity() {
        return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
    }

    public void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
        } else {
            top.startActivity(intent);
        }
    }
}

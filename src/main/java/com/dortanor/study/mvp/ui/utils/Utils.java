package com.dortanor.study.mvp.ui.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;
import java.util.List;

/**
 * The application and its live activities, oldest first. AppLifecycleListener gives it the
 * application at start.
 */
public class Utils {

    private static Application app;
    /**
     * In creation order. Entries leave when destroyed, so only live activities remain.
     */
    private static final List<Activity> activityList = new LinkedList<>();

    public static void init(Application application) {
        app = application;
        // The callbacks only see activities created after this registration, so init must run
        // before the first activity is created.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Added on creation, not on resume. The last entry is therefore the newest
                // created, not necessarily the one in front.
                activityList.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityList.remove(activity);
            }
        });
    }

    public static Application getApp() {
        return app;
    }

    /**
     * A copy, so callers may finish activities while walking it.
     */
    public static List<Activity> getActivityList() {
        return new LinkedList<>(activityList);
    }

    /**
     * The most recently created live activity, or null when none is open.
     */
    public static Activity getTopActivity() {
        // Last in creation order. Once that activity is destroyed, the one created before it
        // becomes the top.
        return activityList.isEmpty() ? null : activityList.get(activityList.size() - 1);
    }
}

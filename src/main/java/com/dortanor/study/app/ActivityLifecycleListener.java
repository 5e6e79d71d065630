/*
 * Application-wide activity callbacks that write a Timber info line naming the activity when it is
 * created and when it is destroyed; the other five callbacks do nothing.
 */
package com.dortanor.study.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import timber.log.Timber;

/**
 * Logs each activity's creation and destruction.
 */
public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Lines reach logcat only once a Timber tree is planted, which AppLifecycleListener does
        // only when logging is on.
        Timber.i("%s - onActivityCreated", activity);
    }

    /**
     * Empty bodies are needed because these seven callbacks are abstract in the interface.
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        Timber.i("%s - onActivityDestroyed", activity);
    }
}

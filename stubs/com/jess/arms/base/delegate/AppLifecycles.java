// Stand-in for MVPArms 2.5.2 (not served): start-up work that a ConfigModule adds to the Application.
package com.jess.arms.base.delegate;

import android.app.Application;

import androidx.annotation.NonNull;

public interface AppLifecycles {

    /**
     * Only onCreate exists here; MVPArms also has attachBaseContext and onTerminate.
     */
    void onCreate(@NonNull Application application);
}

package com.dortanor.study.app;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dortanor.study.StudyConfig;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.Utils;
import com.jess.arms.base.delegate.AppLifecycles;

import timber.log.Timber;

/**
 * Start-up work of the app: gives the utilities the application context and plants the log tree
 * when logging is on.
 */
public class AppLifecycleListener implements AppLifecycles {

    @Override
    public void onCreate(@NonNull Application application) {
        SPUtils.init(application);
        ToastUtils.init(application);
        Utils.init(application);
        if (StudyConfig.LOG_ENABLED) {
            Timber.plant(new Timber.DebugTree());
        }
    }
}

package com.dortanor.study.mvp.ui.utils;

import timber.log.Timber;

public class AdUtil {

    /**
     * Called when an ad starts showing. The ad stand-in shows no ad, so there is no accidental-tap
     * guard to set up; the show is only logged.
     */
    public static void adMisOperation() {
        // This only logs, so calling it on every show has no side effect.
        Timber.d("ad shown");
    }
}

/*
 * Fragment callbacks that write a Timber info line when a fragment is attached to its context and
 * when it is destroyed.
 */
package com.dortanor.study.app;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import timber.log.Timber;

/**
 * Logs each fragment's attachment and destruction.
 */
public class FragmentLifecycleListener extends FragmentManager.FragmentLifecycleCallbacks {

    /**
     * Only these two callbacks are overridden; the rest keep the base class's empty bodies.
     */
    @Override
    public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
        Timber.i("%s - onFragmentAttached", f);
    }

    @Override
    public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        Timber.i("%s - onFragmentDestroyed", f);
    }
}

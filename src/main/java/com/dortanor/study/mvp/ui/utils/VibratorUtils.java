/*
 * Wraps the system vibrator to play either a 10 ms tick or a longer pattern. On Android O and
 * later it uses a VibrationEffect built in the constructor; below O it calls the older duration
 * and pattern methods.
 */
package com.dortanor.study.mvp.ui.utils;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class VibratorUtils {
    private Vibrator mVibrator;
    private boolean mHasVibrator;
    private VibrationEffect mVibrationEffect;
    private boolean isSustain = false;

    public VibratorUtils(Context context) {
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        mHasVibrator = mVibrator.hasVibrator();
        if (mHasVibrator && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mVibrationEffect = VibrationEffect.createOneShot(
                    10l, VibrationEffect.DEFAULT_AMPLITUDE);
        }
    }

    /**
     * On O and later this constructor always builds the pattern, whatever isSustain is; the flag
     * only matters below O. The pattern waits 500 ms and then buzzes 1000 ms, three times over,
     * about 4.5 s in all, and -1 means no repeat.
     */
    public VibratorUtils(Context context, boolean isSustain) {
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        this.isSustain = isSustain;
        mHasVibrator = mVibrator.hasVibrator();
        if (mHasVibrator && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mVibrationEffect = VibrationEffect.createWaveform(new long[] {
                    500, 1000, 500, 1000, 500, 1000
            }, -1);
        }
    }

    public void vibrate() {
        // Devices without a vibrator stop here, which also covers the case where mVibrationEffect
        // was never built.
        if (mVibrator == null || !mHasVibrator) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mVibrator.vibrate(mVibrationEffect);
        } else if (isSustain) {
            mVibrator.vibrate(new long[] {
                    500, 1000, 500, 1000, 500, 1000
            }, -1);
        } else {
            mVibrator.vibrate(10);
        }
    }
}

// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay, not served): the easing of a chart
// animation. The plain charts draw their final state at once, so the function is not applied.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public interface EasingFunction extends TimeInterpolator {
        @Override
        float getInterpolation(float input);
    }

    public static final EasingFunction EaseInCubic = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            return input * input * input;
        }
    };
}

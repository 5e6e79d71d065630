package com.dortanor.study.mvp.ui.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class AnimationUtil {

    /**
     * A tap pulse: the view shrinks to 90% about its centre and grows back, 200 ms in all. The
     * animation is returned started, so the caller can wait for its end.
     */
    public static Animation animScaleIn(View view) {
        ScaleAnimation animation = new ScaleAnimation(1f, 0.9f, 1f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // 100 ms down plus one reversed repeat of 100 ms back makes 200 ms.
        animation.setDuration(100);
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
        return animation;
    }

    /**
     * Toggles a bar: a visible view scales out from its top and is then hidden; a hidden view is
     * shown and scales in.
     */
    public static void animScaleIn1(final View view, final boolean visible) {
        // visible means the view is shown now: its height scales from 1 to 0, pivoting on its top
        // edge (y 0).
        ScaleAnimation animation = visible
                ? new ScaleAnimation(1f, 1f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f)
                : new ScaleAnimation(1f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (visible) {
                    // Hidden only after the animation, so the collapse can be seen; a view being
                    // shown stays VISIBLE.
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Made visible before starting, so the scale-in can be seen; this changes nothing when the
        // view is being hidden.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }
}

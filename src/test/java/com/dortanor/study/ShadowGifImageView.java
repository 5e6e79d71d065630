package com.dortanor.study;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;

import pl.droidsonroids.gif.GifImageView;

/**
 * The host's stand-in for android-gif-drawable's decoding: its native library is built for
 * devices only, so under Robolectric a GifImageView shows its resource as a plain ImageView does.
 * Registered for every run in robolectric.properties.
 */
@Implements(GifImageView.class)
public class ShadowGifImageView extends ShadowView {
    @RealObject
    private GifImageView realView;

    /**
     * Loads the resource through the context as an ordinary drawable and sets it on the view, so
     * nothing is handed to the GIF decoder.
     */
    @Implementation
    protected void setImageResource(int resId) {
        ((ImageView) realView).setImageDrawable(realView.getContext().getDrawable(resId));
    }
}

package com.dortanor.study.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;

/**
 * A RoundishImageView that darkens while it is pressed, as feedback on a tap.
 */
public class ColorFilterImageView extends RoundishImageView {

    public ColorFilterImageView(Context context) {
        super(context);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (pressed) {
            // 64 of 255 is about 25% black. SRC_ATOP lays it over the image's own pixels only, so
            // clipped corners stay clear.
            setColorFilter(Color.argb(64, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } else {
            clearColorFilter();
        }
    }
}

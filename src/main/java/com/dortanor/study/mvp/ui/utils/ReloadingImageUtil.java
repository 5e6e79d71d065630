/*
 * Resets a layered avatar of ImageViews to its defaults: body and hair chosen by isBoy, the
 * default face, and transparent images for the clothing and accessory layers. The class keeps no
 * state beyond its shared instance, which is created on first use.
 */
package com.dortanor.study.mvp.ui.utils;

import android.widget.ImageView;

import com.dortanor.study.R;

public class ReloadingImageUtil {

    private static ReloadingImageUtil imageUtil;

    public static ReloadingImageUtil getInstance() {
        if (imageUtil == null) {
            imageUtil = new ReloadingImageUtil();
        }
        return imageUtil;
    }

    /**
     * Interface fields are implicitly public static final; the five type codes run from 1 to 5.
     */
    public interface RELOADING_TYPE {
        int TYPE_CLOTH = 1;
        int TYPE_HAIR = 2;
        int TYPE_FACE = 3;
        int TYPE_EARRING = 4;
        int TYPE_HEADWEAR = 5;
    }


    public void resetImg(boolean isBoy, ImageView ivBody, ImageView ivFace, ImageView ivHair, ImageView ivCloth, ImageView ivEarring, ImageView ivHeadwear, ImageView ivAccessory) {
        if (isBoy) {
            // Each view is null-checked separately, so callers can pass null for layers their
            // layout lacks.
            if (ivBody != null)
                ivBody.setImageResource(R.drawable.default_boy);
            if (ivHair != null)
                ivHair.setImageResource(R.drawable.default_hair_boy);
        } else {
            if (ivBody != null)
                ivBody.setImageResource(R.drawable.default_girl);
            if (ivHair != null)
                ivHair.setImageResource(R.drawable.default_hair_girl);
        }
        // The face and the remaining layers are set the same way whatever isBoy is.
        if (ivFace != null)
            ivFace.setImageResource(R.drawable.default_face);
        if (ivCloth != null)
            ivCloth.setImageResource(R.drawable.transparency_bg);
        if (ivEarring != null)
            ivEarring.setImageResource(R.drawable.transparency_bg);
        if (ivHeadwear != null)
            ivHeadwear.setImageResource(R.drawable.transparency_bg);
        if (ivAccessory != null)
            ivAccessory.setImageResource(R.drawable.transparency_bg);
    }
}

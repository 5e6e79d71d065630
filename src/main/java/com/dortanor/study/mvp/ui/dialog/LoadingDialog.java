/*
 * Shows a themed dialog whose layout holds a GIF view, with an optional image resource id that can
 * be set before or after the dialog builds its view.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dortanor.study.R;

import pl.droidsonroids.gif.GifImageView;

public class LoadingDialog extends Dialog {
    GifImageView gifView;
    int imageResId = 0;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    /**
     * 设置加载动画图片
     *
     * @param imageResId 图片资源ID
     */
    public void setLoadingImage(int imageResId) {
        // The id is kept so onCreate can apply it when the view doesn't exist yet; an id of zero
        // or below is stored but never shown.
        this.imageResId = imageResId;
        if (gifView != null && imageResId > 0) {
            gifView.setImageResource(imageResId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        // Only outside touches are blocked here; other cancelling is left at the Dialog's
        // defaults.
        setCanceledOnTouchOutside(false);

        gifView = findViewById(R.id.iv_loading);
        if (imageResId > 0) {
            gifView.setImageResource(imageResId);
        }
    }
}

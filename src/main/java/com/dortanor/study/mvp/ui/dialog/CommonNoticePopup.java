/*
 * Centered popup with a message, an optional cancel button and a confirm button. All three texts
 * are set in onCreate from the constructor values. Each button closes the popup first and then
 * calls the matching listener method, if a listener was given.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.dortanor.study.R;

/**
 * A message with a cancel and a confirm button. Either button closes the popup and then tells the
 * listener. A null cancel text hides the cancel button.
 */
public class CommonNoticePopup extends CenterPopupView {

    private String content;
    private String cancelText;
    private String confirmText;
    /**
     * May be null; the buttons then only close the popup.
     */
    private CommonNoticeListener listener;

    public CommonNoticePopup(@NonNull Context context, String content, String cancelText, String confirmText,
                             CommonNoticeListener listener) {
        super(context);
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_common_notice;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView contentView = findViewById(R.id.tv_content);
        TextView cancelView = findViewById(R.id.tv_cancel);
        TextView confirmView = findViewById(R.id.tv_confirm);
        contentView.setText(content);
        confirmView.setText(confirmText);
        // Only null hides cancel; an empty string leaves a blank button that still closes the
        // popup and calls onCancel.
        if (cancelText == null) {
            cancelView.setVisibility(View.GONE);
        } else {
            cancelView.setText(cancelText);
        }
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the listener, so anything the listener opens appears after
                // this popup has started closing.
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        confirmView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    public interface CommonNoticeListener {
        void onConfirm();

        void onCancel();
    }
}

/*
 * Passes null as the cancel text, so CommonNoticePopup hides its cancel button and only confirm
 * remains. Confirm closes the popup, then calls callBack.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * A message with one confirm button: CommonNoticePopup without the cancel button.
 */
public class CommonConfirmPopup extends CommonNoticePopup {

    public CommonConfirmPopup(@NonNull Context context, String content, String confirmText, CommonConfirmCallBack callBack) {
        super(context, content, null, confirmText, new CommonNoticeListener() {
            @Override
            public void onConfirm() {
                // callBack is called without a null check, so it must be given.
                callBack.onConfirm();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public interface CommonConfirmCallBack {
        void onConfirm();
    }
}

package com.dortanor.study.mvp.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Asks the user to turn on the app's notifications; confirming calls the listener, which opens
 * the settings.
 */
public class CenterPopup extends CommonNoticePopup {

    public CenterPopup(@NonNull Context context, OnConfirmListener listener) {
        super(context, "开启通知，及时收到学习提醒", "取消", "去开启", new CommonNoticeListener() {
            @Override
            public void onConfirm() {
                // listener is called without a null check, so it must not be null. Cancel does
                // nothing beyond the close CommonNoticePopup already does.
                listener.onConfirm();
            }

            @Override
            public void onCancel() {
            }
        });
    }
}

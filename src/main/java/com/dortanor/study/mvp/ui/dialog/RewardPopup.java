/*
 * Centered notice popup. On creation it records a flag in the "spUtils_Login_info" store and keeps
 * its OK button disabled through a three-second countdown. Outside-tap dismissal stays blocked
 * until the countdown ends.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.utils.SPUtils;

public class RewardPopup extends CenterPopupView {
    public RewardPopup(@NonNull Context context) {
        super(context);
    }

    private TextView okButton;

    @Override
    protected void onCreate() {
        super.onCreate();

        okButton = findViewById(R.id.tv_ok);

        // The flag is written when the popup is created, whether or not the user later confirms.
        SPUtils.getInstance("spUtils_Login_info").put("isShowIssueMsg", true);

        new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, truncated: 1999 ms shows as 1.
                long tempTime = millisUntilFinished / 1000;
                okButton.setText("确定(" + tempTime + ")");
                okButton.setEnabled(false);
                // Reset on every tick, and onFinish restores outside-tap dismissal.
                popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
            }

            @Override
            public void onFinish() {
                okButton.setEnabled(true);
                okButton.setText("确定");
                popupInfo.isDismissOnTouchOutside = Boolean.TRUE;
            }
        }.start();

        // Clicks are ignored while the button is disabled, so dismissing through it waits for
        // onFinish.
        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_reward_layout;
    }
}

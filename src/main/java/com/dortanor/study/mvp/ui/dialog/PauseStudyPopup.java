/*
 * The timer is created and started in onCreate with the seconds from the constructor, and is kept
 * in a field so the resume button and onDestroy can cancel it; onTick follows the text update,
 * while onClick and onFinish follow the dismiss.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.dortanor.study.R;

/**
 * Counts down the seconds of a pause, telling the callback of each second. The pause ends when the
 * time runs out (onFinish) or when the user resumes (onClick); either closes the popup.
 */
public class PauseStudyPopup extends CenterPopupView {

    private int seconds;
    private PauseStudyCallBack callBack;
    private CountDownTimer timer;

    public PauseStudyPopup(@NonNull Context context, int seconds, PauseStudyCallBack callBack) {
        super(context);
        this.seconds = seconds;
        this.callBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_pause_study;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView timeView = findViewById(R.id.tv_time);
        timeView.setText(format(seconds));
        // 1000L makes the product a long, so a large seconds value does not overflow int; ticks
        // come every second.
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the time left up to whole seconds, so 59,400 ms left shows 60 s as
                // "01:00" rather than 59 s.
                timeView.setText(format((int) ((millisUntilFinished + 999) / 1000)));
                callBack.onTick();
            }

            @Override
            public void onFinish() {
                dismiss();
                callBack.onFinish();
            }
        }.start();
        findViewById(R.id.tv_resume).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelled first so no further tick or finish reaches the callback after the user
                // resumes.
                timer.cancel();
                dismiss();
                callBack.onClick();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a countdown still running when the popup is destroyed; timer is null if onCreate
        // never ran.
        if (timer != null) {
            timer.cancel();
        }
    }

    /** For example 125 gives "02:05". */
    private static String format(int seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    public interface PauseStudyCallBack {
        void onTick();

        void onClick();

        void onFinish();
    }
}

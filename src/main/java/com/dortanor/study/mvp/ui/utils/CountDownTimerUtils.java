/*
 * Runs a resend countdown on a TextView once start() is called. Each tick disables clicks and
 * shows the remaining whole seconds followed by the resend text; finishing restores the retry text
 * and clickability.
 */
package com.dortanor.study.mvp.ui.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    /**
     *
     * @param textView 显示的TextView
     * @param millisInFuture 倒计时的时间
     * @param countDownInterval 间隔时间
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        long sss = millisUntilFinished / 1000;
        mTextView.setText(sss + "s后重发");
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        // Colors the seconds and the s red: three characters for 10 or more seconds, e.g. 45s, and
        // two below ten, e.g. 9s.
        spannableString.setSpan(span, 0, sss >= 10 ? 3 : 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

}

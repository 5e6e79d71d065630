/*
 * Shows one challenge result in a centered popup, taken from the response given to the
 * constructor: passed or failed, total study minutes and prize money. The OK button reports the
 * result's id through the presenter and then closes. The texts are filled once in onCreate, so the
 * response must be non-null when the popup is shown.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.response.ChallengeResultResponse;
import com.dortanor.study.mvp.presenter.ChallengePresenter;

/**
 * Last week's challenge result: passed or failed, the study time and the prize. Closing it tells
 * the server the result was seen.
 */
public class ChallengeResultPopup extends CenterPopupView {

    private ChallengePresenter presenter;
    private ChallengeResultResponse result;

    public ChallengeResultPopup(@NonNull Context context, ChallengePresenter presenter, ChallengeResultResponse result) {
        super(context);
        this.presenter = presenter;
        this.result = result;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_challenge_result;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // challenge_status 1 is a passed challenge.
        ((TextView) findViewById(R.id.tv_title)).setText(result.getChallenge_status() == 1 ? "挑战成功" : "挑战失败");
        ((TextView) findViewById(R.id.tv_time)).setText("累计学习" + result.getTotal_challenge_time() + "分钟");
        ((TextView) findViewById(R.id.tv_price)).setText("获得奖金" + result.getGet_challenge_price() + "元");
        findViewById(R.id.tv_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is reported only from this button; closing the popup any other way sends
                // nothing to the presenter.
                presenter.checkLastWeekChallenge(result.getId());
                dismiss();
            }
        });
    }
}

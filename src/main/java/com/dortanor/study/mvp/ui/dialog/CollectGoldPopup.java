/*
 * Shows the gold earned in an ad room, with two buttons. Collect only closes the popup. Double
 * plays a reward video; only when its onComplete fires does it ask the presenter to load the ad
 * room for this collection's log id, and then it closes. While the video plays, or if it never
 * completes, nothing is sent and the popup stays open.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dortanor.advertlib.listener.AdCallback;
import com.dortanor.advertlib.player.AdPlayer;
import com.lxj.xpopup.core.CenterPopupView;
import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.response.AdRoomGoladResponse;
import com.dortanor.study.mvp.presenter.MainPresenter;

/**
 * The gold collected in an ad room. "Collect" takes it as it is; "double" plays a reward video and,
 * once it has played, asks for the doubled gold of this collection (log_id).
 */
public class CollectGoldPopup extends CenterPopupView {

    /**
     * Kept to build the AdPlayer. The cast to Activity in the double handler throws
     * ClassCastException unless this context is an Activity.
     */
    private Context context;
    private MainPresenter presenter;
    private AdRoomGoladResponse data;

    public CollectGoldPopup(@NonNull Context context, MainPresenter presenter, AdRoomGoladResponse data) {
        super(context);
        this.context = context;
        this.presenter = presenter;
        this.data = data;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_collect_gold;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_gold)).setText("+" + data.getGold());
        findViewById(R.id.tv_collect).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_double).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new player. The popup is dismissed only from onComplete, so
                // leaving the video early keeps the popup open and sends no request.
                new AdPlayer((Activity) context).playRewardVideo(new AdCallback() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onComplete() {
                        // The request runs before dismiss, so it goes out even though the popup is
                        // already closing.
                        presenter.loadAdRoom(data.getLog_id());
                        dismiss();
                    }
                }, null);
            }
        });
    }
}

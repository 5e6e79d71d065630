/*
 * Shows an exit confirmation. The right button dismisses it, and the left one calls the callback's
 * onConfirm and leaves dismissal to the callback. For non-VIP users with the adStatus preference
 * on, a 300 by 150 banner is placed in exit_container.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.dortanor.advertlib.player.AdPlayer;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.utils.SPUtils;

public class ExitPopup extends BasePopupView {

    private Context context;
    private ViewGroup exitContainer;
    ExitListener callback;

    @Override
    protected int getPopupLayoutId() {
        return R.layout.popup_exit_layout;
    }

    public ExitPopup(@NonNull Context context, ExitListener callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        exitContainer = findViewById(R.id.exit_container);
        findViewById(R.id.tv_right).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ExitPopup.this.dismiss();
            }
        });
        // Confirm does not dismiss this popup itself; the callback decides what happens next.
        findViewById(R.id.tv_left).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (callback!=null) {
                    callback.onConfirm();
                }
            }
        });
        // The banner is requested only when both conditions hold: the user is not VIP and adStatus
        // is true.
        boolean adStatus= SPUtils.getInstance().getBoolean("adStatus",false);
        if (!AppDataStore.getInstance().isVip()&&adStatus) {
            try {
                // Casting the context to Activity and loading the banner can throw; either failure
                // is printed and the popup shows without an ad.
                new AdPlayer((Activity) context).showBanner(exitContainer, "YOUR_AD_SLOT_ID", 300, 150, null);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    public interface ExitListener {
        void onConfirm();
    }
}

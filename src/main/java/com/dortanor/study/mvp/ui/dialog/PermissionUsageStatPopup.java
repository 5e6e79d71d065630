/*
 * onCreate binds the layout's views through ButterKnife; onClick handles taps, opening the
 * usage-access settings screen and then telling the listener when the agree button is tapped, and
 * closing the popup for any view.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.lxj.xpopup.core.CenterPopupView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.dortanor.study.R;

/**
 * Asks for the usage-stats permission deep study mode needs. Agreeing opens the system's
 * usage-access settings and tells the listener; tapping outside the card closes the popup.
 */
public class PermissionUsageStatPopup extends CenterPopupView {

    Banner banner;
    CircleIndicator ci;
    TextView btnAgree;
    RelativeLayout rlLayout;

    /**
     * Kept to start the settings activity from onClick.
     */
    private Context context;
    private OnOpenListener listener;

    public PermissionUsageStatPopup(@NonNull Context context, OnOpenListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_permission_usage_stat_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.btn_Agree) {
            context.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
            listener.onOpen();
        }
        // Every tap ends here, agree or not, so the popup closes even when the settings screen
        // opened.
        dismiss();
    }

    public interface OnOpenListener {
        void onOpen();
    }
}

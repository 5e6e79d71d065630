/*
 * Confirmation popup for removing a linked QQ or WeChat login, which reports the chosen platform
 * key to a listener when the user confirms. The four-argument constructor picks the key from the
 * two ids, and onCreate uses that key both for the prompt text and for the callback. Cancel, a tap
 * on the outer layout or a touch outside all close it without calling the listener.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;

public class UnBindPopup extends BasePopupView {

    private TextView tvUnbind;
    private TextView tvCancel;
    private TextView tvName;
    private String platform = "";
    private Context context;
    private String weixinOpenId;
    private String qqOpenId;
    OnUnbindListener listener;

    public UnBindPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public interface OnUnbindListener {
        void onUnbind(String platform);
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.popup_unbind_layout;
    }

    /**
     * The QQ check runs last, so when both ids are non-empty the key becomes "qq". When neither id
     * is set, the key keeps its initial value and onCreate sets no prompt text.
     */
    public UnBindPopup(Context context, String qqId, String wxId, OnUnbindListener listener) {
        this(context);
        this.weixinOpenId = wxId;
        if (wxId != null && wxId.length() > 0) {
            platform = "weixin_mp";
        }

        this.qqOpenId = qqId;
        if (qqId != null && qqId.length() > 0) {
            platform = "qq";
        }

        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tvName = (TextView) findViewById(R.id.tv_name);
        tvUnbind = (TextView) findViewById(R.id.tv_unbind);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
        tvUnbind.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Passes whatever key the constructor chose, then closes even when no listener is
                // set.
                if (listener != null) {
                    listener.onUnbind(platform);
                }
                dismiss();
            }
        });
        popupInfo.isDismissOnTouchOutside = Boolean.TRUE;
        findViewById(R.id.rl_unbind_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        if ("weixin_mp".equals(platform)) {
            tvName.setText("是否解除微信绑定");
        } else {
            if ("qq".equals(platform)) {
                tvName.setText("是否解除QQ绑定");
            }
        }
    }
}

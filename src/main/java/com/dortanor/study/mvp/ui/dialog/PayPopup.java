/*
 * Each option row forwards its tap to the callback and leaves the popup open, so repeated taps
 * reach the callback again; only the close icon dismisses, and it does so before calling onClose.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.dortanor.study.R;

/**
 * Picks how to pay: Alipay, and where allowed WeChat and the wallet. The caller closes the popup
 * once the payment is done; closing it by hand calls onClose.
 */
public class PayPopup extends BottomPopupView {

    /**
     * Fixed at construction; onCreate reads them once to set the visibility of the WeChat and
     * wallet rows.
     */
    private boolean showWx;
    private boolean showWallet;
    private PayCallback callback;

    public PayPopup(@NonNull Context context, PayCallback callback) {
        // The short constructor shows every option.
        this(context, true, true, callback);
    }

    public PayPopup(@NonNull Context context, boolean showWx, boolean showWallet, PayCallback callback) {
        super(context);
        this.showWx = showWx;
        this.showWallet = showWallet;
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_pay;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        View walletView = findViewById(R.id.ll_wallet);
        View wxView = findViewById(R.id.ll_wx);
        // Hidden rows are GONE, so they take no space and cannot be tapped; this code never hides
        // the Alipay row.
        walletView.setVisibility(showWallet ? View.VISIBLE : View.GONE);
        wxView.setVisibility(showWx ? View.VISIBLE : View.GONE);
        walletView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onWallet();
            }
        });
        wxView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onWxPay();
            }
        });
        findViewById(R.id.ll_alipay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onAliPay();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before onClose, so the callback runs with the popup already closing.
                dismiss();
                callback.onClose();
            }
        });
    }

    public interface PayCallback {
        void onAliPay();

        void onWxPay();

        void onWallet();

        void onClose();
    }
}

/*
 * Looks up the seven views RewardPayPopup needs in the source view and assigns them to its fields,
 * and unbind() sets those fields back to null. No listeners are attached here, because
 * RewardPayPopup sets its own in initListeners. That leaves no view references to release.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortanor.study.R;

public class RewardPayPopup_ViewBinding implements Unbinder {
    private RewardPayPopup target;

    @UiThread
    public RewardPayPopup_ViewBinding(RewardPayPopup target) {
        // The popup serves as both the target and the search root.
        this(target, target);
    }

    @UiThread
    public RewardPayPopup_ViewBinding(RewardPayPopup target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class.
        target.tvSubtract = Utils.findRequiredViewAsType(source, R.id.tv_subtract, "field 'tvSubtract'", TextView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.rdAlipay = Utils.findRequiredViewAsType(source, R.id.rd_Alipay, "field 'rdAlipay'", RadioButton.class);
        target.rdWxPay = Utils.findRequiredViewAsType(source, R.id.rd_wxPay, "field 'rdWxPay'", RadioButton.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RewardPayPopup target = this.target;
        // A second unbind() throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSubtract = null;
        target.etMoney = null;
        target.tvAdd = null;
        target.rdAlipay = null;
        target.rdWxPay = null;
        target.tvCancel = null;
        target.tvPay = null;
    }
}

/*
 * Centered popup where the user sets a reward amount and a payment method, then either cancels or
 * pays. onCreate binds the views, seeds the amount with "1.0" and installs CashierInputFilter on
 * the field. Only then does it attach the listeners, since they need the bound fields. The radio
 * listeners keep isAlipay in step with the choice, and the +/- buttons rewrite the amount text.
 * The pay button validates the amount before handing isAlipay and the amount to PayCallback.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.utils.CashierInputFilter;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.utils.ToastUtils;

public class RewardPayPopup extends CenterPopupView {

    /**
     * May be null, and every use checks it. Without a callback, cancel still dismisses and pay
     * only validates.
     */
    private PayCallback callback;
    @BindView(R.id.tv_subtract)
    TextView tvSubtract;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rd_Alipay)
    RadioButton rdAlipay;
    @BindView(R.id.rd_wxPay)
    RadioButton rdWxPay;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Read only when pay is tapped. It starts true and changes only through the two radio
     * listeners.
     */
    private boolean isAlipay = true;


    public RewardPayPopup(@NonNull Context context, PayCallback callback) {
        super(context);
        this.callback = callback;
    }

    private void initListeners() {
        rdAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking events are ignored, so the flag follows whichever button was checked
                // last.
                if (isChecked) {
                    isAlipay = true;
                }
            }
        });

        rdWxPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isAlipay = false;
                }
            }
        });

        tvCancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // onDismiss is reported only from this button, not from other ways the popup
                // closes.
                if (callback != null) {
                    callback.onDismiss();
                }
                dismiss();
            }
        });

        tvPay.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String moneyStr = etMoney.getText().toString().trim();
                if (moneyStr == null || moneyStr.isEmpty()) {
                    ToastUtils.showToast("请输入悬赏金额");
                    return;
                }

                // Like the +/- handlers, this parse catches NumberFormatException.
                double amount;
                try {
                    amount = Double.parseDouble(moneyStr);
                } catch (NumberFormatException e) {
                    ToastUtils.showToast("请输入悬赏金额");
                    return;
                }
                // Example: "0.00" parses to 0.0 and is rejected here, while "0.01" passes.
                if (amount <= 0)//判断金额大小
                {
                    ToastUtils.showToast("悬赏金额不能为0");
                    return;
                }
                // The popup stays open after paying; closing it is left to the caller.
                if (callback != null) {
                    callback.onPay(isAlipay, amount);
                }

            }
        });

        tvSubtract.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                try {
                    double amount = Double.parseDouble(etMoney.getText().toString().trim());
                    // The amount never drops to zero or below. "1.0" gives 0.0, so the text is
                    // rewritten as "1.0", while "1.5" becomes "0.5".
                    if (amount - 1 <= 0)//判断金额大小
                    {
                        etMoney.setText(amount + "");
                        etMoney.setSelection((amount + "").length());
                        return;
                    }
                    // The text is rewritten from the double, so "3" becomes "2.0", and the cursor
                    // moves to the end.
                    etMoney.setText((amount - 1) + "");
                    etMoney.setSelection(((amount - 1) + "").length());
                } catch (NumberFormatException e) {
                    // Non-numeric or empty text leaves the field unchanged.
                    e.printStackTrace();
                }

            }
        });

        tvAdd.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                try {
                    double amount = Double.parseDouble(etMoney.getText().toString().trim());

                    // There is no upper bound here: "2.5" becomes "3.5", and the input filter
                    // still sees the new text.
                    String amountStr = (amount + 1) + "";
                    etMoney.setText(amountStr);
                    etMoney.setSelection(amountStr.length());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Set before the filter is installed, so this starting text is not passed through it.
        etMoney.setText("1.0");
        InputFilter[] filters = {
                new CashierInputFilter()
        };
        etMoney.setFilters(filters);

        initListeners();
    }


    @Override
    protected int getMaxWidth() {
        // Lets the popup span the whole window width.
        return XPopupUtils.getWindowWidth(getContext());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_reward_pay_layout;
    }


    public interface PayCallback {
        void onPay(boolean isAlipay, double amount);

        void onDismiss();
    }

}

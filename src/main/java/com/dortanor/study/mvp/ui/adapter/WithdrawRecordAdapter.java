/*
 * Binds WithdrawRecordBean items from BaseListAdapter's list into item_withdraw_record rows. Each
 * row gets a fixed label chosen by payment key, a formatted date and a two-decimal amount, and no
 * click handling is attached.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.WithdrawRecordBean;
import com.dortanor.study.mvp.ui.utils.DateUtils;

import java.text.DecimalFormat;

/**
 * Withdrawals: where to, when, and the amount.
 */
public class WithdrawRecordAdapter extends BaseListAdapter<WithdrawRecordAdapter.RecordViewHolder, WithdrawRecordBean> {

    private Context context;

    public WithdrawRecordAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_withdraw_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
        // Any payment other than exactly "WeixinPay", null included, gets the Alipay label, and
        // calling equals on the literal keeps a null key from throwing. Multiplying by the long
        // literal keeps the millisecond product in long arithmetic.
        WithdrawRecordBean bean = getData().get(position);
        // The payment keys are those WithdrawModel sends.
        holder.nameView.setText("WeixinPay".equals(bean.getPayment()) ? "提现到微信" : "提现到支付宝");
        // create_time is in seconds.
        holder.timeView.setText(DateUtils.longToDateStr(bean.getCreate_time() * 1000L, "yyyy-MM-dd HH:mm"));
        // The pattern always keeps two decimals and at least one integer digit: 12.5 becomes
        // "12.50元" and 0.5 becomes "0.50元". A new formatter is built on every bind.
        holder.amountView.setText(new DecimalFormat("#0.00").format(bean.getAmount()) + "元");
    }

    static class RecordViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView timeView;
        TextView amountView;

        RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            timeView = itemView.findViewById(R.id.tv_time);
            amountView = itemView.findViewById(R.id.tv_amount);
        }
    }
}

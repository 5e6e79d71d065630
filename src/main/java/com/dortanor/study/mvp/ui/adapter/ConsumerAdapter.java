/*
 * Binds one row per gold or diamond record, showing the name, the formatted creation time and an
 * amount picked by log_type. The amount text is the chosen string followed directly by
 * currency_info.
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
import com.dortanor.study.mvp.model.entity.ConsumerBean;

/**
 * Gold and diamond records: what, when, and the amount in or out with its currency.
 */
public class ConsumerAdapter extends BaseListAdapter<ConsumerAdapter.ConsumerViewHolder, ConsumerBean> {

    private Context context;

    public ConsumerAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ConsumerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the constructor's context and attachToRoot false, so RecyclerView adds the
        // row itself.
        return new ConsumerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_consumer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ConsumerViewHolder holder, int position) {
        ConsumerBean bean = getData().get(position);
        holder.nameView.setText(bean.getConsumer_name());
        holder.timeView.setText(bean.getCreate_time_format());
        // log_type 1 is money in, anything else money out.
        String amount = bean.getLog_type() == 1 ? bean.getAccount_in() : bean.getAccount_out();
        // No separator or sign is added, so account_in 10 with currency_info X shows as 10X. A
        // null amount string shows as null.
        holder.amountView.setText(amount + bean.getCurrency_info());
    }

    static class ConsumerViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView timeView;
        TextView amountView;

        ConsumerViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            timeView = itemView.findViewById(R.id.tv_time);
            amountView = itemView.findViewById(R.id.tv_amount);
        }
    }
}

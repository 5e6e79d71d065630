/*
 * Binds diamond packs with their name, description and price, and hands the tapped pack's whole
 * bean to an optional listener. The listener is set separately from construction, so taps before
 * setListener do nothing.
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
import com.dortanor.study.mvp.model.entity.DiamondBean;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;

/**
 * Diamond packs for sale; tapping one hands it to the listener.
 */
public class DiamondAdapter extends BaseListAdapter<DiamondAdapter.DiamondViewHolder, DiamondBean> {

    private Context context;
    private DiamondClickListener listener;

    public DiamondAdapter(Context context) {
        this.context = context;
    }

    public void setListener(DiamondClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public DiamondViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new DiamondViewHolder(LayoutInflater.from(context).inflate(R.layout.item_diamond, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DiamondViewHolder holder, int position) {
        DiamondBean bean = getData().get(position);
        holder.nameView.setText(bean.getGoods_name());
        holder.descView.setText(bean.getDesc());
        // 元 is appended to the price with no formatting, so a goods_price of 6 shows as 6元.
        holder.priceView.setText(bean.getGoods_price() + "元");
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The bean is captured at bind time. A recycled row gets a new listener holding
                // its new bean on its next bind.
                if (listener != null) {
                    listener.onDiamondClick(bean);
                }
            }
        });
    }

    public interface DiamondClickListener {
        void onDiamondClick(DiamondBean bean);
    }

    static class DiamondViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView descView;
        TextView priceView;

        DiamondViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            descView = itemView.findViewById(R.id.tv_desc);
            priceView = itemView.findViewById(R.id.tv_price);
        }
    }
}

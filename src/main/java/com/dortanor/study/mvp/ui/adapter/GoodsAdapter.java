/*
 * Binds store goods from BaseListAdapter's list into inflated rows. Each row shows the name and
 * image, then either an owned label or the prices allowed for that item, with a VIP discount read
 * from AppDataStore at bind time. Taps go through OnMultiClickListener to an optional listener set
 * by setOnGoodsClickListener.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.mvp.model.entity.GoodsBean;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;

/**
 * White-noise goods in StoreAdapter's goods cell: icon, name and the gold and diamond prices (80 %
 * for VIPs), or "已拥有" once owned.
 */
public class GoodsAdapter extends BaseListAdapter<RecyclerView.ViewHolder, GoodsBean> {

    private Context context;
    /**
     * May stay null, in which case taps are ignored.
     */
    private OnItemClickListener listener;

    public GoodsAdapter(Context context) {
        this.context = context;
    }

    public void setOnGoodsClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_store_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
        GoodsBean goods = getData().get(position);
        viewHolder.nameText.setText(goods.getGoods_name());
        Glide.with(context).load(goods.getImg_url_full()).placeholder(R.drawable.pauser).into(viewHolder.icon);
        // Owned goods reuse the gold text view for the label and hide the diamond price.
        if (goods.getIs_own() == 1) {
            viewHolder.goldText.setText("已拥有");
            viewHolder.goldText.setVisibility(View.VISIBLE);
            viewHolder.diamondText.setVisibility(View.GONE);
        } else {
            // The VIP state is read on every bind, so a change shows only on rows bound
            // afterwards.
            double rate = AppDataStore.getInstance().isVip() ? 0.8 : 1;
            // Math.round gives a long, which is appended to an empty string to get text. For
            // example, a gold price of 99 for a VIP is 79.2, shown as 79, and 150 becomes 120.
            viewHolder.goldText.setText(Math.round(goods.getGold() * rate) + "");
            viewHolder.diamondText.setText(Math.round(goods.getDiamond() * rate) + "");
            // Each price shows only when its use flag is 1, so an unowned item with both flags off
            // shows no price.
            viewHolder.goldText.setVisibility(goods.getUse_gold() == 1 ? View.VISIBLE : View.GONE);
            viewHolder.diamondText.setVisibility(goods.getUse_diamond() == 1 ? View.VISIBLE : View.GONE);
        }
        viewHolder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (listener != null) {
                    // position is the one captured at this bind.
                    listener.onItemClick(goods, position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(GoodsBean data, int position);
    }

    private static class GoodsViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView nameText, goldText, diamondText;

        GoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_commodity);
            nameText = itemView.findViewById(R.id.tv_commodity_name);
            goldText = itemView.findViewById(R.id.tv_num);
            diamondText = itemView.findViewById(R.id.tv_diamond);
        }
    }
}

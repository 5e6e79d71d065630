/*
 * Shows VIP price options as cards with a single selection. The selection is kept in a list that
 * is always rebuilt before it is filled, so it holds at most one option. setItems selects the
 * first option by default, and getSelectedItem returns it or null. On bind, a row is styled as
 * selected when the selection contains its option, which relies on VipPayTypeBean.equals. A tap
 * replaces the selection and redraws every row.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.VipPayTypeBean;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

public class VipPriceAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<VipPayTypeBean> items = new ArrayList<>();
    /**
     * Always replaced by a new list before one element is added, so its size is 0 or 1.
     */
    private List<VipPayTypeBean> selectedItems = new ArrayList<>();

    public VipPriceAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public VipPayTypeBean getSelectedItem() {
        if (selectedItems.size() > 0){
           return selectedItems.get(0);
        }
        return null;
    }

    /**
     * Stores the list by reference; a non-empty list preselects its first option.
     */
    public void setItems(List<VipPayTypeBean> items) {
        this.items = items;
        if (items.size() > 0) {
            selectItem(0);
        }
    }

    /**
     * Clears the selection, then selects the option at index if it exists: with 3 items, index 1
     * picks the second option and index 3 leaves nothing selected; the index must not be negative.
     */
    public void selectItem(int index) {
        selectedItems = new ArrayList<>();
        if (items.size() == 0 || items.size() <= index)
            return;
        selectedItems.add(items.get(index));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final PriceViewHolder viewHolder = (PriceViewHolder) holder;
        try {
            final VipPayTypeBean payType = items.get(position);
            // Selected rows get the highlighted background and text colors; the others get one
            // shared grey text color.
            if (selectedItems.contains(payType)) {
                updateItemStyle(viewHolder, R.drawable.layer_list_s_r10, R.color.color_968163, R.color.color_93754C);
            } else {
                updateItemStyle(viewHolder, R.drawable.layer_list_n_r10, R.color.color_5F5F5F, R.color.color_5F5F5F);
            }
            viewHolder.typeView.setText(payType.getName());
            viewHolder.priceView.setText(payType.getPrice());
            try {
                // The original price is shown only when it parses to a number above zero;
                // INVISIBLE keeps its space in the layout. A value that doesn't parse is printed
                // and leaves the visibility set by this holder's last bind.
                double price = Double.parseDouble(payType.getOriginal_price());
                if (price > 0) {
                    viewHolder.originalPriceView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.originalPriceView.setVisibility(View.INVISIBLE);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The text is set whether or not the view is visible; the strike-through flag draws it
            // as a crossed-out old price.
            viewHolder.originalPriceView.setText("¥ " + payType.getOriginal_price());
            viewHolder.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.itemView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Restyles this row at once, then rebinds all rows so that the previously
                    // selected card returns to the normal style.
                    selectedItems = new ArrayList<>();
                    selectedItems.add(payType);
                    updateItemStyle(viewHolder, R.drawable.layer_list_s_r10, R.color.color_968163, R.color.color_93754C);
                    notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the price card background, the type name color, and one shared color for the price and
     * its currency symbol, all from resource ids.
     */
    private void updateItemStyle(PriceViewHolder holder, int drawable, int typeColor, int priceColor) {
        holder.priceLayout.setBackground(context.getResources().getDrawable(drawable));
        holder.typeView.setTextColor(context.getResources().getColor(typeColor));
        holder.priceView.setTextColor(context.getResources().getColor(priceColor));
        holder.symbolView.setTextColor(context.getResources().getColor(priceColor));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_vip_price, parent, false);
        return new PriceViewHolder(view);
    }

    private class PriceViewHolder extends RecyclerView.ViewHolder {
        private TextView typeView, priceView, originalPriceView, symbolView;
        private LinearLayout priceLayout;

        public PriceViewHolder(@NonNull View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.tv_type);
            priceView = itemView.findViewById(R.id.tv_price);
            originalPriceView = itemView.findViewById(R.id.tv_original_price);
            symbolView = itemView.findViewById(R.id.tv_symbol);
            priceLayout = itemView.findViewById(R.id.ll_price);
        }
    }
}

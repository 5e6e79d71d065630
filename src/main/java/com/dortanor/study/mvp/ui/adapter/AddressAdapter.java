/*
 * Shows one city name per entry of the list handed to the constructor and reports a tapped entry
 * to an optional listener. The adapter keeps that list itself rather than a copy, so the caller
 * changes it in place and then notifies. getItemCount and onBindViewHolder read the list directly,
 * so a null list throws.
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
import com.dortanor.study.mvp.model.entity.CityHistoryBean;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;

import java.util.List;

/**
 * Names of the cities studied in. Keeps the caller's list itself, so the caller refills it and
 * calls notifyDataSetChanged.
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {

    private Context context;
    private List<CityHistoryBean> list;
    private AddressClickListener listener;

    public AddressAdapter(Context context, List<CityHistoryBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setAddressClickListener(AddressClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressViewHolder(LayoutInflater.from(context).inflate(R.layout.item_city_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        // The bean is captured when the row is bound, so a tap reports the entry shown at that
        // time. A recycled row gets a new listener with its new bean.
        CityHistoryBean bean = list.get(position);
        holder.nameView.setText(bean.getCity_name());
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // With no listener set, taps do nothing.
                if (listener != null) {
                    listener.onAddressClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface AddressClickListener {
        void onAddressClick(CityHistoryBean bean);
    }

    static class AddressViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        AddressViewHolder(@NonNull View itemView) {
            super(itemView);
            // The name view is looked up once per holder, so each bind only sets text.
            nameView = itemView.findViewById(R.id.item_city_name);
        }
    }
}

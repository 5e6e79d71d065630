/*
 * Shows a row of city tabs and tracks which one is selected. setData replaces the list and redraws
 * it. A tap reports the city to the listener, makes it the only selected city and redraws every
 * tab, so the chosen tab turns bold white and the rest plain in the white40 colour.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.BaseBean;
import com.dortanor.study.mvp.model.entity.CityBean;

import java.util.ArrayList;
import java.util.List;

public class CityTabAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CityBean> data=new ArrayList<>();
    /**
     * Holds at most one city. A list is kept so bind can test membership with contains, which
     * relies on CityBean's equals.
     */
    private List<CityBean> selectedCities=new ArrayList<>();
    private OnCitySelectedListener listener;

    public CityTabAdapter(Context context) {
        this.context=context;
    }

    public void setData(List<CityBean> data) {
        // The caller's list is stored by reference, so later changes the caller makes to it show
        // up on the next bind.
        this.data=data;
        notifyDataSetChanged();
    }

    public void setListener(OnCitySelectedListener listener) {
        this.listener=listener;
    }

    /**
     * Replaces any earlier choice rather than adding to it, and does not redraw by itself. The
     * click handler calls notifyDataSetChanged after it.
     */
    public void selectCity(CityBean CityBean) {
        selectedCities=new ArrayList<>();
        selectedCities.add(CityBean);
    }

    public List<CityBean> getData() {
        return this.data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CityViewHolder(LayoutInflater.from(context).inflate(R.layout.item_city_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CityViewHolder viewHolder = (CityViewHolder) holder;
        CityBean city = data.get(position);
        if (city != null) {
            viewHolder.nameView.setText(city.getCity_name());
            if (selectedCities.contains(city)) {
                viewHolder.nameView.setTypeface(Typeface.DEFAULT_BOLD);
                viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                viewHolder.nameView.setTypeface(Typeface.DEFAULT);
                viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.white40));
            }
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener hears about the city before the selection changes. The CityBean is
                // passed as the interface's BaseBean parameter type.
                if (listener != null) listener.onCitySelected(city);
                selectCity(city);
                // Redraws all rows, because the previously selected tab must lose its bold style
                // as well.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public CityViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_city_name);
        }
    }

    /**
     * Callback for tab taps. It receives the tapped CityBean typed as BaseBean.
     */
    public static interface OnCitySelectedListener {
        public void onCitySelected(BaseBean baseBean);
    }
}

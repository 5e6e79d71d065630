/*
 * Lists StreetBean rows showing occupancy, region name and region type, and reports row taps
 * through the optional OnStreetClickListener. setStreets swaps in the caller's list and redraws
 * every row, so the adapter shows whichever list was last passed in.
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
import com.dortanor.study.mvp.model.entity.StreetBean;

import java.util.ArrayList;
import java.util.List;

public class StreetAdapter extends RecyclerView.Adapter {

    private List<StreetBean> streets = new ArrayList<>();
    private Context context;
    /**
     * Keeps the list by reference and redraws every row, since no per-item change is computed.
     */
    public void setStreets(List<StreetBean> streets) {
        this.streets = streets;
        notifyDataSetChanged();
    }

    public void setListener(OnStreetClickListener listener) {
        this.listener = listener;
    }

    private OnStreetClickListener listener;

    public StreetAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return streets.size();
    }


    public  interface OnStreetClickListener{
        void onStreetClick(StreetBean street);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int p) {


        StreetAdapter.StreetViewHolder streetHolder = (StreetAdapter.StreetViewHolder) holder;

        final StreetBean street = streets.get(p);

        // A null bean leaves the row's texts as they were from its previous binding. The click
        // listener is still set and would pass null to onStreetClick.
        if(street != null){
            // Formats the street_item_num resource with the people count and then the maximum
            // count, so values 3 and 10 fill its format arguments in that order.
            streetHolder.numText.setText(context.getResources().getString(R.string.street_item_num,street.getPeople_number(),street.getMax_number()));
            streetHolder.nameText.setText(street.getRegion_name());
            streetHolder.typeText.setText(street.getRegion_type_name());
        }


        // Replaced on every bind, so a recycled row reports its current bean.
        streetHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onStreetClick(street);
                }
            }
        });


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against the parent without attaching, because RecyclerView attaches rows
        // itself.
        return new StreetAdapter.StreetViewHolder(LayoutInflater.from(context).inflate(R.layout.item_street_city_layout,parent,false));
    }

    public static class StreetViewHolder extends RecyclerView.ViewHolder {

        TextView numText;
        TextView nameText;
        TextView typeText;

        public StreetViewHolder(@NonNull View itemView) {
            super(itemView);

            numText = itemView.findViewById(R.id.item_num);
            nameText = itemView.findViewById(R.id.item_name);
            typeText = itemView.findViewById(R.id.item_type);
        }
    }
}

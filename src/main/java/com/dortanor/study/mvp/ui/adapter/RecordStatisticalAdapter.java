/*
 * Lists per-target study statistics, each row showing a coloured circle, a name, a percentage and
 * a study time text taken as given from the response. The circle colour for row i is entry i of
 * the colour list from AppDataStore, so rows and colours are matched by position. setRecords swaps
 * in the caller's list and redraws all rows.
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
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.mvp.model.entity.response.RecordStatisticalResponse;
import com.dortanor.study.mvp.ui.widget.CircleView;

import java.util.ArrayList;
import java.util.List;

public class RecordStatisticalAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * Starts empty, so no rows show until setRecords is called. After that, this field holds the
     * caller's list itself, not a copy.
     */
    private List<RecordStatisticalResponse.Listbean> records = new ArrayList<>();
    public RecordStatisticalAdapter(Context context){
        this.context = context;
    }

    public void setRecords(List<RecordStatisticalResponse.Listbean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        try {
            RecordStatisticalResponse.Listbean recordBean = records.get(i);
            StatisticalViewHolder holder = (StatisticalViewHolder)viewHolder;
            // If the colour list has fewer entries than there are records, get(i) throws for the
            // extra rows. The catch then skips the text updates that follow, so those rows keep
            // whatever their recycled holder last showed.
            holder.circleView.setColor((Integer) AppDataStore.getInstance().getColors(context).get(i));
            holder.nameView.setText(recordBean.getName());
            holder.proportionView.setText(recordBean.getPercent());
            holder.timeView.setText(recordBean.getStudy_time_text());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_target_record,viewGroup,false);
        return new StatisticalViewHolder(itemView);
    }

    class StatisticalViewHolder extends RecyclerView.ViewHolder{

        private TextView nameView,proportionView,timeView;
        private CircleView circleView;
        public StatisticalViewHolder(@NonNull View itemView){
            super(itemView);
            circleView = itemView.findViewById(R.id.circleView);
            nameView = itemView.findViewById(R.id.tv_name);
            proportionView = itemView.findViewById(R.id.tv_proportion);
            timeView = itemView.findViewById(R.id.tv_time);
        }

    }
}

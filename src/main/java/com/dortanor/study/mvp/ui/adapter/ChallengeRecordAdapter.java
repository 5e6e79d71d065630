/*
 * Renders daily challenge records as rows, each showing a month-day date and a study status text.
 * onBindViewHolder picks the text from the record's study status first, then its revive flag, then
 * the server-formatted study time, and picks the colour from the status and the study time.
 * setRecords swaps in the whole list and redraws every row, and getData returns that same list.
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
import com.dortanor.study.mvp.model.entity.ChallengeRecordBean;
import com.dortanor.study.mvp.ui.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ChallengeRecordAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 before setRecords is called. setRecords replaces
     * this reference with the caller's list instead of copying it.
     */
    private List<ChallengeRecordBean> records = new ArrayList<>();
    public ChallengeRecordAdapter(Context context){
        this.context = context;
    }
    public void setRecords(List<ChallengeRecordBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    public List<ChallengeRecordBean> getData(){
        return records;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        try {
            ChallengeViewHolder holder = (ChallengeViewHolder)viewHolder;
            ChallengeRecordBean bean = records.get(i);
            String prefix = "学习";
            // The default text is the literal prefix plus the formatted study time. The branches
            // below overwrite it for days with no study or for revived days.
            holder.timeView.setText(prefix+bean.getStudy_time_text());
            if(bean.getStudy_status() == 0){
                holder.timeView.setText("未学习");
                holder.timeView.setTextColor(context.getResources().getColor(R.color.color_FD9964));
            }else {
                if(bean.getIs_relive() == 1){
                    holder.timeView.setText("已复活");
                }
                // The colour depends only on study_time, revived days included: 120 or more gets
                // color_968163, so 150 gets that colour and 90 gets color_FD9964.
                if(bean.getStudy_time()>=120){
                    holder.timeView.setTextColor(context.getResources().getColor(R.color.color_968163));
                }else {
                    holder.timeView.setTextColor(context.getResources().getColor(R.color.color_FD9964));
                }
            }
            // study_day is in seconds, so it is scaled by 1000L to milliseconds. The long literal
            // makes the product a long, so large values cannot overflow an int.
            holder.dateView.setText(DateUtils.longToDateStr(bean.getStudy_day()*1000L,"MM-dd"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_challenge_record,viewGroup,false);
        return new ChallengeViewHolder(view);
    }

    class ChallengeViewHolder extends RecyclerView.ViewHolder{

        private TextView dateView,timeView;

        public ChallengeViewHolder(@NonNull View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_date);
            timeView = itemView.findViewById(R.id.tv_time);
        }
    }

}

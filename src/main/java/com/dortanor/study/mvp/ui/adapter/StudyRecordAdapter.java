/*
 * Shows StudyRecordBean entries in a RecyclerView, one item_study_record row each. A row holds the
 * ticket name, the end time, an optional description, and a sentence built from the region, room
 * and study time. The region and room names in that sentence are coloured color_F7B564 by spans
 * whose bounds come from the lengths of the fixed text around them. Taps on the operation icon
 * report the record's study order id and its bind position to the listener set by setListener.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.StudyRecordBean;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;

public class StudyRecordAdapter extends BaseListAdapter<RecyclerView.ViewHolder, StudyRecordBean> {

    private Context context;
    private StudyRecordClickListener listener;

    public StudyRecordAdapter(Context context) {
        this.context = context;
    }

    public void setListener(StudyRecordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        StudyRecordViewHolder viewHolder = (StudyRecordViewHolder) holder;
        final StudyRecordBean record = getData().get(position);
        // A null or whitespace-only description removes both the summary label and the content,
        // leaving no blank gap; otherwise both are shown.
        if (record.getDesc() == null || record.getDesc().trim().length() <= 0) {
            viewHolder.summaryView.setVisibility(View.GONE);
            viewHolder.contentView.setVisibility(View.GONE);
        } else {
            viewHolder.contentView.setVisibility(View.VISIBLE);
            viewHolder.contentView.setText(record.getDesc());
            viewHolder.summaryView.setVisibility(View.VISIBLE);
        }
        viewHolder.typeView.setText(record.getTicket_name());
        viewHolder.timeView.setText(record.getEnd_time_text());
        String cityName = record.getRegion_name();
        String placeName = record.getRoom_name();
        // Both names are joined into the sentence and their lengths bound the spans below, so each
        // must be non-null.
        String content = "在 " + cityName + " 的" + placeName + "完成一次 " + record.getStudy_time_text() + " 的学习打卡";
        SpannableString spannable = new SpannableString(content);
        // The city starts after the two-character prefix, at index 2; e.g. a 4-character city
        // spans 2 to 6.
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_F7B564)), 2, cityName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The room starts after the city and two more characters, at city length + 4. For example,
        // a 4-character city and a 3-character room give 8 to 11. Changing the fixed text means
        // changing these offsets too.
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_F7B564)), cityName.length() + 4, cityName.length() + 4 + placeName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.titleView.setText(spannable);
        // Set on every bind, so a recycled row reports the record and position it was last bound
        // to.
        viewHolder.operationImage.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (listener != null) {
                    // Exceptions thrown by the listener are caught and printed, so they do not
                    // leave the click handler.
                    try {
                        listener.onOperationClick(record.getStudy_order_id(), position);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StudyRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_study_record, parent, false));
    }

    public interface StudyRecordClickListener {
        void onOperationClick(int orderId, int position);
    }

    public class StudyRecordViewHolder extends RecyclerView.ViewHolder {
        TextView timeView;
        TextView typeView;
        TextView titleView;
        TextView contentView;
        TextView summaryView;
        ImageView operationImage;

        public StudyRecordViewHolder(@NonNull View view) {
            super(view);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            typeView = (TextView) view.findViewById(R.id.tv_study_type);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            contentView = (TextView) view.findViewById(R.id.tv_content);
            summaryView = (TextView) view.findViewById(R.id.tv_summarize);
            operationImage = (ImageView) view.findViewById(R.id.iv_operation);
        }
    }
}

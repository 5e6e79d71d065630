/*
 * Binds NewsBean items from BaseListAdapter's list into item_news_layout rows, inflated with the
 * context given at construction. Each row gets three text fields copied in, and no click handling
 * is attached.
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
import com.dortanor.study.mvp.model.entity.NewsBean;

/**
 * Cheer messages, in the rows of the announcements: who (the title), when, and the message.
 */
public class NewsLikeAdapter extends BaseListAdapter<NewsLikeAdapter.NewsViewHolder, NewsBean> {

    private Context context;

    public NewsLikeAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the RecyclerView add the view itself
        // while still applying the parent's layout params.
        return new NewsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
        // Each bind overwrites all three texts, so a recycled row never keeps another item's text.
        NewsBean bean = getData().get(position);
        holder.titleView.setText(bean.getTitle());
        // The date is the bean's friendly to-user time string, shown as given with no local
        // formatting.
        holder.dateView.setText(bean.getTo_user_time_friendly());
        holder.contentView.setText(bean.getContent());
    }

    static class NewsViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView dateView;
        TextView contentView;

        NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_news_title);
            dateView = itemView.findViewById(R.id.tv_news_date);
            contentView = itemView.findViewById(R.id.tv_news_content);
        }
    }
}

package com.dortanor.study.mvp.ui.adapter.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.R;

/**
 * The advert row of a feed: the ad's container and the divider shown once the ad is loaded.
 */
public class AdViewHolder extends RecyclerView.ViewHolder {
    /**
     * adContainer takes the ad's view. tvLine is a plain View, so any view with id tv_line can
     * serve as the divider.
     */
    public ViewGroup adContainer;
    public View tvLine;

    public AdViewHolder(@NonNull View itemView) {
        super(itemView);
        adContainer = itemView.findViewById(R.id.fl_ad_container);
        tvLine = itemView.findViewById(R.id.tv_line);
    }
}

package com.dortanor.study.mvp.ui.adapter.feed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dortanor.study.R;

/**
 * A moment row with the follow button and the reward label.
 */
public class AttentionViewHolder extends PicFeedViewHolder {
    /**
     * DynamicAdapter finds rows by this type to hide attentionText and, unless comments are on,
     * commentLayout.
     */
    public TextView attentionText;
    public TextView awardText;

    public AttentionViewHolder(@NonNull View itemView) {
        super(itemView);
        attentionText = itemView.findViewById(R.id.tv_attention);
        awardText = itemView.findViewById(R.id.tv_award);
    }
}

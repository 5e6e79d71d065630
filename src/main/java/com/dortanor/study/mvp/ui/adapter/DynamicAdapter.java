/*
 * Adapts DynamicAdapter3's moment feed for a personal page. A three-method listener is wrapped
 * into the base class's DynamicActionListener, and each bind lets the base class fill the row
 * first, then hides controls on moment rows. Taps on the comment button and on the comment list
 * both reach onCommentClick, while avatar, reward and follow taps are dropped. setShowComments
 * only changes a flag, so rows already on screen keep their state until they are bound again.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.mvp.model.entity.DynamicItemBean;
import com.dortanor.study.mvp.ui.adapter.feed.AttentionViewHolder;

/**
 * The moment feed of a personal page: DynamicAdapter3's rows without the follow button, with the
 * newest comments shown only after setShowComments(true).
 */
public class DynamicAdapter extends DynamicAdapter3 {

    /**
     * False by default, so the comment previews stay hidden unless a caller turns them on.
     */
    private boolean showComments;

    public DynamicAdapter(Context context) {
        super(context);
    }

    public void setShowComments(boolean showComments) {
        this.showComments = showComments;
    }

    /**
     * The wrapper calls the given listener directly, so a non-null listener is expected.
     */
    public void setListener(DynamicItemListener listener) {
        setListener(new DynamicActionListener() {
            @Override
            public void onCommentClick(DynamicItemBean item, int position) {
                listener.onCommentClick(item, position);
            }

            @Override
            public void onLikeClick(int momentId, int position) {
                listener.onLikeClick(momentId, position);
            }

            @Override
            public void onAvatarClick(int userid) {
            }

            @Override
            public void onRewardClick(int momentId, int createUid, int position) {
            }

            @Override
            public void onItemClick3(int position, DynamicItemBean item) {
                listener.onItemClick(item, position);
            }

            @Override
            public void onCommentListClick(int position, DynamicItemBean item) {
                listener.onCommentClick(item, position);
            }

            @Override
            public void onAttentionClick(int uid, boolean attention) {
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The base bind runs first so that the visibility changes below override what it set. With
        // showComments true, the comment layout keeps whatever visibility the base class gave it.
        // Rows of other holder types pass through untouched.
        super.onBindViewHolder(viewHolder, i);
        // The page's header holds the follow button, so the rows hide theirs.
        if (viewHolder instanceof AttentionViewHolder) {
            AttentionViewHolder holder = (AttentionViewHolder) viewHolder;
            holder.attentionText.setVisibility(View.GONE);
            if (!showComments) {
                holder.commentLayout.setVisibility(View.GONE);
            }
        }
    }

    public interface DynamicItemListener {
        void onCommentClick(DynamicItemBean item, int position);

        void onLikeClick(int momentId, int position);

        void onItemClick(DynamicItemBean item, int position);
    }
}

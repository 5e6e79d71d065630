/*
 * Holds the views of one moment row, looked up once in the constructor so binding code can set
 * them directly. Subclasses such as AttentionViewHolder extend it with extra views from the same
 * row.
 */
package com.dortanor.study.mvp.ui.adapter.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.widget.CircleImageView;
import com.dortanor.study.mvp.ui.widget.CommentListView;
import com.dortanor.study.mvp.ui.widget.ExpandTextView;
import com.dortanor.study.mvp.ui.widget.MultiImageView;

/**
 * Views of a moment row: author, text, images, comment and like bars, newest comments.
 */
public class PicFeedViewHolder extends RecyclerView.ViewHolder {
    /**
     * All fields are public and assigned once, so adapters read and change them directly, as
     * DynamicAdapter does with commentLayout.
     */
    public CircleImageView headImage;
    public TextView nameText;
    public ImageView vipIcon;
    public View officialLogo;
    public TextView timeText;
    public ImageView moreButton;
    public ExpandTextView contentText;
    public MultiImageView multiImageView;
    /**
     * commentContainer (ll_comment) and commentLayout (ll_comment_layout) are different views, and
     * only commentLayout is hidden by DynamicAdapter.
     */
    public LinearLayout commentContainer;
    public TextView commentText;
    public LinearLayout likeLayout;
    public ImageView likeIcon;
    public TextView likeText;
    public LinearLayout commentLayout;
    public CommentListView commentList;

    public PicFeedViewHolder(@NonNull View itemView) {
        // findViewById returns null for an id missing from the inflated layout, so a layout
        // lacking any of these ids leaves that field null.
        super(itemView);
        headImage = itemView.findViewById(R.id.iv_head);
        nameText = itemView.findViewById(R.id.tv_name);
        vipIcon = itemView.findViewById(R.id.iv_vip);
        officialLogo = itemView.findViewById(R.id.tv_official_logo);
        timeText = itemView.findViewById(R.id.tv_time);
        moreButton = itemView.findViewById(R.id.iv_more);
        contentText = itemView.findViewById(R.id.tv_content);
        multiImageView = itemView.findViewById(R.id.multi_image);
        commentContainer = itemView.findViewById(R.id.ll_comment);
        commentText = itemView.findViewById(R.id.tv_comment_count);
        likeLayout = itemView.findViewById(R.id.ll_like_layout);
        likeIcon = itemView.findViewById(R.id.iv_dolike);
        likeText = itemView.findViewById(R.id.tv_like_count);
        commentLayout = itemView.findViewById(R.id.ll_comment_layout);
        commentList = itemView.findViewById(R.id.comment_list);
    }
}

/*
 * Binds rows of CommentNewsBean items into a RecyclerView: onCreateViewHolder inflates
 * item_comment_news, CommentViewHolder caches its views, and onBindViewHolder fills them from the
 * bean at that position in the list held by BaseListAdapter. Text, images and the VIP badge are
 * set inside one try block. Click handlers for the avatar and the whole row are attached after
 * that block, so they are set even when binding throws. Both handlers pass the bound item to the
 * IOnItemClickListener given through setOnItemClickListener, if one is set.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.CommentNewsBean;
import com.dortanor.study.mvp.ui.listener.IOnItemClickListener;
import com.dortanor.study.mvp.ui.utils.DateUtils;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;

public class CommentNewsAdapter extends BaseListAdapter {

    private Context context;
    /**
     * Read when a click happens rather than at bind time, so a listener set after rows are bound
     * still receives clicks.
     */
    private IOnItemClickListener listener;

    public CommentNewsAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CommentViewHolder.
        CommentViewHolder viewHolder = (CommentViewHolder) holder;

        try {
            // A wrong item type or an out-of-range position throws here and skips the rest of the
            // try block, so the views keep what the recycled holder showed before.
            CommentNewsBean bean = (CommentNewsBean) getData().get(position);

            Glide.with(context)
                    .load(bean.getAvatar())
                    .placeholder(R.drawable.ic_head_woman)
                    .into(viewHolder.avatar);

            viewHolder.nickname.setText(bean.getNickname());
            // The long literal makes the product long, so a stored value such as 1,700,000,000
            // becomes 1,700,000,000,000 instead of overflowing int.
            viewHolder.time.setText(DateUtils.getTimeRange24(bean.getUpdate_time() * 1000L));

            String resource = bean.getResource();
            // Both views are set in each branch because holders are recycled. A row with a
            // resource hides the text, and a row without one (null or "") shows the content text
            // and hides any image an earlier binding left visible.
            if (resource != null && resource.length() > 0) {
                viewHolder.contentImage.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(resource)
                        .placeholder(R.drawable.zwt_img)
                        .into(viewHolder.contentImage);
                viewHolder.description.setVisibility(View.GONE);
            } else {
                viewHolder.contentImage.setVisibility(View.GONE);
                viewHolder.description.setVisibility(View.VISIBLE);
                viewHolder.description.setText(bean.getContent());
            }
            viewHolder.comment.setText(bean.getMoment_content());

            viewHolder.state.setText(bean.getShow_text());

            // Only exactly 1 shows the badge; 0, 2 or any other value hides it.
            if (bean.getValid_vip() == 1) {
                viewHolder.vipIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.vipIcon.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        viewHolder.avatar.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (listener != null) {
                    // Looks up the item at the position passed to this bind, reading getData()
                    // when the click happens.
                    listener.onHeadClick(getData().get(position));
                }
            }
        });

        viewHolder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (listener != null) {
                    listener.onItemClick(getData().get(position));
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentViewHolder(
                LayoutInflater.from(context)
                        .inflate(R.layout.item_comment_news, parent, false));
    }

    private class CommentViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatar;
        private ImageView contentImage;
        private TextView nickname;
        private TextView time;
        private TextView description;
        private TextView comment;
        private TextView state;
        private ImageView vipIcon;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.iv_head);
            contentImage = itemView.findViewById(R.id.iv_img);
            nickname = itemView.findViewById(R.id.tv_name);
            time = itemView.findViewById(R.id.tv_time);
            description = itemView.findViewById(R.id.tv_desc);
            comment = itemView.findViewById(R.id.tv_comment);
            state = itemView.findViewById(R.id.tv_state);
            vipIcon = itemView.findViewById(R.id.iv_vip);

        }
    }
}

/*
 * Binds the replies under one comment, showing the sender's name, the content and the friendly
 * time. Taps and long presses go to an optional listener as the reply's index in this list.
 * setPosition stores the parent comment's position separately from those indexes.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.CommentItemBean3;

/**
 * Replies under one comment. A reply whose deleted_time is set shows as deleted.
 */
public class ChildrenCommentAdapter extends BaseListAdapter<RecyclerView.ViewHolder, CommentItemBean3> {

    private ItemClickListener listener;
    /** Position of the parent comment in its list. */
    private int position;

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the parent's context, since this adapter keeps no context of its own.
        return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder viewHolder = (ChildViewHolder) holder;
        CommentItemBean3 item = getData().get(position);
        viewHolder.nameView.setText(item.getFrom_user_nickname());
        // Any deleted_time above 0 replaces the text with the deleted notice; 0 or less shows the
        // content.
        viewHolder.contentView.setText(item.getDeleted_time() > 0 ? "该评论已删除" : item.getContent());
        viewHolder.timeView.setText(item.getFriendly_update_time());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getAdapterPosition is read at tap time, so the index reflects rows added or
                    // removed since binding. RecyclerView gives NO_POSITION (-1) for a holder no
                    // longer in the adapter.
                    listener.onClick(holder.getAdapterPosition());
                }
            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onLongClick(holder.getAdapterPosition());
                }
                // Returning true consumes the long press even with no listener, so releasing the
                // finger does not also fire the click.
                return true;
            }
        });
    }

    public interface ItemClickListener {
        void onClick(int position);

        void onLongClick(int position);
    }

    static class ChildViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, contentView, timeView;

        ChildViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            contentView = itemView.findViewById(R.id.tv_content);
            timeView = itemView.findViewById(R.id.tv_time);
        }
    }
}

/*
 * Lists blacklisted users in the same row layout and holder as AttentionAdapter, with the action
 * button labelled as a remove action. Taps go to the optional listener using the row's to_uid. The
 * avatar reports only that id, while the button reports the id plus the position the row had when
 * it was bound.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.BlackListBean;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;

/**
 * Blacklisted users, each with a button that takes the user off the list.
 */
public class BlacklistAdapter extends BaseListAdapter<RecyclerView.ViewHolder, BlackListBean> {

    private Context context;
    private BlacklistItemListener listener;

    public BlacklistAdapter(Context context) {
        this.context = context;
    }

    public void setItemListener(BlacklistItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses AttentionAdapter.UserViewHolder, so item_attention must keep the ids that holder
        // looks up.
        return new AttentionAdapter.UserViewHolder(LayoutInflater.from(context).inflate(R.layout.item_attention, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AttentionAdapter.UserViewHolder viewHolder = (AttentionAdapter.UserViewHolder) holder;
        BlackListBean bean = getData().get(position);
        viewHolder.nameView.setText(bean.getNickname());
        // The badge shows only when valid_vip equals 1.
        viewHolder.vipView.setVisibility(bean.getValid_vip() == 1 ? View.VISIBLE : View.GONE);
        Glide.with(context).load(bean.getAvatar()).placeholder(R.drawable.ic_head_woman).into(viewHolder.headView);
        // Only the text is set. The button's color and background are whatever item_attention
        // gives it, since this adapter never changes them.
        viewHolder.attentionView.setText("移除");
        viewHolder.headView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Without a listener, both taps do nothing.
                if (listener != null) {
                    listener.onUserClick(bean.getTo_uid());
                }
            }
        });
        viewHolder.attentionView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (listener != null) {
                    listener.onActionClick(bean.getTo_uid(), position);
                }
            }
        });
    }

    public interface BlacklistItemListener {
        void onUserClick(int userId);

        void onActionClick(int userId, int position);
    }
}

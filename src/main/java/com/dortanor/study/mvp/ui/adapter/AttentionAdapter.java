/*
 * Binds follow-list or fans-list rows, each with an avatar, a nickname, a VIP badge and a
 * follow-state button whose text, color and background come from that state. onBindViewHolder
 * first reduces either bean type to uid, avatar, nickname, vip and the follow and mutual flags,
 * then draws the row from those values alone. A tap on the button reports the bound position and
 * the button view, whose tag is the row's bean. A tap on the avatar opens PersonalHomeActivity for
 * that uid.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.AttentionBean;
import com.dortanor.study.mvp.model.entity.BaseBean;
import com.dortanor.study.mvp.model.entity.FansBean;
import com.dortanor.study.mvp.ui.activity.PersonalHomeActivity;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.widget.CircleImageView;

/**
 * Follow list (AttentionBean rows) or fans list (FansBean rows). The follow button carries its
 * row's bean as the view tag.
 */
public class AttentionAdapter extends BaseListAdapter<RecyclerView.ViewHolder, BaseBean> {

    private Context context;
    private AttentionClickListener listener;

    public AttentionAdapter(Context context) {
        this.context = context;
    }

    public void setAttentionClickListener(AttentionClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserViewHolder(LayoutInflater.from(context).inflate(R.layout.item_attention, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserViewHolder viewHolder = (UserViewHolder) holder;
        BaseBean bean = getData().get(position);
        int uid;
        String avatar, nickname;
        int vip;
        // follow: a tap follows; mutual: both follow each other; otherwise already followed.
        boolean follow, mutual;
        // FansBean rows are checked first. Any other bean is cast to AttentionBean, so a third
        // BaseBean type in the data throws ClassCastException.
        if (bean instanceof FansBean) {
            FansBean fans = (FansBean) bean;
            uid = fans.getUid();
            avatar = fans.getAvatar();
            nickname = fans.getNickname();
            vip = fans.getValid_vip();
            // A positive attention_info decides alone: 2 gives the follow button, 3 the mutual
            // one, and any other positive value, such as 1, neither, which draws the
            // already-followed style. Only when attention_info is 0 or less does attention_fans
            // count: 0 gives the follow button, and anything else, say 1, gives mutual.
            if (fans.getAttention_info() > 0) {
                follow = fans.getAttention_info() == 2;
                mutual = fans.getAttention_info() == 3;
            } else {
                follow = fans.getAttention_fans() == 0;
                mutual = !follow;
            }
        } else {
            AttentionBean attention = (AttentionBean) bean;
            uid = attention.getUid();
            avatar = attention.getAvatar();
            nickname = attention.getNickname();
            vip = attention.getValid_vip();
            // Uses the same 2 and 3 codes as attention_info above. Any other attention_fans value
            // draws the already-followed style.
            follow = attention.getAttention_fans() == 2;
            mutual = attention.getAttention_fans() == 3;
        }
        viewHolder.nameView.setText(nickname);
        // Only a valid_vip of exactly 1 shows the badge; 0, 2 or any other value hides it.
        viewHolder.vipView.setVisibility(vip == 1 ? View.VISIBLE : View.GONE);
        // The placeholder shows until Glide has the avatar.
        Glide.with(context).load(avatar).placeholder(R.drawable.ic_head_woman).into(viewHolder.headView);
        if (follow) {
            viewHolder.attentionView.setText("关注");
            viewHolder.attentionView.setTextColor(context.getResources().getColor(R.color.color_F7B564));
            viewHolder.attentionView.setBackgroundResource(R.drawable.un_attention);
        } else {
            viewHolder.attentionView.setText(mutual ? "互相关注" : "已关注");
            viewHolder.attentionView.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.attentionView.setBackgroundResource(mutual ? R.drawable.eachother_attention : R.drawable.attention);
        }
        // The tag lets the listener read the row's bean from the button view it receives along
        // with the position.
        viewHolder.attentionView.setTag(bean);
        viewHolder.attentionView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (listener != null) {
                    // The position passed here is the one captured when the row was bound.
                    listener.onAttentionClick(position, v);
                }
            }
        });
        viewHolder.headView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(context, PersonalHomeActivity.class);
                // The uid goes in as an int extra under the key userId.
                intent.putExtra("userId", uid);
                context.startActivity(intent);
            }
        });
    }

    public interface AttentionClickListener {
        void onAttentionClick(int position, View view);
    }

    /**
     * A user row: avatar, name, VIP badge and one action button. BlacklistAdapter uses it too.
     */
    static class UserViewHolder extends RecyclerView.ViewHolder {
        CircleImageView headView;
        TextView nameView;
        ImageView vipView;
        TextView attentionView;

        UserViewHolder(@NonNull View itemView) {
            super(itemView);
            headView = itemView.findViewById(R.id.iv_head);
            nameView = itemView.findViewById(R.id.tv_name);
            vipView = itemView.findViewById(R.id.iv_vip);
            attentionView = itemView.findViewById(R.id.tv_attention);
        }
    }
}

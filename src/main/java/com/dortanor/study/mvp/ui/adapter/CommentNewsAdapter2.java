/*
 * Binds comment notifications into rows showing the commenter's avatar, name, a relative time,
 * either the comment text or an attached image, and a VIP badge. Items come from the getData()
 * list of the BaseListAdapter parent and are cast to CommentNewsBean. Taps on the avatar and on
 * the row go to an optional IOnItemClickListener set through setOnItemClickListener, which
 * receives the item at the bound position.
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

import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.CommentNewsBean;
import com.dortanor.study.mvp.ui.listener.IOnItemClickListener;
import com.dortanor.study.mvp.ui.utils.DateUtils;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;

public class CommentNewsAdapter2 extends BaseListAdapter{
    private Context context;
    private IOnItemClickListener listener;
    public CommentNewsAdapter2(Context context){
        this.context = context;
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The holder cast sits outside the try, so the click wiring below can still use the holder
        // when binding the data throws.
        CommentViewHolder holder = (CommentViewHolder)viewHolder;
        try {
            CommentNewsBean bean = (CommentNewsBean) getData().get(position);
            com.bumptech.glide.Glide.with(context).load(bean.getAvatar()).placeholder(R.drawable.ic_head_woman).into(holder.avatarView);
            holder.nameView.setText(bean.getNickname());
            // update_time is in seconds and is scaled to milliseconds before
            // DateUtils.getTimeRange24 formats it.
            holder.timeView.setText(DateUtils.getTimeRange24(bean.getUpdate_time()*1000L));
            String imgUrl = bean.getResource();
            // A null or empty resource means a text comment, so the image is hidden and the
            // content is shown; otherwise the image replaces the text. Each branch sets the
            // visibility of both views because a recycled holder keeps the state of its previous
            // row.
            if(imgUrl==null||imgUrl.length()<=0){
                holder.imageView.setVisibility(View.GONE);
                holder.contentView.setVisibility(View.VISIBLE);
                holder.contentView.setText(bean.getContent());
            }else {
                holder.imageView.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide.with(context).load(imgUrl).placeholder(R.drawable.zwt_img).into(holder.imageView);
                holder.contentView.setVisibility(View.GONE);
            }
            // Only a valid_vip of exactly 1 shows the badge; any other value, including 0, hides
            // it.
            if(bean.getValid_vip()==1){
                holder.vipView.setVisibility(View.VISIBLE);
            }else {
                holder.vipView.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Listeners are reattached on every bind and look up the item by position when tapped.
        // With no listener set, a tap does nothing.
        holder.avatarView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(listener!=null){
                    listener.onHeadClick(getData().get(position));
                }
            }
        });
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(listener!=null){
                    listener.onItemClick(getData().get(position));
                }
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGoup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_like,viewGoup,false);
        return new CommentViewHolder(itemView);
    }

    private class CommentViewHolder extends RecyclerView.ViewHolder{
        private TextView nameView,timeView,contentView;
        private ImageView avatarView,imageView,vipView;
        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_head);
            imageView = itemView.findViewById(R.id.iv_img);
            nameView = itemView.findViewById(R.id.tv_name);
            timeView = itemView.findViewById(R.id.tv_time);
            contentView = itemView.findViewById(R.id.tv_desc);
            vipView = itemView.findViewById(R.id.iv_vip);
        }
    }
}

/*
 * Renders a ranking list of RankBean entries from the base adapter's data. Each row's rank number
 * is its list position plus one, so the shown rank follows list order alone. The top three ranks
 * get their own badge drawables with white text, and every other rank gets a plain white badge
 * with black text. Rows also show the nickname, a total-time text, the avatar through Glide and a
 * VIP mark.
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
import com.dortanor.study.mvp.model.entity.RankBean;
import com.dortanor.study.mvp.ui.widget.CircleImageView;

public class RankAdapter extends BaseListAdapter<RecyclerView.ViewHolder, RankBean> {
    private Context context;

    public RankAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RankViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ranking_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RankViewHolder viewHolder = (RankViewHolder) holder;
        RankBean item = getData().get(position);
        if (item != null) {
            // Positions are zero-based, so position 0 shows as rank 1 and position 9 as rank 10.
            int pos = position + 1;
            // Every branch sets both the background and the text colour. That way a recycled row
            // that held a medal badge is reset when it moves to rank 4 or below.
            switch (pos) {
                case 1:
                    viewHolder.rankNumView.setBackgroundResource(R.drawable.one);
                    viewHolder.rankNumView.setTextColor(context.getResources().getColor(R.color.white));
                    break;
                case 2:
                    viewHolder.rankNumView.setBackgroundResource(R.drawable.two);
                    viewHolder.rankNumView.setTextColor(context.getResources().getColor(R.color.white));
                    break;
                case 3:
                    viewHolder.rankNumView.setBackgroundResource(R.drawable.three);
                    viewHolder.rankNumView.setTextColor(context.getResources().getColor(R.color.white));
                    break;
                default:
                    // Ranks past three use a colour instead of a drawable. setBackgroundColor
                    // replaces any medal drawable left on the same view.
                    viewHolder.rankNumView.setBackgroundColor(context.getResources().getColor(R.color.white));
                    viewHolder.rankNumView.setTextColor(context.getResources().getColor(R.color.black));
                    break;
            }
            // Only a valid_vip of exactly 1 shows the mark; any other value hides it.
            if(item.getValid_vip()==1) {
                viewHolder.vipView.setVisibility(View.VISIBLE);
            }else{
                viewHolder.vipView.setVisibility(View.GONE);
            }

            // Concatenating with an empty string turns the int into text, so setText gets a
            // CharSequence rather than an int that would be read as a string resource id.
            viewHolder.rankNumView.setText(pos + "");
            viewHolder.nameView.setText(item.getNickname());
            // The total-time text goes into the view held as restTimeView.
            viewHolder.restTimeView.setText(item.getTotal_time_text());

            Glide.with(context).load(item.getAvatar()).placeholder(R.drawable.ic_head_woman).into(viewHolder.avatarView);
        }
    }

    public static class RankViewHolder extends RecyclerView.ViewHolder {
        TextView rankNumView, nameView, studyTimeView, restTimeView;
        CircleImageView avatarView;
        ImageView vipView;

        public RankViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.item_ranking_head);
            rankNumView = itemView.findViewById(R.id.item_ranking_num);
            nameView = itemView.findViewById(R.id.item_ranking_name);
            studyTimeView = itemView.findViewById(R.id.item_ranking_study_time);
            restTimeView = itemView.findViewById(R.id.item_ranking_rest_time);
            vipView = itemView.findViewById(R.id.iv_vip);
        }
    }
}

/*
 * Binds challenge-ranking rows with a rank number taken from the position, a nickname, a VIP
 * badge, an avatar and one value chosen by hasMore. setHasMore switches every row between study
 * time (true, the default) and consecutive challenge days (false) by rebinding all rows.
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
import com.dortanor.study.mvp.model.entity.ChallengeRankBean;

/**
 * Challenge ranking in the ranking row of RankAdapter. The study tab (setHasMore(true)) shows each
 * user's study time, the willpower tab (false) the days in a row.
 */
public class ChallengeRankAdapter extends BaseListAdapter<RecyclerView.ViewHolder, ChallengeRankBean> {

    private Context context;
    private boolean hasMore = true;

    public ChallengeRankAdapter(Context context) {
        this.context = context;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        // A full refresh is needed because the flag changes the text of every bound row, not of
        // one item.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RankAdapter.RankViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ranking_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RankAdapter.RankViewHolder viewHolder = (RankAdapter.RankViewHolder) holder;
        ChallengeRankBean item = getData().get(position);
        // The rank comes from list order, so position 0 shows 1, and the data must arrive already
        // sorted.
        viewHolder.rankNumView.setText((position + 1) + "");
        viewHolder.nameView.setText(item.getNickname());
        viewHolder.vipView.setVisibility(item.getValid_vip() == 1 ? View.VISIBLE : View.GONE);
        // With hasMore false, 5 continuous days shows as 连续5天.
        viewHolder.restTimeView.setText(hasMore ? item.getStudy_time_text() : "连续" + item.getContinuous_challenge_day() + "天");
        Glide.with(context).load(item.getAvatar()).placeholder(R.drawable.ic_head_woman).into(viewHolder.avatarView);
    }
}

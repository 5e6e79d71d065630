/*
 * Binds SeatBean items from BaseListAdapter's list into grid cells and picks every drawable from
 * three parallel arrays by a style index fixed at construction. Each bind works out whether the
 * seat is free and whether it belongs to the signed-in user, then sets images, visibility and text
 * from those two facts. It tags the four clickable views with the seat and routes taps through
 * OnMultiClickListener to an optional GridSeatListener. The listener receives the tapped view,
 * from whose tag it can read the seat.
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
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.mvp.model.entity.SeatBean;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.widget.CircleImageView;

/**
 * The seats of a room as a grid, one seat per cell, drawn in the room's city style (1 Beijing, 2
 * Bangkok, 3 Tokyo, 4 Paris, 5 New York). A free seat (status 0, 3 or 4) shows its stool and a sit
 * button; a taken one its student, name, follow and like buttons. Every clickable view carries its
 * seat as the tag.
 */
public class RoomGridAdapter extends BaseListAdapter<RecyclerView.ViewHolder, SeatBean> {

    /**
     * The three arrays are indexed by style, so they must keep the same city order with five
     * entries each.
     */
    private static final int[] STOOLS = {R.drawable.beijing_stool, R.drawable.bangkok_stool,
            R.drawable.tokyo_stool, R.drawable.paris_stool, R.drawable.newyork_stool};
    private static final int[] MALES = {R.drawable.beijing_character_male, R.drawable.bangkok_character_male,
            R.drawable.tokyo_character_male, R.drawable.paris_character_male, R.drawable.newyork_character_male};
    private static final int[] FEMALES = {R.drawable.beijing_character_female, R.drawable.bangkok_character_female,
            R.drawable.tokyo_character_female, R.drawable.paris_character_female, R.drawable.newyork_character_female};

    private Context context;
    /**
     * Index into the drawable arrays, from 0 to 4.
     */
    private int style;
    private GridSeatListener listener;

    public RoomGridAdapter(Context context, int cityId) {
        this.context = context;
        // Maps city ids 1 to 5 onto indexes 0 to 4 and any other id onto 0. For example, 3 gives
        // index 2 (Tokyo) and 9 gives 0 (Beijing).
        this.style = cityId >= 1 && cityId <= 5 ? cityId - 1 : 0;
    }

    public void setGridSeatListener(GridSeatListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GridViewHolder(LayoutInflater.from(context).inflate(R.layout.item_room_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GridViewHolder viewHolder = (GridViewHolder) holder;
        SeatBean seat = getData().get(position);
        boolean free = seat.getStatus() == 0 || seat.getStatus() == 3 || seat.getStatus() == 4;
        boolean mine = false;
        // If reading the current user throws, mine stays false and the seat is treated as someone
        // else's.
        try {
            mine = seat.getUid() == AppDataStore.getInstance().getUser().getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A free seat shows the stool. A taken seat shows the male figure when sex is 1 and the
        // female figure for any other value.
        viewHolder.seatView.setImageResource(free ? STOOLS[style] : seat.getSex() == 1 ? MALES[style] : FEMALES[style]);
        viewHolder.sitView.setVisibility(free ? View.VISIBLE : View.GONE);
        viewHolder.headView.setVisibility(free ? View.GONE : View.VISIBLE);
        viewHolder.nameView.setText(free ? "" : seat.getNickname());
        // Follow and like buttons appear only on seats taken by someone else.
        viewHolder.attentionView.setVisibility(free || mine ? View.GONE : View.VISIBLE);
        viewHolder.likeView.setVisibility(free || mine ? View.GONE : View.VISIBLE);
        // The icon is set even when hidden. A followed, mutual seat gets attention_each, a
        // followed-only seat gets attention_s, and any other seat gets ic_attention.
        viewHolder.attentionView.setImageResource(seat.getAttention_seat_user() == 1
                ? (seat.getAttention_each_other() == 1 ? R.drawable.attention_each : R.drawable.attention_s) : R.drawable.ic_attention);
        viewHolder.likeView.setImageResource(seat.getExist_comeon() == 1 ? R.drawable.like_s : R.drawable.ic_like);
        if (!free) {
            // Free seats skip the avatar load, since the head view is hidden.
            Glide.with(context).load(seat.getAvatar()).placeholder(R.drawable.ic_head_woman).into(viewHolder.headView);
        }

        // Tags are set on every bind, so a recycled cell always carries its current seat.
        viewHolder.seatView.setTag(seat);
        viewHolder.sitView.setTag(seat);
        viewHolder.attentionView.setTag(seat);
        viewHolder.likeView.setTag(seat);
        viewHolder.seatView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (listener != null) {
                    listener.onSeatClick(v);
                }
            }
        });
        viewHolder.sitView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (listener != null) {
                    listener.onSitClick(v);
                }
            }
        });
        viewHolder.attentionView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (listener != null) {
                    // Follow and like also pass the position captured at this bind.
                    listener.onFollowClick(v, position);
                }
            }
        });
        viewHolder.likeView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (listener != null) {
                    listener.onLikeClick(v, position);
                }
            }
        });
    }

    public interface GridSeatListener {
        void onSeatClick(View view);

        void onSitClick(View view);

        void onFollowClick(View view, int position);

        void onLikeClick(View view, int position);
    }

    private static class GridViewHolder extends RecyclerView.ViewHolder {
        ImageView seatView, attentionView, likeView;
        CircleImageView headView;
        TextView nameView, sitView;

        GridViewHolder(@NonNull View itemView) {
            super(itemView);
            seatView = itemView.findViewById(R.id.iv_seat);
            headView = itemView.findViewById(R.id.iv_head);
            nameView = itemView.findViewById(R.id.tv_name);
            attentionView = itemView.findViewById(R.id.iv_attention);
            likeView = itemView.findViewById(R.id.iv_like);
            sitView = itemView.findViewById(R.id.tv_sit);
        }
    }
}

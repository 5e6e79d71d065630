/*
 * Lists a header row with three counters followed by news rows, all taken from the list returned
 * by getData(). Position 0 gets view type 1, inflated as a statistics holder and bound from a
 * NewsStatisticsResponse. Every other position gets view type 0 and is bound from a NewsBean. The
 * caller must therefore put the statistics object first and news entries after it, or the casts
 * fail and are caught. Taps on the header's like, comment and cheer areas, and taps on a news row,
 * go to the OnItemActionListener set through setListener.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.BaseBean;
import com.dortanor.study.mvp.model.entity.NewsBean;
import com.dortanor.study.mvp.model.entity.NewsStatisticsResponse;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;

public class NewsListAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, BaseBean> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * May be null; every click handler checks it at click time, so calling setListener after the
     * holders exist still takes effect.
     */
    private OnItemActionListener listener;

    public NewsListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    // The first position holds the statistics header, the rest are news items
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the header entry too, so n news items need a list of n + 1 elements.
        return getData().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewsViewHolder) {
            NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
            try {
                // A wrong element type at this position throws a ClassCastException, which is
                // caught, leaving the holder's earlier texts in place.
                NewsBean newsBean = (NewsBean) getData().get(position);
                if (newsBean != null) {
                    newsViewHolder.titleView.setText(newsBean.getTitle());
                    newsViewHolder.contentView.setText(newsBean.getContent());
                    newsViewHolder.dateView.setText(newsBean.getTo_user_time_friendly());

                    // A read time of zero picks one color and any other value picks the second,
                    // applied to title, content and date together.
                    if (newsBean.getRead_time() == 0) {
                        setTitleColor(newsViewHolder, context.getResources().getColor(R.color.color_968163));
                    } else {
                        setTitleColor(newsViewHolder, context.getResources().getColor(R.color.color_50968163));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set outside the try so that the row stays clickable even when binding failed; the
            // position is the one at bind time.
            newsViewHolder.itemLayout.setOnClickListener(new NewsClickListener(position));
        } else {
            StatisticsViewHolder statisticsViewHolder = (StatisticsViewHolder) holder;
            try {
                NewsStatisticsResponse newsStatisticsResponse = (NewsStatisticsResponse) getData().get(position);
                if (newsStatisticsResponse != null) {
                    setCountText(newsStatisticsResponse.getLike_num(), statisticsViewHolder.likePointView);
                    setCountText(newsStatisticsResponse.getComment_num(), statisticsViewHolder.commentPointView);
                    setCountText(newsStatisticsResponse.getComeon_num(), statisticsViewHolder.cheerPointView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the count badge for positive numbers, capped at "99+", and hides it otherwise: 0 hides
     * it, 7 shows "7", 99 shows "99", 100 shows "99+".
     */
    private void setCountText(int num, TextView textView) {
        if (num > 0) {
            if (num > 99) {
                textView.setText("99+");
            } else {
                textView.setText(num + "");
            }
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Applies one color to the date, content and title views.
     */
    private void setTitleColor(NewsViewHolder newsViewHolder, int color) {
        newsViewHolder.dateView.setTextColor(color);
        newsViewHolder.contentView.setTextColor(color);
        newsViewHolder.titleView.setTextColor(color);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same type numbers as getItemViewType, 1 for the header and 0 for news.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_msg_type_title, parent, false);
            return new StatisticsViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_news_layout, parent, false);
            return new NewsViewHolder(view);
        }
    }

    private class NewsViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView, dateView, contentView;
        private RelativeLayout itemLayout;

        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_news_title);
            dateView = itemView.findViewById(R.id.tv_news_date);
            contentView = itemView.findViewById(R.id.tv_news_content);
            itemLayout = itemView.findViewById(R.id.rl_item_news);
        }
    }


    private class StatisticsViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout likeLayout, commentLayout, cheerLayout;
        private TextView likePointView, commentPointView, cheerPointView;

        public StatisticsViewHolder(@NonNull View itemView) {
            super(itemView);

            likeLayout = itemView.findViewById(R.id.ll_like);
            commentLayout = itemView.findViewById(R.id.ll_comment);
            cheerLayout = itemView.findViewById(R.id.ll_cheer);

            likePointView = itemView.findViewById(R.id.tv_like_point);
            commentPointView = itemView.findViewById(R.id.tv_comment_point);
            cheerPointView = itemView.findViewById(R.id.tv_cheer_point);

            // The header actions don't depend on position, so the listeners are attached once here
            // and not on every bind.
            likeLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (listener != null){
                        listener.onLikeClick();
                    }
                }
            });

            commentLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (listener != null){
                        listener.onCommentClick();
                    }
                }
            });

            cheerLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (listener != null){
                        listener.onCheerClick();
                    }
                }
            });
        }
    }

    /**
     * The callbacks for news rows and for the three header areas; onItemClick receives the list
     * element and its position.
     */
    public interface OnItemActionListener {
        void onItemClick(BaseBean newsBean, int pos);

        void onLikeClick();

        void onCommentClick();

        void onCheerClick();
    }

    /**
     * Holds the position captured at bind and looks the element up in getData() only when clicked,
     * so it returns whatever sits at that index at click time.
     */
    private class NewsClickListener implements View.OnClickListener {

        int pos;

        public NewsClickListener(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick((BaseBean) getData().get(pos), pos);
            }
        }
    }
}

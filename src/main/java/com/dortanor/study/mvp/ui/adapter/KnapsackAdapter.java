/*
 * Binds a RecyclerView list of KnapsackToolBean items into rows inflated from
 * item_knapsack_layout. The tool's type decides how the row shows its image, count, remaining time
 * and buy link. Type 3 tools draw their image as the background of a text view, through a Glide
 * target kept in the holder so the next bind of that holder can clear it first. Other types load
 * into the image view. Row taps go to the KnapsackItemListener given at construction, and the buy
 * link opens StoreActivity.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.BaseBean;
import com.dortanor.study.mvp.model.entity.KnapsackToolBean;
import com.dortanor.study.mvp.ui.activity.StoreActivity;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;

public class KnapsackAdapter extends BaseListAdapter<RecyclerView.ViewHolder, BaseBean> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * May be null; row taps then do nothing.
     */
    private KnapsackItemListener listener;


    public KnapsackAdapter(Context context, KnapsackItemListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders come only from onCreateViewHolder, so this cast holds. The item cast requires
        // every entry of getData() to be a KnapsackToolBean.
        final KnapsackViewHolder viewHolder = (KnapsackViewHolder) holder;
        final KnapsackToolBean tool = (KnapsackToolBean) getData().get(position);
        // A null entry skips all binding, so a recycled holder keeps the text, images and click
        // handlers from its previous item.
        if (tool != null) {
            viewHolder.commodityNameView.setText(tool.getName());
            // Reset first so a holder recycled from a type-4 row with no minutes left does not
            // keep the buy link; only the type-4 branch below turns it back on.
            viewHolder.buyView.setVisibility(View.GONE);
            // Default placeholder for the image-view path; type 4 swaps it before the load at the
            // end of the else branch.
            int pholder = R.drawable.pauser;
            // Cancels the background load from this holder's previous type-3 bind, so a late
            // result cannot paint an old image over the new row; on the first bind there is no
            // target yet.
            if (viewHolder.imageTarget != null) {
                Glide.with(context).clear(viewHolder.imageTarget);
            }
            if (tool.getType() == 3) {
                // The returned target is stored in the holder so the next bind can clear it.
                viewHolder.imageTarget = Glide.with(context)
                        .load(tool.getImg_url())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                // On clear Glide passes the placeholder, which may be null, so the
                                // old background is removed.
                                viewHolder.clockView.setBackground(placeholder);
                            }

                            @Override
                            public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                try {
                                    viewHolder.clockView.setBackground(resource);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // On failure the fixed clock_bg background replaces the image.
                                viewHolder.clockView.setBackground(context.getResources().getDrawable(R.drawable.clock_bg));
                            }
                        });
                // Here the image is only the clock view's background, so the image view is hidden
                // but keeps its space, and the duration is removed.
                viewHolder.clockView.setVisibility(View.VISIBLE);
                viewHolder.commodityImage.setVisibility(View.INVISIBLE);
                viewHolder.durationView.setVisibility(View.GONE);
            } else {
                if (tool.getType() == 4) {
                    pholder = R.drawable.recordplayer;
                    // Below one minute, e.g. 0, the row shows the buy link instead of the time; at
                    // 1 or more, e.g. 30, it shows getRemaining_minutes_text().
                    if (tool.getRemaining_minutes() < 1) {
                        viewHolder.durationView.setVisibility(View.GONE);
                        viewHolder.buyView.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.durationView.setVisibility(View.VISIBLE);
                        viewHolder.buyView.setVisibility(View.GONE);
                        viewHolder.durationView.setText(tool.getRemaining_minutes_text());
                    }

                } else {
                    // Every type other than 3 and 4 shows a count; e.g. number 3 gives "×3".
                    viewHolder.durationView.setVisibility(View.VISIBLE);
                    viewHolder.durationView.setText("×" + tool.getNumber());
                }
                viewHolder.clockView.setVisibility(View.GONE);
                viewHolder.commodityImage.setVisibility(View.VISIBLE);
                // The placeholder chosen above, pauser or recordplayer, shows while the image
                // loads.
                Glide.with(context).load(tool.getImg_url()).placeholder(pholder).into(viewHolder.commodityImage);
            }
            // Only using == 1 gets the in-use label with the eachother_attention background; every
            // other value gets the plain label with attention.
            if (tool.getUsing() == 1) {
                viewHolder.stateView.setText("使用中");
                viewHolder.stateView.setBackgroundResource(R.drawable.eachother_attention);
            } else {
                viewHolder.stateView.setText("使用");
                viewHolder.stateView.setBackgroundResource(R.drawable.attention);
            }
            // Handlers are replaced on every bind, so they always act for the holder's current
            // item.
            viewHolder.buyView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    context.startActivity(new Intent(context, StoreActivity.class));
                }
            });
            viewHolder.itemView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (listener != null) {
                        // Passes the position captured at bind time together with the bound tool.
                        listener.onItemClick(tool, position);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new KnapsackViewHolder(inflater.inflate(R.layout.item_knapsack_layout, parent, false));
    }

    public interface KnapsackItemListener {
        void onItemClick(KnapsackToolBean tool, int position);
    }

    private class KnapsackViewHolder extends RecyclerView.ViewHolder {
        private TextView buyView;
        private TextView clockView;
        /**
         * Target of the last type-3 background load; kept across binds so it can be cleared, and
         * left unchanged by binds of other types.
         */
        private SimpleTarget<Drawable> imageTarget;

        private ImageView commodityImage;
        private TextView commodityNameView;
        private TextView durationView;
        private TextView stateView;

        public KnapsackViewHolder(@NonNull View view) {
            super(view);
            buyView = (TextView) view.findViewById(R.id.tv_buy);
            clockView = (TextView) view.findViewById(R.id.tv_clock);
            commodityImage = (ImageView) view.findViewById(R.id.iv_commodity);
            commodityNameView = (TextView) view.findViewById(R.id.tv_commodity_name);
            durationView = (TextView) view.findViewById(R.id.tv_duration);
            stateView = (TextView) view.findViewById(R.id.tv_state);
        }
    }
}

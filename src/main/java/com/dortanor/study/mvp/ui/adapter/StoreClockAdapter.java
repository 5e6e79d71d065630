/*
 * Shows store clock goods. Each row has a GoodsBean's price or a free or owned label, its name,
 * and a clock face: the goods image drawn as the background of a text view that shows the current
 * time as HH:mm. One Timer shared by the adapter runs a TimerTask per row, and each task posts to
 * a Handler that writes the time on the thread that created it. Each bind cancels that row's
 * earlier task and Glide request before starting new ones. The timer is dropped when the list
 * leaves the window and is created again by the next bind.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.mvp.model.entity.BaseBean;
import com.dortanor.study.mvp.model.entity.GoodsBean;
import com.dortanor.study.mvp.ui.utils.DateUtils;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class StoreClockAdapter extends BaseListAdapter<RecyclerView.ViewHolder, GoodsBean> {
    private Context context;
    private LayoutInflater inflater;
    private OnStoreItemClickListener listener;
    /**
     * Shared by all rows. It is set to null on detach and created again by the next bind that
     * finds it null.
     */
    private Timer timer;


    public StoreClockAdapter(Context context,OnStoreItemClickListener listener) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // A Timer runs its tasks on its own background thread, so the tasks only post to a Handler
        // and never touch views.
        this.timer = new Timer();
        this.listener=listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StoreClockViewHolder(inflater.inflate(R.layout.item_store_clock, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StoreClockViewHolder viewHolder = (StoreClockViewHolder) holder;
        GoodsBean bean = getData().get(position);
        if (bean != null) {
            // The price area is shown first, then hidden again by the owned and free branches
            // below.
            viewHolder.priceLayout.setVisibility(View.VISIBLE);
            if (AppDataStore.getInstance().isVip()) {
                // VIP prices are 80 percent, rounded. A diamond price of 12 shows 10 (9.6
                // rounded).
                viewHolder.numView.setText((Math.round(bean.getGold()*0.8)) + "");
                viewHolder.diamondView.setText((Math.round(bean.getDiamond()*0.8)) + "");
            }else{
                // Non-VIP prices are cast to int, which drops any fraction.
                viewHolder.numView.setText((int)(bean.getGold()) + "");
                viewHolder.diamondView.setText((int)(bean.getDiamond()) + "");
            }

            // An is_own of 1 takes priority over price, so the row shows the owned label even when
            // the goods have a price.
            if(bean.getIs_own()==1){
                viewHolder.freeView.setText("已拥有");
                viewHolder.freeView.setVisibility(View.VISIBLE);
                viewHolder.priceLayout.setVisibility(View.GONE);
            }else{
                // Goods count as free only when both prices are below 1. With 0 gold and 0 diamond
                // the free label shows; with 0 gold and 5 diamond the price shows.
                if(bean.getGold()<1&&bean.getDiamond()<1){
                    viewHolder.freeView.setText("免费");
                    viewHolder.freeView.setVisibility(View.VISIBLE);
                    viewHolder.priceLayout.setVisibility(View.GONE);
                }else{
                    viewHolder.priceLayout.setVisibility(View.VISIBLE);
                    viewHolder.freeView.setVisibility(View.GONE);

                    // Each currency shows only when its use flag is 1.
                    viewHolder.diamondView.setVisibility(bean.getUse_diamond() == 1 ? View.VISIBLE : View.GONE);
                    viewHolder.numView.setVisibility(bean.getUse_gold() == 1 ? View.VISIBLE : View.GONE);
                }
            }
            viewHolder.nameView.setText(bean.getGoods_name());

            // Bound to this holder's clock view. It is created on the main thread during bind, so
            // its messages are handled there.
            ClockHandler handler = new ClockHandler(viewHolder.clockView);
            // Fires immediately, then every 30 * 1000 = 30000 ms. Each bind replaces the previous task
            // writing to this holder's clock view.
            if (viewHolder.clockTask != null) {
                viewHolder.clockTask.cancel();
            }
            // The timer is null after the list was detached. A new one is made here because a
            // cancelled Timer cannot take new tasks.
            if (timer == null) {
                timer = new Timer();
            }
            viewHolder.clockTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the timer thread. sendEmptyMessage hands the update to the Handler,
                    // whose handleMessage sets the text.
                    handler.sendEmptyMessage(0);
                }
            };
            timer.schedule(viewHolder.clockTask, 0, 30 * 1000);
            // Clearing the holder's earlier Glide target stops an old request from drawing a
            // previous goods image onto this recycled row.
            if (viewHolder.imageTarget != null) {
                Glide.with(context).clear(viewHolder.imageTarget);
            }
            // The image is set as the background of clockView rather than shown in an ImageView,
            // so the time text draws over it.
            viewHolder.imageTarget = Glide.with(context).load(bean.getImg_url_full()).into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    // On clear the background falls back to the placeholder Glide passes in, which
                    // may be null.
                    viewHolder.clockView.setBackground(placeholder);
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                    try {
                        viewHolder.clockView.setBackground(resource);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // On failure the row shows the clock_bg drawable instead.
                    viewHolder.clockView.setBackground(context.getResources().getDrawable(R.drawable.clock_bg));
                }
            });
        }

        // The listener keeps the bind-time position and reads the bean from getData() when tapped.
        viewHolder.itemView.setOnClickListener( new ItemClickListener(position));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The timer stops when the list leaves the window, as when the screen closes; the rows
        // are bound again to restart it if the list comes back.
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // A null timer means it was cancelled on detach. Redrawing all rows creates a new
                // timer and restarts every clock.
                if (timer == null) {
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // cancel stops every scheduled clock task at once. Setting the field to null makes
                // the next bind create a new timer.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
        });
    }

    /**
     * Holds a position instead of the bean, so a tap reports whatever sits at that index of
     * getData() at tap time.
     */
    private class ItemClickListener implements View.OnClickListener {
        int position;

        public ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if(listener!=null){
                listener.onItemClick(getData().get(position),position);
            }
        }
    }

    public interface OnStoreItemClickListener{
        /**
         * Receives the tapped GoodsBean, typed as BaseBean, and its position.
         */
        void onItemClick(BaseBean baseBean, int position);
    }

    private class StoreClockViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView numView;
        private TextView diamondView;
        private TextView clockView;
        /**
         * The task and the Glide target of the current bind, kept so the next bind can cancel
         * them.
         */
        private TimerTask clockTask;
        private com.bumptech.glide.request.target.SimpleTarget<Drawable> imageTarget;

        private LinearLayout priceLayout;
        private TextView freeView;


        public StoreClockViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_commodity_name);
            numView = itemView.findViewById(R.id.tv_num);
            diamondView = itemView.findViewById(R.id.tv_diamond);
            clockView = itemView.findViewById(R.id.tv_clock);

            priceLayout = itemView.findViewById(R.id.ll_price);
            freeView = itemView.findViewById(R.id.tv_free);
        }
    }

    /**
     * Writes the current time as HH:mm into its view each time it gets a message. The message
     * content is not read.
     */
    class ClockHandler extends Handler {
        TextView timeView;

        public ClockHandler(TextView timeView) {
            this.timeView = timeView;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            timeView.setText(DateUtils.formatDate(new Date(), "HH:mm"));
        }
    }
}

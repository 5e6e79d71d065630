/*
 * Lays out a store list with two fixed header rows, a noise row at position 0 and a clock row at
 * position 1, followed by the goods from getData(). Goods row n therefore reads data index n - 2.
 * The clock row shows the time as HH:mm, refreshed by a java.util.Timer task that posts to a
 * TimeHandler bound to the clock's TextView. scheduleClock runs on bind, and on attach when no
 * task exists, and replaces any running task. stopClock runs on detach and cancels the whole Timer
 * only when the detaching view is the one being updated. Taps on any row go to the optional
 * OnStoreActionListener.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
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
import com.dortanor.study.mvp.model.entity.BaseBean;
import com.dortanor.study.mvp.model.entity.GoodsBean;
import com.dortanor.study.mvp.ui.utils.DateUtils;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 商场列表adapter
 */

public class StoreAdapter extends BaseListAdapter<RecyclerView.ViewHolder, BaseBean> {

    public void setListener(OnStoreActionListener listener) {
        this.listener = listener;
    }

    private OnStoreActionListener listener;


    /**
     * stopClock cancels and nulls this, and scheduleClock then creates a new one, since a
     * cancelled java.util.Timer refuses new tasks.
     */
    Timer timer;

    /**
     * The single running tick task. Null means no clock is running, which the clock row's attach
     * listener checks before rescheduling.
     */
    private TimerTask clockTask;

    /**
     * The TextView the current task writes to, which lets stopClock ignore detach events from any
     * other clock view.
     */
    private TextView clockView;


    public StoreAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        timer = new Timer();
    }

    private LayoutInflater inflater;


    private Context context;

    @Override
    public int getItemCount() {

        // The two header rows are always present, so an empty data list still yields 2 rows.
        return getData().size() + 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof GoodsViewHolder) {

            GoodsViewHolder goodsHolder = (GoodsViewHolder) holder;
            // Skips the two header rows, so row 2 reads item 0.
            final int dataIndex = position - 2;
            GoodsBean goods = (GoodsBean) getData().get(dataIndex);
            if (goods != null) {
                //金币
                if (goods.getGold() > 0) {
                    goodsHolder.goldText.setVisibility(View.VISIBLE);
                } else {
                    goodsHolder.goldText.setVisibility(View.GONE);
                }
                //钻石
                if (goods.getDiamond() > 0) {
                    goodsHolder.diamondText.setVisibility(View.VISIBLE);
                } else {
                    goodsHolder.diamondText.setVisibility(View.GONE);
                }
                //根据用户身份显示价格
                if (AppDataStore.getInstance().isVip()) {
                    if (goods.getType() == 4) {
                        goodsHolder.goldText.setText(((int) Math.round(goods.getGold() * 100 * 0.8)) + "");
                        goodsHolder.diamondText.setText(((int) Math.round(goods.getDiamond() * 100 * 0.8)) + "");
                    } else {
                        goodsHolder.goldText.setText(((int) Math.round(goods.getGold() * 0.8)) + "");
                        goodsHolder.diamondText.setText(((int) Math.round(goods.getDiamond() * 0.8)) + "");
                    }
                } else {
                    if (goods.getType() == 4) {
                        goodsHolder.goldText.setText(((int) (goods.getGold() * 100)) + "");
                        goodsHolder.diamondText.setText(((int) (goods.getDiamond() * 100)) + "");
                    } else {
                        goodsHolder.goldText.setText(((int) (goods.getGold())) + "");
                        goodsHolder.diamondText.setText(((int) (goods.getDiamond())) + "");
                    }
                }
                goodsHolder.nameText.setText(goods.getGoods_name());


                goodsHolder.diamondText.setVisibility(goods.getUse_diamond() == 1 ? View.VISIBLE : View.GONE);
                goodsHolder.goldText.setVisibility(goods.getUse_gold() == 1 ? View.VISIBLE : View.GONE);
                //商品icon
                Glide.with(context).load(goods.getImg_url_full()).placeholder(R.drawable.pauser).into(goodsHolder.icon);


            }


            // Set outside the null check, and it reads the item again at tap time, so it reports
            // whatever sits at dataIndex when tapped.
            goodsHolder.itemView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (listener != null) {
                        listener.onGoodsClick((BaseBean) getData().get(dataIndex), dataIndex);
                    }
                }
            });

        } else if (holder instanceof ClockViewHolder) {

            ClockViewHolder clockHolder = (ClockViewHolder) holder;
            // The handler is created on the binding thread, so messages from the Timer thread
            // update clockText there.
            // First tick runs immediately, then every 30 seconds. With an "HH:mm" display, the
            // shown minute lags by at most 30 seconds.
            scheduleClock(clockHolder.clockText);


            clockHolder.itemView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if (listener != null) {
                        listener.onClockClick();
                    }
                }
            });

        } else if (holder instanceof NoiseViewHolder) {

            NoiseViewHolder noiseHolder = (NoiseViewHolder) holder;
            noiseHolder.itemView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (listener != null) {
                        listener.onNoiseClick();
                    }
                }
            });

        }


    }

    /**
     * Cancels any previous task first, so rebinding the clock row never runs two ticks. A null
     * timer left by stopClock is replaced. Records clockText as clockView so that a later detach
     * of this same view is honoured.
     */
    private void scheduleClock(TextView clockText) {
        if (clockTask != null) {
            clockTask.cancel();
        }
        if (timer == null) {
            timer = new Timer();
        }
        clockView = clockText;
        final TimeHandler timeHandler = new TimeHandler(clockText);
        clockTask = new TimerTask() {
            @Override
            public void run() {
                timeHandler.sendEmptyMessage(0);
            }
        };
        timer.schedule(clockTask, 0, 30000);
    }

    /**
     * Returns at once for any view other than the current clockView. Otherwise it cancels the
     * Timer itself, which drops every scheduled task, and clears all three fields so the next
     * attach or bind starts fresh.
     */
    private void stopClock(TextView clockText) {
        if (clockText != clockView) {
            return;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        clockTask = null;
        clockView = null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Types come from getItemViewType: 1 is the clock header, 2 the noise header, and anything
        // else a goods row.
        if (viewType == 1) {

            return new ClockViewHolder(inflater.inflate(R.layout.item_store_clock, parent, false));
        } else if (viewType == 2) {

            return new NoiseViewHolder(inflater.inflate(R.layout.item_store_noise, parent, false));
        } else {
            return new GoodsViewHolder(inflater.inflate(R.layout.item_store_layout, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is type 2 (noise), 1 is type 1 (clock), and every later row is 0 (goods).
        if (position == 0) {

            return 2;

        } else if (position == 1) {

            return 1;

        }
        return 0;
    }


    private class GoodsViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView nameText;
        private TextView goldText;
        private TextView diamondText;

        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_commodity);
            nameText = itemView.findViewById(R.id.tv_commodity_name);
            goldText = itemView.findViewById(R.id.tv_num);
            diamondText = itemView.findViewById(R.id.tv_diamond);
        }
    }

    private class ClockViewHolder extends RecyclerView.ViewHolder {

        private TextView clockText;

        public ClockViewHolder(@NonNull View itemView) {
            super(itemView);
            clockText = itemView.findViewById(R.id.tv_clock);
            // On attach, the clock restarts only after stopClock has cleared the task, so a view
            // attached while a task runs is not rescheduled. On detach, the clock stops only if
            // this view owns it.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (clockTask == null) {
                        scheduleClock(clockText);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    stopClock(clockText);
                }
            });
        }
    }


    private class NoiseViewHolder extends RecyclerView.ViewHolder {

        public NoiseViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }

    /**
     * Ignores the message contents: each message writes the current time as HH:mm into the view
     * the handler was built with.
     */
    class TimeHandler extends Handler {
        TextView timeView;

        public TimeHandler(TextView textView) {
            timeView = textView;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            timeView.setText(DateUtils.formatDate(new Date(), "HH:mm"));
        }
    }

    /**
     * onGoodsClick receives the data index (row minus 2), not the adapter row.
     */
    public interface OnStoreActionListener {

        void onClockClick();

        void onGoodsClick(BaseBean item, int position);

        void onNoiseClick();
    }
}

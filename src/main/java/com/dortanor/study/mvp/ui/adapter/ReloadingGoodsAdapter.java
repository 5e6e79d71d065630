/*
 * Shows dressing-room goods as three-column cards built from ReloadingGoodsBean entries. Each bind
 * sizes the card to a third of the screen width minus padding and shows the picture and name. It
 * then picks a label state or the gold and diamond prices, with prices cut to 80 percent for VIP
 * users. In edit mode, card and price taps are ignored and a close button appears that reports to
 * the close listener. Otherwise taps go to the action listener, with a separate price tap for
 * goods not owned.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.mvp.model.entity.ReloadingGoodsBean;
import com.dortanor.study.mvp.ui.utils.DateUtils;
import com.dortanor.study.mvp.ui.utils.DensityUtils;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;

public class ReloadingGoodsAdapter extends BaseListAdapter<RecyclerView.ViewHolder, ReloadingGoodsBean> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Fixed at construction. It decides whether the close button shows and whether card and price
     * taps are ignored.
     */
    private boolean editMode = false;
    private OnGoodsActionListener actionListener;
    private OnGoodsCloseListener closeListener;

    public ReloadingGoodsAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public ReloadingGoodsAdapter(Context context, boolean editMode) {
        this(context);
        this.editMode = editMode;
    }

    /**
     * Assumes the view already has layout params. Inflating against the parent, as
     * onCreateViewHolder does, gives it params of the parent's type.
     */
    private void setItemWidth(View itemView, int width) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.width = width;
        itemView.setLayoutParams(params);
    }

    public void setActionListener(OnGoodsActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setCloseListener(OnGoodsCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsViewHolder(inflater.inflate(R.layout.item_reloading_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
        int screenWidth = DensityUtils.getScreenWidth(context);
        int padding = DensityUtils.dp2px(75.0F);
        // Integer division. On a 1080 px wide screen where 75 dp comes to 225 px, each card gets
        // (1080 - 225) / 3 = 285 px.
        int itemWidth = (screenWidth - padding) / 3;
        // Width is set before the null check, so a row with a null bean still keeps the card size.
        setItemWidth(viewHolder.itemView, itemWidth);
        ReloadingGoodsBean bean = getData().get(position);
        if (bean != null) {
            Glide.with(context).load(bean.getImg_url()).into(viewHolder.picView);
            viewHolder.nameView.setText(bean.getGoods_name());

            if (AppDataStore.getInstance().isVip()) {
                // VIP users see 80 percent of each price, rounded to the nearest whole number. A
                // gold price of 7 shows 6 (5.6 rounded), and 25 shows 20.
                viewHolder.goldView.setText((Math.round(bean.getGold() * 0.8)) + "");
                viewHolder.diamondView.setText((Math.round(bean.getDiamond() * 0.8)) + "");
            }else{
                viewHolder.goldView.setText((bean.getGold()) + "");
                viewHolder.diamondView.setText((bean.getDiamond()) + "");
            }

            // A positive uid marks the goods as owned. Owned goods hide both prices and show the
            // owned label, with an expiry date when deadline is positive.
            if (bean.getUid() > 0) {
                viewHolder.descView.setVisibility(View.VISIBLE);
                viewHolder.goldView.setVisibility(View.GONE);
                viewHolder.diamondView.setVisibility(View.GONE);
                if (bean.getDeadline() > 0) {
                    // The dress_deadline value is treated as seconds and multiplied by 1000L into
                    // milliseconds before formatting as month/day.
                    viewHolder.descView.setText("已拥有 " + DateUtils.longToDateStr(bean.getDress_deadline() * 1000L, "MM/dd") + " 到期");
                } else {
                    viewHolder.descView.setText("已拥有");
                }
            } else {
                // Not owned: a vip_goods of 1 shows the VIP-only label. Otherwise a type of 1
                // shows the free label, and any other goods fall through to the price display.
                if (bean.getVip_goods() == 1) {
                    viewHolder.descView.setText("VIP专属");
                    viewHolder.descView.setVisibility(View.VISIBLE);
                    viewHolder.goldView.setVisibility(View.GONE);
                    viewHolder.diamondView.setVisibility(View.GONE);
                } else {
                    if (bean.getType() == 1) {
                        viewHolder.descView.setText("免费");
                        viewHolder.descView.setVisibility(View.VISIBLE);
                        viewHolder.goldView.setVisibility(View.GONE);
                        viewHolder.diamondView.setVisibility(View.GONE);
                    } else {
                        // Here the label hides and each currency shows only if its use flag is 1,
                        // so a card can show one price, both or none.
                        viewHolder.descView.setVisibility(View.GONE);
                        viewHolder.diamondView.setVisibility(bean.getUse_diamond() == 1 ? View.VISIBLE : View.GONE);
                        viewHolder.goldView.setVisibility(bean.getUse_gold() == 1 ? View.VISIBLE : View.GONE);
                    }
                }
            }
        }

        if (editMode) {
            viewHolder.closeView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.closeView.setVisibility(View.GONE);
        }

        // Card and picture taps do the same thing. Both are set on each bind and capture this
        // row's bean.
        viewHolder.goodsLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (editMode) return;
                if (actionListener != null) {
                    actionListener.onGoodsClick(bean);
                }
            }
        });
        viewHolder.picView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (editMode) return;
                if (actionListener != null) {
                    actionListener.onGoodsClick(bean);
                }
            }
        });

        viewHolder.priceLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (editMode) return;
                if (actionListener != null) {
                    // Owned goods ignore price taps, so onPriceClick fires only for goods without
                    // a positive uid.
                    if (bean.getUid() > 0) return;
                    // The position passed is the one captured when the row was bound.
                    actionListener.onPriceClick(bean, position);
                }
            }
        });

        // The close tap is not gated on editMode, but the button is only visible in edit mode.
        viewHolder.closeView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (closeListener != null) {
                    closeListener.onCloseClick(bean, position);
                }
            }
        });
    }

    private class GoodsViewHolder extends RecyclerView.ViewHolder {
        private ImageView picView;
        private LinearLayout goodsLayout;
        private LinearLayout priceLayout;
        private TextView descView;
        private TextView nameView;
        private TextView goldView;
        private TextView diamondView;

        private ImageView closeView;

        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            picView = itemView.findViewById(R.id.iv_goods_pic);
            goodsLayout = itemView.findViewById(R.id.ll_goods);
            priceLayout = itemView.findViewById(R.id.ll_price);
            nameView = itemView.findViewById(R.id.tv_goods_name);
            descView = itemView.findViewById(R.id.tv_desc);
            closeView = itemView.findViewById(R.id.iv_close);
            goldView = itemView.findViewById(R.id.tv_gold);
            diamondView = itemView.findViewById(R.id.tv_diamond);
        }
    }

    /**
     * Receives taps outside edit mode: onGoodsClick for the card or picture, and onPriceClick for
     * the price area of goods not owned.
     */
    public interface OnGoodsActionListener {
        void onGoodsClick(ReloadingGoodsBean goods);

        void onPriceClick(ReloadingGoodsBean goods, int position);
    }

    public interface OnGoodsCloseListener {
        void onCloseClick(ReloadingGoodsBean goods, int position);
    }
}

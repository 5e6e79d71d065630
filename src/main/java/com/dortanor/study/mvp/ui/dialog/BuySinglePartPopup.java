/*
 * Shows a bottom sheet for buying one item in one of two modes, fixed by the constructor used. In
 * the first, a reloading item is bought through LoadingPresenter for a given part index. In the
 * second, the chosen currency and price of a GoodsBean are passed to a PaymentListener. onCreate
 * binds the views, reads the user's VIP flag and fills the name, description, price rows and image
 * from whichever item is set, checking the reloading item first. VIP users see rounded 80% prices
 * beside struck-through full prices, and clicks route by the same null checks.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.core.BottomPopupView;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.mvp.model.entity.GoodsBean;
import com.dortanor.study.mvp.model.entity.ReloadingGoodsBean;
import com.dortanor.study.mvp.presenter.LoadingPresenter;
import com.dortanor.study.mvp.ui.activity.VipActivity;
import com.dortanor.study.mvp.ui.utils.DateUtils;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;

import java.util.Date;

/**
 * 穿戴中 - 单个部位
 */
public class BuySinglePartPopup extends BottomPopupView implements View.OnClickListener {
    private Context context;
    private PaymentListener listener;
    private LinearLayout goldLayout, diamondLayout, priceLayout, freeLayout;
    private TextView clockText, nameText, descText, goldText, diamondText, discountGoldText, discountDiamondText, vipText;
    /**
     * Assigned in onCreate before any price text is filled.
     */
    private boolean validVip = false;
    private GoodsBean goods;
    private ImageView goodsPic;
    /**
     * Set only by the reloading constructor together with reloadingGoods and partIndex; otherwise
     * null, so goBuy does nothing.
     */
    LoadingPresenter presenter;
    private ReloadingGoodsBean reloadingGoods;
    private int partIndex;

    /**
     * Goods mode: reloadingGoods stays null, so every check falls through to goods.
     */
    public BuySinglePartPopup(@NonNull Context context, GoodsBean goods, PaymentListener listener) {
        this(context);
        this.goods = goods;
        this.listener = listener;
    }

    /**
     * Reloading mode: goods stays null, and purchases go through the presenter.
     */
    public BuySinglePartPopup(@NonNull Context context, LoadingPresenter presenter, ReloadingGoodsBean reloadingGoods, int partIndex) {
        this(context);
        this.presenter = presenter;
        this.reloadingGoods = reloadingGoods;
        this.partIndex = partIndex;
    }

    /**
     * Both other constructors chain here. Used alone, it leaves both items null, so onCreate fills
     * no item data and clicks do nothing.
     */
    public BuySinglePartPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Sends the currency choice, the item id and the part index. Any exception is printed and
     * swallowed.
     */
    private void goBuy(boolean gold) {
        try {
            if (presenter != null) {
                presenter.loadReloadingGoods(gold, reloadingGoods.getId(), partIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        goldLayout = (LinearLayout) findViewById(com.dortanor.study.R.id.ll_gold);
        diamondLayout = (LinearLayout) findViewById(com.dortanor.study.R.id.ll_diamond);
        nameText = (TextView) findViewById(com.dortanor.study.R.id.tv_name);
        descText = (TextView) findViewById(com.dortanor.study.R.id.tv_desc);
        goldText = (TextView) findViewById(com.dortanor.study.R.id.tv_gold);
        diamondText = (TextView) findViewById(com.dortanor.study.R.id.tv_diamond);
        discountGoldText = (TextView) findViewById(com.dortanor.study.R.id.tv_discount_gold);
        discountDiamondText = (TextView) findViewById(com.dortanor.study.R.id.tv_discount_diamond);
        vipText = (TextView) findViewById(com.dortanor.study.R.id.tv_vip);
        goodsPic = (ImageView) findViewById(com.dortanor.study.R.id.iv_goods_pic);
        clockText = (TextView) findViewById(com.dortanor.study.R.id.tv_clock);
        priceLayout = (LinearLayout) findViewById(com.dortanor.study.R.id.ll_price);
        freeLayout = (LinearLayout) findViewById(com.dortanor.study.R.id.ll_free);

        goldLayout.setOnClickListener(this);
        diamondLayout.setOnClickListener(this);
        vipText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //去VIP
                Intent intent = new Intent(context, VipActivity.class);
                // The from extra is 3 in reloading mode and 2 in goods mode; goods is checked
                // second, so its value would win if both were set.
                if (reloadingGoods != null) intent.putExtra("from", 3);
                if (goods != null) intent.putExtra("from", 2);
                context.startActivity(intent);
                dismiss();
            }
        });
        discountGoldText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        discountDiamondText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The VIP state is read once here and must come before the price texts below.
        if (AppDataStore.getInstance().getUser().getValid_vip() == 1) {
            discountGoldText.setVisibility(View.VISIBLE);
            discountDiamondText.setVisibility(View.VISIBLE);
            vipText.setVisibility(View.GONE);
            validVip = true;
        } else {
            discountGoldText.setVisibility(View.GONE);
            discountDiamondText.setVisibility(View.GONE);
            vipText.setVisibility(View.VISIBLE);
            validVip = false;
        }
        findViewById(R.id.rl_buy_goods).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.iv_close).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
        // In reloading mode this buys through goBuy(false). In goods mode it calls the listener
        // with gold true, goldValue 0 and the item's gold as diamondValue.
        findViewById(R.id.tv_free).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (reloadingGoods != null) {
                    goBuy(false);
                } else if (goods != null && listener != null) {
                    listener.onPaymentSelected(true, 0, goods.getGold());
                }
            }
        });
        // Reloading mode hides the clock and shows each buy row only if the item accepts that
        // currency.
        if (reloadingGoods != null) {
            clockText.setVisibility(View.GONE);
            goldLayout.setVisibility(reloadingGoods.getUse_gold() == 1 ? View.VISIBLE : View.GONE);
            diamondLayout.setVisibility(reloadingGoods.getUse_diamond() == 1 ? View.VISIBLE : View.GONE);
            // The free area replaces the prices for a VIP item when the user is VIP, or for any
            // item of type 1. A VIP item seen by a non-VIP user still shows prices.
            if (reloadingGoods.getVip_goods() == 1 && validVip) {
                priceLayout.setVisibility(View.GONE);
                freeLayout.setVisibility(View.VISIBLE);
            } else if (reloadingGoods.getType() == 1) {
                priceLayout.setVisibility(View.GONE);
                freeLayout.setVisibility(View.VISIBLE);
            } else {
                priceLayout.setVisibility(View.VISIBLE);
                freeLayout.setVisibility(View.GONE);
            }
            nameText.setText(reloadingGoods.getGoods_name());
            // A deadline of 0 or less is shown as permanent.
            if (reloadingGoods.getDeadline() > 0)
                descText.setText("使用期限：" + reloadingGoods.getDeadline() + "天");
            else
                descText.setText("使用期限：永久");
            // VIP prices are rounded from 80%: 125 gold shows 100, and 33 shows round(26.4) = 26.
            if (validVip) {
                goldText.setText("" + Math.round(reloadingGoods.getGold() * 1D * 0.8));
                diamondText.setText("" + Math.round(reloadingGoods.getDiamond() * 1D * 0.8));
                discountGoldText.setText("" + reloadingGoods.getGold());
                discountDiamondText.setText("" + reloadingGoods.getDiamond());
            } else {
                goldText.setText("" + reloadingGoods.getGold());
                diamondText.setText("" + reloadingGoods.getDiamond());
            }
            Glide.with(context).load(reloadingGoods.getImg_url()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.ic_cloth).into(goodsPic);
        } else if (goods != null) {
            // Goods mode hides the item picture and shows the current time in the clock view, over
            // the goods image.
            clockText.setVisibility(View.VISIBLE);
            goodsPic.setVisibility(View.GONE);
            nameText.setText(goods.getGoods_name());
            descText.setText(goods.getDesc());
            if (validVip) {
                // The (int) cast drops any fraction from the full prices, while the discounted
                // ones are rounded: 12 shows round(9.6) = 10.
                discountGoldText.setText("" + (int) goods.getGold());
                discountDiamondText.setText("" + (int) goods.getDiamond());
                diamondText.setText("" + Math.round(goods.getDiamond() * 1D * 0.8));//四舍五入到整数
                goldText.setText("" + Math.round(goods.getGold() * 1D * 0.8));
            } else {
                diamondText.setText("" + (int) goods.getDiamond());
                goldText.setText("" + (int) goods.getGold());
            }

            clockText.setText("" + DateUtils.formatDate(new Date(), "HH:mm"));
            // The image is loaded at 150 by 150 as the clock's background; if loading fails,
            // clock_bg is used instead.
            Glide.with(context).load(goods.getImg_url_full()).into(new SimpleTarget<Drawable>(150, 150) {

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    try {
                        clockText.setBackground(resource);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    clockText.setBackground(context.getResources().getDrawable(R.drawable.clock_bg));
                }
            });
            goldLayout.setVisibility(goods.getUse_gold() == 1 ? View.VISIBLE : View.GONE);
            diamondLayout.setVisibility(goods.getUse_diamond() == 1 ? View.VISIBLE : View.GONE);
            // Free or priced is decided by is_free alone; VIP status is not checked in this mode.
            if (goods.getIs_free() == 1) {
                priceLayout.setVisibility(View.GONE);
                freeLayout.setVisibility(View.VISIBLE);
            } else {
                freeLayout.setVisibility(View.GONE);
                priceLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_one_part_layout;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == com.dortanor.study.R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == com.dortanor.study.R.id.ll_gold) {
            if (reloadingGoods != null) {
                goBuy(true);
            } else if (goods != null && listener != null) {
                listener.onPaymentSelected(true, goods.getGold(), 0);
            }
        } else if (v.getId() == com.dortanor.study.R.id.ll_diamond) {
            if (reloadingGoods != null) {
                goBuy(false);
            } else if (goods != null && listener != null) {
                listener.onPaymentSelected(false, 0, goods.getDiamond());
            }
        }
    }

    /**
     * Clearing both items means later clicks find neither mode and do nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        goods = null;
        reloadingGoods = null;
    }

    /**
     * gold names the currency chosen; goldValue and diamondValue carry the amounts in the argument
     * order used by each caller.
     */
    public interface PaymentListener {
        void onPaymentSelected(boolean gold, double goldValue, double diamondValue);
    }
}

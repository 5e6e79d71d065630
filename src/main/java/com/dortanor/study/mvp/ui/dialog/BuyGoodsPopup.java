package com.dortanor.study.mvp.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dortanor.study.mvp.model.entity.GoodsBean;

/**
 * Buys one piece of goods: BuySinglePartPopup's goods mode. The listener gets the goods, the
 * amount (1), the gold price when paid with gold or 0 when paid with diamonds, and the caller's
 * own number (a list position or id) unchanged.
 */
public class BuyGoodsPopup extends BuySinglePartPopup {

    /** Set later by setCallBack; one slot, because the payment listener is made before it. */
    private final OnBuyListener[] callBack;

    public BuyGoodsPopup(@NonNull Context context, GoodsBean goods, int tag) {
        // The array is made here and handed down because the lambda passed to super cannot read an
        // instance field before the super call; the lambda and the field share this one slot.
        this(context, goods, tag, new OnBuyListener[1]);
    }

    /** The study pages pass true; the popup is the same. */
    public BuyGoodsPopup(@NonNull Context context, GoodsBean goods, int tag, boolean fromStudy) {
        // fromStudy is not read; this builds the same popup as the three-argument constructor.
        this(context, goods, tag, new OnBuyListener[1]);
    }

    private BuyGoodsPopup(Context context, GoodsBean goods, int tag, OnBuyListener[] callBack) {
        super(context, goods, (gold, goldValue, diamondValue) -> {
            if (callBack[0] != null) {
                // Amount is always 1 and diamondValue is not passed on. With no listener set, a
                // purchase is not reported.
                callBack[0].onBuy(goods, 1, gold ? goldValue : 0, tag);
            }
        });
        this.callBack = callBack;
    }

    public void setCallBack(OnBuyListener listener) {
        callBack[0] = listener;
    }

    public interface OnBuyListener {
        void onBuy(GoodsBean goods, int amount, double goldPrice, int tag);
    }
}

/*
 * Shows a bottom sheet that lists the reloading goods picked for several dress-up parts, totals
 * their gold and diamond prices, and sends the purchase to a ReloadingPresenter. onCreate binds
 * the views, reads the user's VIP flag and fills the three-column grid from the shared goods map.
 * It then calls procPriceLayout, which must come after both because it reads validVip and
 * adapter.getData(). Removing an item from the grid updates the caller's map, tells the
 * GoodsRemovedListener and recomputes the prices. Tapping the gold row, the diamond row or the
 * free button calls goBuy, which merges the selection with the parts already worn into one id
 * list.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.mvp.model.entity.PartBean;
import com.dortanor.study.mvp.model.entity.ReloadingGoodsBean;
import com.dortanor.study.mvp.presenter.ReloadingPresenter;
import com.dortanor.study.mvp.ui.activity.VipActivity;
import com.dortanor.study.mvp.ui.adapter.ReloadingGoodsAdapter;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyMultiPartPopup extends BottomPopupView implements View.OnClickListener {
    private Context context;
    private LinearLayout goldLayout, diamondLayout, priceLayout, freeLayout;
    private TextView freeButton, gotoVipView;
    private TextView nameText, goldText, diamondText, discountGoldText, discountDiamondText;
    private LinearLayout diamondByGoldLayout, goldByDiamondLayout;
    private TextView goldConvertedText, diamondConvertedText;
    private TextView discountGoldConvertedText, discountDiamondConvertedText, vipText;
    /**
     * Set once in onCreate from the stored user, before the first procPriceLayout call. It decides
     * whether the main texts show the 80% prices or the full prices.
     */
    private boolean validVip;
    private GoodsRemovedListener listener;
    /**
     * Values are cast to ReloadingGoodsBean wherever they are read. The constructor stores the
     * caller's map object itself, so the removal in the close handler also changes the caller's
     * map.
     */
    private Map<Integer, Object> goodsMap = new HashMap<>();
    /**
     * Parts currently worn, each giving a dress_up_type_id and a goods id. getGoodsIds accepts
     * null or empty here.
     */
    List<PartBean> partList=new ArrayList<>();

    /**
     * Only stores references; the views do not exist until onCreate runs.
     */
    public BuyMultiPartPopup(@NonNull Context context, ReloadingPresenter presenter, Map<Integer, Object> goodsMap,List<PartBean> partList, GoodsRemovedListener l) {
        super(context);
        this.context = context;
        this.presenter = presenter;
        this.goodsMap = goodsMap;
        this.partList=partList;
        this.listener = l;
    }


    //获取选中的物品id
    private List<Integer> getGoodsIds() {
        // Builds one id per dress_up_type_id. Worn parts are put in first and the selected goods
        // afterwards, so a selection replaces the worn item of the same type: worn type 3 with
        // goods 10 plus selected type 3 with id 15 yields 15 only. List order follows HashMap key
        // iteration, not selection order. Every goodsMap entry counts here, including those with a
        // non-zero uid that onCreate keeps out of the grid.
        List<Integer> ids = new ArrayList<>();
        //用于filter已购买的，通过dress_up_type_id、id去掉重复的
        Map<Integer, Integer> formIds = new HashMap<>();
        if (partList!=null&&partList.size()>0){
            for (PartBean bean:partList){
                formIds.put(bean.getDress_up_type_id(),bean.getGoods_id());
            }
        }

        for (Integer key : goodsMap.keySet()) {
            ReloadingGoodsBean bean = ((ReloadingGoodsBean) goodsMap.get(key));
            formIds.put(bean.getDress_up_type_id(),bean.getId());
        }
        for (Integer t : formIds.keySet()) {
            ids.add(formIds.get(t));
        }
        return ids;
    }

    /**
     * gold picks the currency. Nothing happens without a presenter, and any exception from
     * building the id list or from the call is printed and swallowed, so the popup stays open.
     */
    private void goBuy(boolean gold) {
        try {
            if (presenter != null) {
                presenter.saveDressUp(gold, getGoodsIds());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both totals are zero when every counted item is free, or when all items are VIP goods, which
     * the sums skip. In that case the price rows give way to the free button and the VIP link is
     * hidden; otherwise only the price rows show.
     */
    private void setPriceLayout(int gold, int diamond) {
        if (gold == 0 && diamond == 0) {
            priceLayout.setVisibility(GONE);
            freeLayout.setVisibility(VISIBLE);
            freeButton.setVisibility(VISIBLE);
            gotoVipView.setVisibility(GONE);
        } else {
            priceLayout.setVisibility(VISIBLE);
            freeLayout.setVisibility(GONE);
        }
    }

    /**
     * The converted row is shown only when some item accepts that currency and its single-currency
     * subtotal is non-zero.
     */
    private void setConvertedLayout(View layout, boolean has1, int convertedValue) {
        if (has1) {
            if (convertedValue == 0) {
                layout.setVisibility(GONE);
            } else {
                layout.setVisibility(VISIBLE);
            }
        } else {
            layout.setVisibility(GONE);
        }
    }

    /**
     * Recomputes every price text from the adapter's current items; it runs from onCreate and
     * after each removal. Items with vip_goods 1 add to no total. Each discounted price is rounded
     * per item before summing, so two items at 3 gold give 2 + 2 = 4, not round(4.8) = 5.
     */
    private void procPriceLayout() {
        int pl1_price_gold = 0, pl1_price_diamond = 0;//X个物品合计(双方通用)
        int pl1_price_gold1 = 0, pl1_price_diamond1 = 0;//折后合计
        int pl2_price_goldByDiamond = 0;
        int pl2_price_diamondByGold = 0;
        int pl2_price_goldByDiamond1 = 0;
        int pl2_price_diamondByGold1 = 0;//x个物品单独 用钻石
        //整体合计，上层是item(X个物品是子项)
        try {
            for (ReloadingGoodsBean item : adapter.getData()) {
                // An item taking both currencies adds its gold to the gold total and its diamond
                // to the diamond total; for example, gold 100 and diamond 50 give 80 and 40 after
                // the discount. A single-currency item also adds to that currency's own subtotal,
                // which feeds the converted rows.
                if (item.getUse_diamond() == 1 && item.getUse_gold() == 1 && item.getVip_goods() != 1) {//双方通用
                    pl1_price_gold += item.getGold();
                    pl1_price_diamond += item.getDiamond();
                    pl1_price_gold1 += (int) Math.round(item.getGold() * 0.8);
                    pl1_price_diamond1 += (int) Math.round(item.getDiamond() * 0.8);
                } else if (item.getUse_diamond() == 1 && item.getVip_goods() != 1) {
                    pl2_price_diamondByGold += item.getDiamond();
                    pl1_price_diamond += item.getDiamond();
                    pl2_price_diamondByGold1 += (int) Math.round(item.getDiamond() * 0.8);
                    pl1_price_diamond1 += (int) Math.round(item.getDiamond() * 0.8);
                } else if (item.getUse_gold() == 1 && item.getVip_goods() != 1) {
                    pl2_price_goldByDiamond += item.getGold();
                    pl1_price_gold += item.getGold();
                    pl2_price_goldByDiamond1 += (int) Math.round(item.getGold() * 0.8);
                    pl1_price_gold1 += (int) Math.round(item.getGold() * 0.8);
                }
            }
            // A zero total hides that currency's buy row, so the user can only tap a currency that
            // some counted item takes.
            if (pl1_price_gold == 0)
                goldLayout.setVisibility(GONE);
            else
                goldLayout.setVisibility(VISIBLE);
            if (pl1_price_diamond == 0)
                diamondLayout.setVisibility(GONE);
            else
                diamondLayout.setVisibility(VISIBLE);
            // VIP users see the 80% totals in the main texts and the full totals in the
            // struck-through texts.
            if (validVip) {
                diamondText.setText("" + pl1_price_diamond1);
                goldText.setText("" + pl1_price_gold1);
                discountGoldText.setText("" + pl1_price_gold);
                discountDiamondText.setText("" + pl1_price_diamond);
                goldConvertedText.setText("" + pl2_price_goldByDiamond1);
                discountGoldConvertedText.setText("" + pl2_price_goldByDiamond);
                diamondConvertedText.setText("" + pl2_price_diamondByGold1);
                discountDiamondConvertedText.setText("" + pl2_price_diamondByGold);
                setPriceLayout(pl1_price_gold, pl1_price_diamond);
            } else {
                diamondText.setText("" + pl1_price_diamond);
                goldText.setText("" + pl1_price_gold);
                goldConvertedText.setText("" + pl2_price_goldByDiamond);
                diamondConvertedText.setText("" + pl2_price_diamondByGold);
                // For a non-VIP user, any VIP item in the grid swaps the whole price area for the
                // go-to-VIP view, even when other items have prices.
                boolean validVip1 = false;
                for (ReloadingGoodsBean item : adapter.getData()) {
                    if (item.getVip_goods() == 1) {
                        validVip1 = true;
                        break;
                    }
                }
                if (validVip1) {
                    priceLayout.setVisibility(GONE);
                    freeLayout.setVisibility(VISIBLE);
                    freeButton.setVisibility(GONE);
                    gotoVipView.setVisibility(VISIBLE);
                } else {
                    setPriceLayout(pl1_price_gold, pl1_price_diamond);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These checks run outside the try block and look at every item, VIP goods included.
        boolean has1 = false;
        boolean has2 = false;
        for (ReloadingGoodsBean item : adapter.getData()) {
            if (item.getUse_diamond() == 1) {
                has1 = true;
                break;
            }
        }
        setConvertedLayout(diamondByGoldLayout, has1, pl2_price_diamondByGold);
        for (ReloadingGoodsBean item : adapter.getData()) {
            if (item.getUse_gold() == 1) {
                has2 = true;
                break;
            }
        }
        setConvertedLayout(goldByDiamondLayout, has2, pl2_price_goldByDiamond);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_multi_part_layout;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        goldLayout = (LinearLayout) findViewById(R.id.ll_gold);
        diamondLayout = (LinearLayout) findViewById(R.id.ll_diamond);
        priceLayout = (LinearLayout) findViewById(R.id.ll_price);
        freeLayout = (LinearLayout) findViewById(R.id.ll_free);
        gotoVipView = (TextView) findViewById(R.id.tv_gotoVip);
        nameText = (TextView) findViewById(R.id.tv_name);
        goldText = (TextView) findViewById(R.id.tv_gold);
        diamondText = (TextView) findViewById(R.id.tv_diamond);
        discountGoldText = (TextView) findViewById(R.id.tv_discount_gold);
        discountDiamondText = (TextView) findViewById(R.id.tv_discount_diamond);
        goldByDiamondLayout = (LinearLayout) findViewById(R.id.ll_gold_by_diamond);
        diamondByGoldLayout = (LinearLayout) findViewById(R.id.ll_diamond_by_gold);
        goldConvertedText = (TextView) findViewById(R.id.tv_gold1);
        diamondConvertedText = (TextView) findViewById(R.id.tv_diamond1);
        discountGoldConvertedText = (TextView) findViewById(R.id.tv_discount_gold1);
        discountDiamondConvertedText = (TextView) findViewById(R.id.tv_discount_diamond1);
        vipText = (TextView) findViewById(R.id.tv_vip);
        freeButton = (TextView) findViewById(R.id.tv_free);
        freeButton.setOnClickListener(this);
        goldLayout.setOnClickListener(this);
        diamondLayout.setOnClickListener(this);
        gotoVipView.setOnClickListener(this);
        vipText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //去VIP
                Intent intent = new Intent(context, VipActivity.class);
                intent.putExtra("from", 3);
                context.startActivity(intent);
                dismiss();
            }
        });

        // Only goods whose uid is 0 are shown in the grid and priced.
        for (Integer key : goodsMap.keySet()) {
            ReloadingGoodsBean bean = (ReloadingGoodsBean) goodsMap.get(key);
            if (bean.getUid() == 0) {
                selectedGoods.add(bean);
            }
        }
        goodsList = (RecyclerView) findViewById(R.id.goodsList);
        // The adapter must exist before the procPriceLayout call below, which reads its data.
        adapter = new ReloadingGoodsAdapter(context, true);
        goodsList.setLayoutManager(new GridLayoutManager(context, 3));
        goodsList.setAdapter(adapter);
        adapter.setData(selectedGoods);
        adapter.setCloseListener(new ReloadingGoodsAdapter.OnGoodsCloseListener() {
            @Override
            public void onCloseClick(ReloadingGoodsBean bean, int position) {
                if (listener != null) {
                    listener.onGoodsRemoved(bean.getDress_up_type_id());
                }
                goodsMap.remove(bean.getDress_up_type_id());
                adapter.getData().remove(position);
                adapter.notifyDataSetChanged();
                procPriceLayout();
                if (adapter.getData().size() < 1) {
                    dismiss();
                }
            }
        });
        // The struck-through texts hold the full prices shown beside the discounted ones.
        discountGoldText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        discountDiamondText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        discountGoldConvertedText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        discountDiamondConvertedText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // VIP users get the struck-through originals and no join link; others get the link and no
        // originals.
        if (AppDataStore.getInstance().getUser().getValid_vip() == 1) {
            discountGoldText.setVisibility(VISIBLE);
            discountDiamondText.setVisibility(VISIBLE);
            vipText.setVisibility(GONE);
            validVip = true;
            discountDiamondConvertedText.setVisibility(View.VISIBLE);
            discountGoldConvertedText.setVisibility(View.VISIBLE);
        } else {
            discountGoldText.setVisibility(GONE);
            discountDiamondText.setVisibility(GONE);
            vipText.setVisibility(VISIBLE);
            validVip = false;
            discountDiamondConvertedText.setVisibility(View.GONE);
            discountGoldConvertedText.setVisibility(View.GONE);
        }

        // Needs validVip and the adapter set above.
        procPriceLayout();
        // The outer area and the close icon only dismiss; neither buys anything.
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

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.ll_gold) {
            goBuy(true);
        } else if (v.getId() == R.id.ll_diamond) {
            goBuy(false);
        } else if (v.getId() == R.id.tv_free) {
            goBuy(true);
        } else if (v.getId() == R.id.tv_gotoVip) {
            Intent intent = new Intent(context, VipActivity.class);
            intent.putExtra("from", 3);
            context.startActivity(intent);
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private RecyclerView goodsList;
    ReloadingGoodsAdapter adapter;
    /**
     * Filled in onCreate with the goods whose uid is 0, then handed to the adapter.
     */
    List<ReloadingGoodsBean> selectedGoods = new ArrayList<>();
    ReloadingPresenter presenter;

    /**
     * Receives the dress_up_type_id of a removed item, called before the item leaves goodsMap.
     */
    public interface GoodsRemovedListener {
        void onGoodsRemoved(int type);
    }
}

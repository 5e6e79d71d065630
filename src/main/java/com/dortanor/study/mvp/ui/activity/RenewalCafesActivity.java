/*
 * Lets the user renew a street cafe room. It reads the room from the starting intent, asks the
 * presenter for the time and player-limit options, shows the price for the chosen options and
 * mode, and submits the renewal paid in gold or diamonds. The two LimitAdapter grids hold the
 * current choices. Their selection listeners, the free/charge toggles and onConfigLoaded all call
 * refreshPrice, which keeps gold, diamond and the price labels in step. submitRenewal sends those
 * totals with limitTime, maxNumber and isFree, and onRenewSuccess hands the new end time back to
 * the caller as result 1100.
 */
package com.dortanor.study.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.dortanor.study.R;
import com.dortanor.study.R2;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.di.component.RenewalCafesComponent;
import com.dortanor.study.module.contract.RenewalCafesContract;
import com.dortanor.study.mvp.model.entity.ConfigBean;
import com.dortanor.study.mvp.model.entity.StreetRoomBean;
import com.dortanor.study.mvp.model.entity.response.ConfigResponse;
import com.dortanor.study.mvp.model.entity.response.RenewalRoomResponse;
import com.dortanor.study.mvp.presenter.RenewalCafesPresenter;
import com.dortanor.study.mvp.ui.adapter.LimitAdapter;
import com.dortanor.study.mvp.ui.dialog.CommonNoticePopup;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

public class RenewalCafesActivity extends BaseStudyActivity<RenewalCafesPresenter> implements RenewalCafesContract.RenewalCafesView {
    @BindView(R2.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R2.id.title_right_img)
    ImageView titleRightImg;
    @BindView(R2.id.title_tv)
    TextView titleTv;

    @BindView(R2.id.iv_free)
    ImageView ivFree;
    @BindView(R2.id.ll_free)
    LinearLayout llFree;
    @BindView(R2.id.iv_charge)
    ImageView ivCharge;
    @BindView(R2.id.ll_charge)
    LinearLayout llCharge;
    @BindView(R2.id.timeBarList)
    RecyclerView timeBarList;
    @BindView(R2.id.maxPlayersList)
    RecyclerView maxPlayersList;

    @BindView(R2.id.tv_gold)
    TextView tvGold;
    @BindView(R2.id.tv_diamond)
    TextView tvDiamond;

    @BindView(R2.id.tv_vip)
    TextView tvVip;
    @BindView(R2.id.tv_discount_gold)
    TextView tvDiscountGold;
    @BindView(R2.id.ll_gold)
    LinearLayout llGold;

    @BindView(R2.id.tv_discount_diamond)
    TextView tvDiscountDiamond;
    @BindView(R2.id.ll_diamond)
    LinearLayout llDiamond;


    /**
     * Room being renewed, read from the "item" extra. Its id is sent with the request, its is_free
     * sets the starting mode, and its max_number picks the preselected player option. It stays
     * null if the extra is missing or is not a StreetRoomBean, because the resulting exception is
     * caught.
     */
    private StreetRoomBean streetRoom;
    /**
     * Undiscounted totals from the last refreshPrice; both stay 0 until both grids have a
     * selection. submitRenewal applies the VIP discount to these values itself.
     */
    private int gold = 0;
    private int diamond = 0;

    /**
     * Mode numbers of the selected time and player options, sent as limit_time and max_number.
     * Both are 0 until the config arrives or the user picks an option.
     */
    private int limitTime = 0;//限制最大时长
    private int maxNumber = 0;//房间人数限制

    /**
     * 1 for the free mode, 0 for the charged mode. It chooses which price fields refreshPrice adds
     * up and is sent as is_free.
     */
    private int isFree = 0;//是否是免费

    /**
     * Set once in initData from the stored user's valid_vip flag. It switches both the labels and
     * the request to the 80 percent price.
     */
    private boolean isVip = false;

    /**
     * Two instances of the same adapter, one per grid. refreshPrice prices from their selected
     * configs, not from limitTime or maxNumber.
     */
    private LimitAdapter timeBarAdapter;
    private LimitAdapter maxPlayersAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects this activity's dependencies, with this activity supplied as the view.
        RenewalCafesComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_renewalcafes;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentForImageView(this, 0, null);
        titleTv.setText("咖啡店续期");

        // The initial mode comes from the room: is_free 1 selects the free toggle and anything
        // else selects the charge toggle. A missing extra or a failed cast is caught; isFree then
        // keeps its default of 0 and neither toggle is changed.
        try {
            streetRoom = (StreetRoomBean) getIntent().getSerializableExtra("item");
            if (streetRoom.getIs_free() == 1) {
                ivFree.setSelected(true);
                ivCharge.setSelected(false);
            } else {
                ivFree.setSelected(false);
                ivCharge.setSelected(true);
            }
            isFree = streetRoom.getIs_free();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Both adapters are created before loadConfig is requested, because onConfigLoaded and
        // refreshPrice dereference them.
        setupTimeBarList();
        setupMaxPlayersList();
        mPresenter.loadConfig();

        // VIP users see the struck-through full price in the discount labels and no VIP prompt.
        // Others see the prompt and a single price. A failure reading the stored user leaves isVip
        // false and the labels as the layout set them.
        try {
            int valid_vip = AppDataStore.getInstance().getUser().getValid_vip();
            if (valid_vip == 1) {
                tvDiscountGold.setVisibility(View.VISIBLE);
                tvDiscountDiamond.setVisibility(View.VISIBLE);
                tvVip.setVisibility(View.GONE);
                isVip = true;
            } else {
                tvDiscountGold.setVisibility(View.GONE);
                tvDiscountDiamond.setVisibility(View.GONE);
                tvVip.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The discount labels show the undiscounted total, which is why they are struck through.
        tvDiscountGold.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvDiscountDiamond.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


    }

    /**
     * Player-limit grid with three columns. A selection re-prices and stores the option's mode
     * number. refreshPrice reads the adapter's selection rather than maxNumber, so calling it
     * before the field is set does not change the price.
     */
    private void setupMaxPlayersList() {
        maxPlayersAdapter = new LimitAdapter(getApplicationContext());
        maxPlayersList.setAdapter(maxPlayersAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        maxPlayersList.setLayoutManager(gridLayoutManager);
        maxPlayersAdapter.setListener(new LimitAdapter.LimitSelectListener() {
            @Override
            public void onConfigSelected(ConfigBean config) {
                refreshPrice();
                try {
                    maxNumber = config.getMode_number();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Time grid with three columns. Selecting an option stores its mode number in limitTime, then
     * re-prices.
     */
    private void setupTimeBarList() {
        timeBarAdapter = new LimitAdapter(getApplicationContext());
        timeBarList.setAdapter(timeBarAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        timeBarList.setLayoutManager(gridLayoutManager);
        timeBarAdapter.setListener(new LimitAdapter.LimitSelectListener() {
            @Override
            public void onConfigSelected(ConfigBean config) {
                try {
                    limitTime = config.getMode_number();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                refreshPrice();
            }
        });
    }

    /**
     * 提交续期，isGoldPay 为 true 时使用金币，否则使用钻石
     */
    private void submitRenewal(boolean isGoldPay) {
        // use_gold and use_diamond are always opposite 1/0 flags chosen by isGoldPay.
        Map<String, Object> map = new HashMap<>();

        // If anything here throws, such as with a null room, the keys put so far stay in the map
        // and the request is still sent with them.
        try {
            map.put("room_id", streetRoom.getId());
            map.put("limit_time", limitTime);
            map.put("max_number", maxNumber);
            map.put("is_free", isFree);
            map.put("use_gold", isGoldPay ? 1 : 0);
            map.put("use_diamond", isGoldPay ? 0 : 1);

            // A non-VIP sends the totals as int. A VIP sends 80 percent rounded as a long: gold 33
            // becomes Math.round(26.4) = 26 and diamond 7 becomes 6.
            if (!isVip) {
                map.put("gold", gold);
                map.put("diamond", diamond);
            } else {
                double g = gold;
                double d = diamond;

                map.put("gold", Math.round(g * 0.8));
                map.put("diamond", Math.round(d * 0.8));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mPresenter.loadRenewalRooms(map);
    }


    @Override
    public void onRenewSuccess(RenewalRoomResponse response) {
        // Reuses the starting intent as the result data, so the caller gets the original "item"
        // extra back alongside "time", the room's new end time. If reading the response fails,
        // result 1100 is still returned, just without "time".
        Intent intent = getIntent();
        try {
            intent.putExtra("time", response.getEnd_time());
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.setResult(1100, intent);
        finishActivity();
    }

    @Override
    public void onConfigLoaded(ConfigResponse configs) {
        // A null config skips option setup but still calls refreshPrice. refreshPrice then returns
        // early unless both grids already have a selection.
        if (configs != null) {
            //人数限制
            for (ConfigBean config : configs.getPerson_limit()) {
                if (config.getMode_number() == streetRoom.getMax_number()) {
                    maxPlayersAdapter.setConfigsWithSelected(configs.getPerson_limit(), config);
                    break;
                }
            }
            // No option matches the room's current maximum: the first option is selected.
            if (maxPlayersAdapter.getSelectedConfigs().isEmpty()) {
                maxPlayersAdapter.setConfigs(configs.getPerson_limit());
            }
            //时长
            timeBarAdapter.setConfigs(configs.getTime_limit());

            // Seeds the fields from whatever each adapter selected. An empty selection throws and
            // is caught, leaving the previous value (0 at first).
            try {
                limitTime = timeBarAdapter.getSelectedConfigs().get(0).getMode_number();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                maxNumber = maxPlayersAdapter.getSelectedConfigs().get(0).getMode_number();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        refreshPrice();
    }

    /**
     * 刷新价格
     */
    private void refreshPrice() {
        // Nothing is priced until both adapters report at least one selected config. The price is
        // the time option plus the player option for the active mode. Example: time 30 + players
        // 20 gives gold 50.
        if (timeBarAdapter.getSelectedConfigs().isEmpty() || maxPlayersAdapter.getSelectedConfigs().isEmpty()) {
            return;
        }
        // Totals are recomputed from scratch on each call, so switching mode never adds to old
        // values.
        gold = 0;
        diamond = 0;

        // Free mode adds the two options' free_* prices and charged mode adds their charge_*
        // prices. Only the first selected config of each grid counts.
        if (isFree == 1) {
            gold = timeBarAdapter.getSelectedConfigs().get(0).getFree_gold() +
                    maxPlayersAdapter.getSelectedConfigs().get(0).getFree_gold();

            diamond = timeBarAdapter.getSelectedConfigs().get(0).getFree_diamond() +
                    maxPlayersAdapter.getSelectedConfigs().get(0).getFree_diamond();
        } else {
            gold = timeBarAdapter.getSelectedConfigs().get(0).getCharge_gold() +
                    maxPlayersAdapter.getSelectedConfigs().get(0).getCharge_gold();

            diamond = timeBarAdapter.getSelectedConfigs().get(0).getCharge_diamond() +
                    maxPlayersAdapter.getSelectedConfigs().get(0).getCharge_diamond();
        }

        // For a VIP, the discount labels keep the full total and the main labels show 80 percent
        // rounded, e.g. gold 50 shows 40 and diamond 7 shows 6 (5.6 rounded). For a non-VIP, only
        // the main labels are updated.
        if (isVip) {
            tvDiscountDiamond.setText(diamond + "");
            tvDiscountGold.setText(gold + "");
            tvDiamond.setText(Math.round(diamond * 0.8) + "");
            tvGold.setText(Math.round(gold * 0.8) + "");
        } else {
            tvDiamond.setText(diamond + "");
            tvGold.setText(gold + "");
        }


    }


    @Override
    public void showRechargeDialog() {
        // Offers a recharge when diamonds run short. Confirming opens PayActivity; cancelling does
        // nothing here.
        new XPopup.Builder(this)
                .asCustom(new CommonNoticePopup(this, "钻石数量不足，是否充值？", "取消", "充值", new CommonNoticePopup.CommonNoticeListener() {
                    @Override
                    public void onConfirm() {
                        startActivity(new Intent(RenewalCafesActivity.this, PayActivity.class));
                    }

                    @Override
                    public void onCancel() {
                    }
                }))
                .show();
    }


    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before showing it as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showLoading() {
        // The guards skip show and dismiss when there is no dialog or it is already in the wanted
        // state.
        if (loadingDialog != null && !loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked @BindView stay null until this call binds them to the layout's views.
        ButterKnife.bind(this);
    }


    /**
     * The annotation lists R2 ids while the comparisons below use R ids; both name the same views.
     */
    @OnClick({R2.id.title_back_img, R2.id.ll_gold, R2.id.ll_diamond, R2.id.ll_free, R2.id.ll_charge, R2.id.tv_vip})
    public void onClick(View view) {
        int id = view.getId();
        // Back closes the screen without setting a result, unlike onRenewSuccess.
        if (id == R.id.title_back_img) {
            finishActivity();
        } else if (id == R.id.ll_gold) {
            submitRenewal(true);
        } else if (id == R.id.ll_diamond) {
            submitRenewal(false);
        } else if (id == R.id.ll_free) {
            isFree = 1;
            ivFree.setSelected(true);
            if (ivCharge.isSelected()) {
                ivCharge.setSelected(false);
            }
            refreshPrice();
        } else if (id == R.id.ll_charge) {
            isFree = 0;
            ivCharge.setSelected(true);
            if (ivFree.isSelected()) {
                ivFree.setSelected(false);
            }
            refreshPrice();
        } else if (id == R.id.tv_vip) {
            VipActivity.start2(this, 5);
        }
    }
}

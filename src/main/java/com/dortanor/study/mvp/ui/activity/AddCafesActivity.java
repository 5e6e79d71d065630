/*
 * Builds and submits a café-creation form. initData reads the tile and city from the launching
 * intent, wires two LimitAdapter grids and asks the presenter for the limit configs, which
 * onConfigLoaded puts into the grids. The displayed price depends on shared state: the isFree flag
 * and each grid's first selected config. refreshPrice recomputes it whenever a grid selection or
 * the mode changes. The gold and diamond buttons both call submitRoom, which checks three texts
 * and sends one parameter map; the presenter then answers through onAddSuccess or
 * showRechargeDialog.
 */
package com.dortanor.study.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.di.component.DaggerAddCafesComponent;
import com.dortanor.study.module.contract.AddCafesContract;
import com.dortanor.study.mvp.model.entity.ConfigBean;
import com.dortanor.study.mvp.model.entity.StreetRoomBean;
import com.dortanor.study.mvp.model.entity.response.ConfigResponse;
import com.dortanor.study.mvp.presenter.AddCafesPresenter;
import com.dortanor.study.mvp.ui.adapter.LimitAdapter;
import com.dortanor.study.mvp.ui.dialog.CommonNoticePopup;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;

import org.simple.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * Creates a café in the street of the "+" tile passed in the "item" extra: name, target,
 * announcement, free or charged mode, a time limit and a player limit, paid in gold or diamonds
 * (VIPs pay 80%). Success posts "add_cafes_success", on which the street list reloads.
 */
public class AddCafesActivity extends BaseStudyActivity<AddCafesPresenter> implements AddCafesContract.AddCafesView {

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.input_cafes_name)
    EditText inputCafesName;
    @BindView(R.id.input_target)
    EditText inputTarget;
    @BindView(R.id.input_announcement)
    EditText inputAnnouncement;
    @BindView(R.id.iv_free)
    ImageView ivFree;
    @BindView(R.id.iv_charge)
    ImageView ivCharge;
    @BindView(R.id.timeBarList)
    RecyclerView timeBarList;
    @BindView(R.id.maxPlayersList)
    RecyclerView maxPlayersList;
    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.tv_diamond)
    TextView tvDiamond;

    /**
     * Read from the "item" extra in initData. Only its region_id is used, when submitting.
     */
    private StreetRoomBean room;
    /**
     * Comes from the "cityId" extra, and is 0 when the extra is absent.
     */
    private int cityId;
    /**
     * 1 free mode, 0 charged; it picks the price columns.
     */
    private int isFree = 1;
    private LimitAdapter timeBarAdapter;
    private LimitAdapter maxPlayersAdapter;

    /**
     * Stores both values under the keys initData reads back. roomBean travels as a Serializable
     * extra, which initData casts back to StreetRoomBean.
     */
    public static void start(Context context, StreetRoomBean roomBean, int cityId) {
        Intent intent = new Intent(context, AddCafesActivity.class);
        intent.putExtra("item", roomBean);
        intent.putExtra("cityId", cityId);
        context.startActivity(intent);
    }

    /**
     * initData calls mPresenter.loadConfig(), so it relies on mPresenter being set by this
     * injection.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddCafesComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_addcafes;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentForImageView(this, 0, null);
        titleTv.setText("创建咖啡店");
        room = (StreetRoomBean) getIntent().getSerializableExtra("item");
        cityId = getIntent().getIntExtra("cityId", 0);
        // Matches the default isFree = 1, so free mode shows as selected before any click.
        ivFree.setSelected(true);
        timeBarAdapter = setupLimitList(timeBarList);
        maxPlayersAdapter = setupLimitList(maxPlayersList);
        mPresenter.loadConfig();
    }

    /**
     * Both grids get the same setup: three columns, and a listener that ignores the config it is
     * given and reprices from the current selections.
     */
    private LimitAdapter setupLimitList(RecyclerView list) {
        LimitAdapter adapter = new LimitAdapter(this);
        list.setAdapter(adapter);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        adapter.setListener(config -> refreshPrice());
        return adapter;
    }

    @Override
    public void onConfigLoaded(ConfigResponse configs) {
        // A null reply leaves the grids unfilled, so refreshPrice returns early and the price
        // texts are not set here.
        if (configs == null) return;
        timeBarAdapter.setConfigs(configs.getTime_limit());
        maxPlayersAdapter.setConfigs(configs.getPerson_limit());
        refreshPrice();
    }

    /**
     * Adds the time config's price to the player config's price, using the columns of the current
     * mode, then applies the VIP rate. Example: in free mode, a time free_gold of 30 plus a
     * players free_gold of 20 gives 50 gold, shown as 40 for a VIP. A diamond sum of 7 becomes 5.6
     * and Math.round shows 6.
     */
    private void refreshPrice() {
        // Nothing is priced until both adapters report a selected config.
        if (timeBarAdapter.getSelectedConfigs().isEmpty() || maxPlayersAdapter.getSelectedConfigs().isEmpty()) return;
        // Only the first selected config of each grid counts, even if an adapter reports several.
        ConfigBean time = timeBarAdapter.getSelectedConfigs().get(0);
        ConfigBean players = maxPlayersAdapter.getSelectedConfigs().get(0);
        int gold = isFree == 1 ? time.getFree_gold() + players.getFree_gold() : time.getCharge_gold() + players.getCharge_gold();
        int diamond = isFree == 1 ? time.getFree_diamond() + players.getFree_diamond() : time.getCharge_diamond() + players.getCharge_diamond();
        double rate = AppDataStore.getInstance().isVip() ? 0.8 : 1;
        // Math.round returns a long; appending "" turns it into the displayed text.
        tvGold.setText(Math.round(gold * rate) + "");
        tvDiamond.setText(Math.round(diamond * rate) + "");
    }

    /**
     * Checks name, target and announcement in that order and stops at the first one that is blank
     * after trimming, showing its own toast. The texts are sent untrimmed.
     */
    private void submitRoom(boolean isGoldPay) {
        String roomName = "" + inputCafesName.getText();
        if (roomName.trim().isEmpty()) {
            ToastUtils.showToast("请输入咖啡店名称");
            return;
        }
        String target = "" + inputTarget.getText();
        if (target.trim().isEmpty()) {
            ToastUtils.showToast("请输入学习目标");
            return;
        }
        String announcement = "" + inputAnnouncement.getText();
        if (announcement.trim().isEmpty()) {
            ToastUtils.showToast("请输入房间公告");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // region_id comes from the tapped tile and city_id from the launch extra.
        map.put("region_id", room.getRegion_id());
        map.put("city_id", cityId);
        map.put("room_name", roomName);
        map.put("room_target", target);
        map.put("announcement", announcement);
        // Sends each grid's mode_number, taken from the same first selected configs the price was
        // computed from.
        map.put("limit_time", timeBarAdapter.getSelectedConfigs().get(0).getMode_number());
        map.put("max_number", maxPlayersAdapter.getSelectedConfigs().get(0).getMode_number());
        map.put("is_free", isFree);
        // Exactly one of use_gold and use_diamond is 1, chosen by which button was pressed.
        map.put("use_gold", isGoldPay ? 1 : 0);
        map.put("use_diamond", isGoldPay ? 0 : 1);
        mPresenter.addRoom(map);
    }

    @Override
    public void onAddSuccess() {
        ToastUtils.showToast("创建成功");
        // The empty payload carries nothing; subscribers receive the event by its
        // "add_cafes_success" tag. The activity finishes right after posting.
        EventBus.getDefault().post("", "add_cafes_success");
        finish();
    }

    @Override
    public void showRechargeDialog() {
        // Confirm opens PayActivity without finishing this activity, so the form stays beneath it.
        // Cancel only closes the popup.
        new XPopup.Builder(this)
                .asCustom(new CommonNoticePopup(this, "钻石数量不足，是否充值？", "取消", "充值", new CommonNoticePopup.CommonNoticeListener() {
                    @Override
                    public void onConfirm() {
                        startActivity(new Intent(AddCafesActivity.this, PayActivity.class));
                    }

                    @Override
                    public void onCancel() {
                    }
                }))
                .show();
    }

    @OnClick({R.id.title_back_img, R.id.ll_free, R.id.ll_charge, R.id.ll_gold, R.id.ll_diamond})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.title_back_img) {
            finish();
        } else if (id == R.id.ll_free || id == R.id.ll_charge) {
            // Either mode tile sets isFree, shows it on both icons and reprices. Choosing the mode
            // that is already active changes nothing visible.
            isFree = id == R.id.ll_free ? 1 : 0;
            ivFree.setSelected(isFree == 1);
            ivCharge.setSelected(isFree == 0);
            refreshPrice();
        } else if (id == R.id.ll_gold) {
            submitRoom(true);
        } else if (id == R.id.ll_diamond) {
            submitRoom(false);
        }
    }

    @Override
    public void showLoading() {
        // loadingDialog comes from the base activity. The isShowing checks keep repeated calls
        // from showing or dismissing it twice.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws if message is null, before any snackbar is built.
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
}

/*
 * Shows one VIP power, chosen by the int "type" extra, by setting the title from NAMES and the
 * picture from ICONS at the same position. The extra is 1-based and defaults to 1 when missing.
 * Tapping the back image closes the screen.
 */
package com.dortanor.study.mvp.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.dortanor.study.R;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.di.component.DaggerVipPowerComponent;
import com.dortanor.study.module.contract.VipPowerContract;
import com.dortanor.study.mvp.presenter.VipPowerPresenter;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * One VIP power, by the "type" extra (ids 1 to 6 of the VIP screen's power list): its name and
 * icon.
 */
public class VipPowerActivity extends BaseStudyActivity<VipPowerPresenter> implements VipPowerContract.VipPowerView {

    /**
     * NAMES and ICONS are parallel: index i of each describes the same power, so both must keep
     * six entries in the same order.
     */
    private static final String[] NAMES = {"设置APP白名单", "商店购买折扣", "VIP免费换装", "无广告", "VIP标识", "VIP专属白噪音"};
    private static final int[] ICONS = {R.drawable.ic_vip_white_list, R.drawable.ic_vip_store, R.drawable.ic_vip_cloth,
            R.drawable.ic_vip_no_ad, R.drawable.ic_vip_logo, R.drawable.ic_vip_noise};

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.iv_power)
    ImageView ivPower;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVipPowerComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_vippower;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.fullScreen(this);
        // Turns the 1-based type into an array index: type 1 or no extra gives 0, and type 6 gives
        // 5. Callers must send 1 to 6, since other values fall outside both arrays.
        int index = getIntent().getIntExtra("type", 1) - 1;
        titleTv.setText(NAMES[index]);
        ivPower.setImageResource(ICONS[index]);
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @OnClick(R.id.title_back_img)
    public void onClick() {
        // Back only closes the screen; nothing is returned to the caller.
        finish();
    }
}

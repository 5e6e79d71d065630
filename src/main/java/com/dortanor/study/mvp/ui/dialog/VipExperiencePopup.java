/*
 * Centered popup that shows VIP perks in a three-column grid and, when the experience row is
 * tapped, calls the listener's confirm. The stored boolean "adStatus" drives both parts. When it
 * is true, the play icon and a no-ads perk appear, and the tap first plays an ad and confirms only
 * when the ad completes. When it is false, the tap confirms at once. Confirming closes the popup
 * only when a listener exists.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dortanor.advertlib.listener.AdCallback;
import com.dortanor.advertlib.player.AdPlayer;
import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.VipPowerBean;
import com.dortanor.study.mvp.ui.adapter.VipPowerAdapter;
import com.dortanor.study.mvp.ui.utils.AdUtil;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP体验弹窗
 */
public class VipExperiencePopup extends CenterPopupView {
    OnExperienceListener listener;
    private Context context;
    private ImageView ivPlay;
    private RecyclerView powerList;

    public VipExperiencePopup(@NonNull Context context, OnExperienceListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
    }

    public interface OnExperienceListener {
        void onConfirm();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_vip_experience;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivPlay = findViewById(R.id.iv_play);
        powerList = findViewById(R.id.vip_power_list);
        VipPowerAdapter adapter = new VipPowerAdapter(context);
        // buildVipPowers sets the play icon's visibility, so it must run after ivPlay is found
        // above.
        adapter.setItems(buildVipPowers());
        powerList.setAdapter(adapter);
        powerList.setLayoutManager(new GridLayoutManager(context, 3));

        findViewById(R.id.ll_experience).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (SPUtils.getInstance().getBoolean("adStatus", false)) {
                    // Casts the popup's context to an Activity and hands the ad player a new
                    // LoadingDialog on the same context.
                    AdPlayer adPlayer = new AdPlayer((Activity) context);
                    adPlayer.showAd(new AdCallback() {
                        @Override
                        public void onComplete() {
                            onExperienceConfirmed();
                        }

                        @Override
                        public void onShow() {
                            // Showing the ad only runs this AdUtil call; confirmation waits for
                            // onComplete.
                            AdUtil.adMisOperation();
                        }
                    }, new LoadingDialog(context));
                } else {
                    onExperienceConfirmed();
                }
            }
        });
    }

    /**
     * 构建VIP特权数据
     * @return VIP特权列表
     */
    private List<VipPowerBean> buildVipPowers() {
        // Ids run from 1 to 7, with 4 left out when ads are off, giving six or seven items. The
        // line break in a label splits it over two lines.
        List<VipPowerBean> vipPowers = new ArrayList<>();
        vipPowers.add(new VipPowerBean(1, "设置APP\n白名单", R.drawable.ic_vip_white_list));
        vipPowers.add(new VipPowerBean(2, "商店购买\n折扣", R.drawable.ic_vip_store));
        vipPowers.add(new VipPowerBean(3, "VIP免费\n换装", R.drawable.ic_vip_cloth));
        if (SPUtils.getInstance().getBoolean("adStatus", false)) {
            ivPlay.setVisibility(View.VISIBLE);
            vipPowers.add(new VipPowerBean(4, "无广告", R.drawable.ic_vip_no_ad));
        } else {
            ivPlay.setVisibility(View.GONE);
        }
        vipPowers.add(new VipPowerBean(5, "VIP标识", R.drawable.ic_vip_logo));
        vipPowers.add(new VipPowerBean(6, "VIP专属\n白噪音", R.drawable.ic_vip_noise));
        vipPowers.add(new VipPowerBean(7, "敬请期待", R.drawable.ic_vip_more));
        return vipPowers;
    }

    /**
     * 确认体验
     */
    private void onExperienceConfirmed() {
        // With no listener nothing happens and the popup stays open.
        if (listener != null) {
            listener.onConfirm();
            dismiss();
        }
    }

}

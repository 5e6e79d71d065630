/*
 * Popup offering gold for watching a video. onCreate shows today's remaining count against the
 * user's daily maximum, and picks the button text and icon from that count and the VIP status.
 * Tapping ll_play calls onRewardClaimed directly for VIP users, and for other users only after a
 * reward video completes. onRewardClaimed notifies the listener, grants gold unless today's count
 * is below 1, decrements the local count and closes the popup.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.umeng.analytics.MobclickAgent;
import com.dortanor.advertlib.listener.AdCallback;
import com.dortanor.advertlib.player.AdPlayer;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.mvp.ui.utils.AdUtil;
import com.dortanor.study.mvp.ui.utils.EventIDConstant;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.utils.ToastUtils;

/**
 * 看视频领金币弹框
 */
public class StoreAdPopup extends BasePopupView {
    /**
     * Remaining claims for today as given by the caller. It is used only for the opening label and
     * the button text.
     */
    private int freeCount;
    public StoreAdPopup(@NonNull Context context, int freeCount, OnRewardListener l) {
        super(context);
        this.context = context;
        this.freeCount = freeCount;
        listener = l;
    }

    private Context context;
    private TextView tvNum,tvDesc;
    private ImageView ivClose;
    private OnRewardListener listener;

    @Override
    protected int getPopupLayoutId() {
        return R.layout.popup_store_ad;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        MobclickAgent.onEvent(context, EventIDConstant.Shop_coin_IM);
        tvNum = findViewById(R.id.tv_num);
        try {
            // For example, freeCount 2 with a maximum of 5 shows 今日剩余次数2/5. If reading the user
            // throws, the maximum shown is 3.
            tvNum.setText("今日剩余次数"+freeCount+"/"+AppDataStore.getInstance().getUser().getMax_receive_gold_times());
        } catch (Exception e) {
            e.printStackTrace();
            tvNum.setText("今日剩余次数"+freeCount+"/3");
        }

        tvDesc = findViewById(R.id.tv_desc);
        if(freeCount > 0) {
            tvDesc.setText("看视频，获得金币");
        } else {
            tvDesc.setText("看视频");
        }
        // The play icon is shown only for non-VIP users, since VIP users skip the video.
        if(AppDataStore.getInstance().isVip()) {
            tvDesc.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            tvDesc.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.play), null, null, null);
        }

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.rl_ad_popup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.ll_play).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                MobclickAgent.onEvent(context, EventIDConstant.Shop_video_CK);
                if(AppDataStore.getInstance().isVip()){
                    //vip 用户 不加载广告
                    onRewardClaimed();
                } else {
                    AdPlayer adPlayer = new AdPlayer((Activity)context);
                    LoadingDialog loadingDialog = new LoadingDialog(context);
                    adPlayer.playRewardVideo(new AdCallback() {
                        @Override
                        public void onShow() {
                            // Only onShow and onComplete are handled here, and the reward is
                            // granted only on onComplete.
                            AdUtil.adMisOperation();
                        }

                        @Override
                        public void onComplete() {
                            onRewardClaimed();
                        }
                    }, loadingDialog);
                }
            }
        });

    }

    // 用户领取金钱
    private void onRewardClaimed() {
        // The listener is notified before the limit check, so it runs even when no gold is
        // granted.
        if(listener != null) {
            listener.onReward();
        }

        try {
            // A count below 1 grants nothing. Otherwise the user's one-time amount, for example
            // 50, is toasted as 已获得50金币 and added to the gold balance.
            if(AppDataStore.getInstance().getTodayReceiveGoldTimes() < 1) {
                ToastUtils.showToast("今日领取金币已达上限");
            } else {
                int receiveGold = AppDataStore.getInstance().getUser().getOne_time_receive_gold_num();
                ToastUtils.showToast("已获得"+receiveGold+"金币");
                AppDataStore.getInstance().addGold(receiveGold);//增加金币
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs on both branches, and also when the block above throws.
        AppDataStore.getInstance().addTodayReceiveGoldTimes(-1);//本地减次数

        dismiss();
        // Sets the label after dismiss, from the stored count, with the maximum fixed at 3.
        tvNum.setText("今日剩余次数"+AppDataStore.getInstance().getTodayReceiveGoldTimes()+"/"+3);
    }

    public interface OnRewardListener{
        void onReward();
    }
}

/*
 * Shows a popup card of the user studying at a seat, optionally beside a partner at a neighbouring
 * seat, and lets the card be shared or saved as an image. onCreate binds the views, draws a QR
 * code, starts a clock, then uses the parity of the user's seat id to put the user on one side and
 * the partner or an invite panel on the other. Each figure is built by resetting default layers
 * and then loading the dress-up part images into them with Glide. The three share buttons snapshot
 * the rlStudy view into a bitmap. onDismiss clears the references and stops the clock timer and
 * its handler.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.BasePopupView;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.mvp.model.entity.PartBean;
import com.dortanor.study.mvp.model.entity.StudyInfoBean;
import com.dortanor.study.mvp.model.entity.response.StudyInfoOnSeatResponse;
import com.dortanor.study.mvp.ui.listener.OnSavePicListener;
import com.dortanor.study.mvp.ui.utils.BitmapUtils;
import com.dortanor.study.mvp.ui.utils.DateUtils;
import com.dortanor.study.mvp.ui.utils.DensityUtils;
import com.dortanor.study.mvp.ui.utils.FileUtils;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.utils.ReloadingImageUtil;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.ZxingUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Views are bound by ButterKnife in onCreate, so every field below stays null until then; the
 * un-suffixed figure views form the left avatar and the Right-suffixed ones the right avatar.
 */
public class FriendSharePopup extends BasePopupView {

    @BindView(R.id.iv_share_wx)
    ImageView llShareWx;
    @BindView(R.id.iv_share_qq)
    ImageView llShareQq;
    @BindView(R.id.iv_share_local)
    ImageView llShareLocal;
    @BindView(R.id.ll_reloading_left_share)
    LinearLayout llReloadingLeftShare;
    @BindView(R.id.tv_clock)
    TextView tvClock;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_reloading_right_share)
    LinearLayout llReloadingRightShare;
    @BindView(R.id.ll_state_left_share)
    LinearLayout llStateLeftShare;
    @BindView(R.id.ll_state_right_share)
    LinearLayout llStateRightShare;
    @BindView(R.id.rl_invite_left)
    RelativeLayout rlInviteLeft;
    @BindView(R.id.rl_invite_right)
    RelativeLayout rlInviteRight;
    @BindView(R.id.rl_study)
    RelativeLayout rlStudy;
    @BindView(R.id.iv_reloading_figure)
    ImageView ivReloadingFigure;
    @BindView(R.id.iv_reloading_face)
    ImageView ivReloadingFace;
    @BindView(R.id.iv_reloading_hair)
    ImageView ivReloadingHair;
    @BindView(R.id.iv_reloading_hair_behind)
    ImageView ivReloadingHairBehind;
    @BindView(R.id.iv_reloading_headwear_behind)
    ImageView ivReloadingHeadwearBehind;
    @BindView(R.id.iv_reloading_figure_right)
    ImageView ivReloadingFigureRight;
    @BindView(R.id.iv_reloading_face_right)
    ImageView ivReloadingFaceRight;
    @BindView(R.id.iv_reloading_hair_right)
    ImageView ivReloadingHairRight;
    @BindView(R.id.iv_reloading_hair_behind_right)
    ImageView ivReloadingHairBehindRight;
    @BindView(R.id.iv_reloading_headwear_behind_right)
    ImageView ivReloadingHeadwearBehindRight;
    @BindView(R.id.tv_target_left)
    TextView tvTargetLeft;
    @BindView(R.id.tv_target_right)
    TextView tvTargetRight;
    @BindView(R.id.tv_state_desc_left)
    TextView tvStateDescLeft;
    @BindView(R.id.tv_state_left)
    TextView tvStateLeft;
    @BindView(R.id.tv_state_desc_right)
    TextView tvStateDescRight;
    @BindView(R.id.tv_state_right)
    TextView tvStateRight;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;

    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.iv_reloading_earring)
    ImageView ivReloadingEarring;
    @BindView(R.id.iv_reloading_headwear)
    ImageView ivReloadingHeadwear;
    @BindView(R.id.iv_reloading_earring_right)
    ImageView ivReloadingEarringRight;
    @BindView(R.id.iv_reloading_headwear_right)
    ImageView ivReloadingHeadwearRight;

    /**
     * Seat and study time of the current user; when null, onCreate dismisses the popup straight
     * away.
     */
    private StudyInfoBean studyInfo;
    /**
     * Partner seat data; null means only the user has a seat and the opposite side shows the
     * invite panel.
     */
    private StudyInfoOnSeatResponse seatResponse;
    Context context;
    private ShareListener shareListener;
    /**
     * Partner dress-up parts; the constructor may replace this with null, so each reader checks
     * for null before use.
     */
    List<PartBean> partList = new ArrayList<>();
    /**
     * Drives the clock refresh; created in initClock and cancelled in onDismiss.
     */
    private Timer clockTimer;

    /**
     * Receives the snapshot of the study card for the two external share targets; local saving is
     * done inside the popup instead.
     */
    public interface ShareListener {
        void shareToWechat(Bitmap bitmap);
        void shareToQq(Bitmap bitmap);
    }

    /**
     * With only this constructor studyInfo stays null, so the popup dismisses itself as soon as it
     * is created.
     */
    public FriendSharePopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public FriendSharePopup(@NonNull Context context, StudyInfoBean studyInfo, StudyInfoOnSeatResponse seatResponse,List<PartBean> partList, ShareListener listener) {
        this(context);
        this.studyInfo = studyInfo;
        this.seatResponse = seatResponse;
        this.shareListener = listener;
        this.partList = partList;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before any view access below, otherwise every bound view is still null.
        ButterKnife.bind(this);
        // The QR code and the clock are set up before the studyInfo check, so the timer starts
        // even when the popup closes at once; onDismiss cancels it.
        showQrCode();
        initClock();
        findViewById(R.id.rl_share).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                FriendSharePopup.this.dismiss();
            }
        });
        if (studyInfo == null) {
            dismiss();
            return;
        }
        boolean isBoy = false;
        // A sex value of 1 selects the boy defaults; any other value, or a missing partner, uses
        // the girl defaults.
        if (this.seatResponse != null && this.seatResponse.getSex() == 1) {
            isBoy = true;
        }
        if (this.seatResponse != null) {
            tvName.setText("和  " + this.seatResponse.getNickname() + " 一起学习");
            tvName.setVisibility(View.VISIBLE);
        } else {
            tvName.setVisibility(View.GONE);
        }
        // Current time in seconds, compared with the partner's update_time, which is treated as
        // seconds as well.
        long currentTime = new Date().getTime() / 1000;
        int studiedTime = 0;
        // An odd seat id puts the user on the left and the partner on the right; an even one swaps
        // the sides.
        if (this.studyInfo.getSeatId() % 2 == 1) {
            // Total minutes plus the current session converted from seconds by integer division,
            // e.g. total 30 and studied 125 give 30 + 2 = 32 min.
            studiedTime = this.studyInfo.getTotalStudyTime() + this.studyInfo.getStudiedTime() / 60;
            showLeftState(this.studyInfo.getTicketName(), "已学习", studiedTime);
            if (this.seatResponse != null) {
                //两个人都有坐位，右侧显示一个人
                long updateTime = currentTime - this.seatResponse.getUpdate_time();
                // Minutes since the partner's last update are added to their stored total, e.g.
                // updated 600 s ago with a total of 20 gives 600 / 60 + 20 = 30 min.
                studiedTime = (int) (updateTime / 60 + this.seatResponse.getTotal_study_time());
                showRightState(this.seatResponse.getTicket_name(), "已学习", studiedTime);
                if (this.partList != null && this.partList.size() > 0) {
                    // The side is chosen again from the partner's own seat id parity inside
                    // loadPartFigures, not from the branch taken here.
                    loadPartFigures(this.seatResponse.getSeat_id(), this.partList, isBoy);
                } else {
                    setRightDefaultFigure(isBoy);
                }
            } else {
                //只有自己有坐位，右侧显示邀请
                llReloadingRightShare.setVisibility(View.GONE);
                llStateRightShare.setVisibility(View.GONE);
                rlInviteRight.setVisibility(View.VISIBLE);
            }
            loadUserFigure();
        } else {
            // In this branch the user's figure loads before the text states are set; the order has
            // no effect, since each writes a separate group of views.
            loadUserFigure();
            studiedTime = this.studyInfo.getTotalStudyTime() + this.studyInfo.getStudiedTime() / 60;
            showRightState(this.studyInfo.getTicketName(), "已学习", studiedTime);

            if (this.seatResponse != null) {
                long updateTime = currentTime - this.seatResponse.getUpdate_time();
                studiedTime = (int) (updateTime / 60 + this.seatResponse.getTotal_study_time());
                showLeftState(this.seatResponse.getTicket_name(), "已学习", studiedTime);
                //两个人都有坐位，左侧显示一个人
                if (this.partList != null && this.partList.size() > 0) {
                    loadPartFigures(this.seatResponse.getSeat_id(), this.partList, isBoy);
                } else {
                    setLeftDefaultFigure(isBoy);
                }
            } else {
                //只有自己有坐位，左侧显示邀请
                llReloadingLeftShare.setVisibility(View.GONE);
                llStateLeftShare.setVisibility(View.GONE);
                rlInviteLeft.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Created without a Looper argument, so it handles messages on the thread that builds the
     * popup; this lets the Timer thread update the clock text, which it cannot do directly.
     */
    private Handler clockHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Each message redraws the time as hours and minutes; the message content is ignored.
            tvClock.setText(DateUtils.formatDate(new Date(), "HH:mm"));
        }
    };

    /**
     * Shows the left figure and status, hides the left invite panel, and prints the minutes with a
     * " min" suffix; exceptions are only logged.
     */
    private void showLeftState(String ticketName, String stateStr, int min) {
        //左侧显示状态，隐藏邀请
        try {
            llReloadingLeftShare.setVisibility(View.VISIBLE);
            llStateLeftShare.setVisibility(View.VISIBLE);
            rlInviteLeft.setVisibility(View.GONE);
            tvTargetLeft.setText(ticketName);
            tvStateDescLeft.setText(stateStr);
            tvStateLeft.setText(min + " min");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Right-side mirror of showLeftState, with the same visibility switch and minute formatting.
     */
    private void showRightState(String ticketName, String stateStr, int min) {
        //右侧显示状态，隐藏邀请
        try {
            llReloadingRightShare.setVisibility(View.VISIBLE);
            llStateRightShare.setVisibility(View.VISIBLE);
            rlInviteRight.setVisibility(View.GONE);
            tvTargetRight.setText(ticketName);
            tvStateDescRight.setText(stateStr);
            tvStateRight.setText(min + " min");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets all seven left layer views to the default images for the given sex, so that layers
     * with no matching part keep a base image.
     */
    private void setLeftDefaultFigure(boolean isBoy) {
        ReloadingImageUtil.getInstance().resetImg(isBoy, ivReloadingFigure, ivReloadingFace, ivReloadingHair, ivReloadingEarring, ivReloadingHeadwear, ivReloadingHairBehind, ivReloadingHeadwearBehind);
    }
    private void setRightDefaultFigure(boolean isBoy) {
        ReloadingImageUtil.getInstance().resetImg(isBoy, ivReloadingFigureRight, ivReloadingFaceRight, ivReloadingHairRight, ivReloadingEarringRight, ivReloadingHeadwearRight, ivReloadingHairBehindRight, ivReloadingHeadwearBehindRight);
    }

    /**
     * Resets the chosen side to defaults first and then overlays each part; a null or empty list
     * leaves only the defaults, and part types without a match in the switch are skipped.
     */
    private void loadPartFigures(int seatId, List<PartBean> partList, boolean isBoy) {
        //odd seat ids are shown on the left
        if (seatId % 2 == 1) {
            setLeftDefaultFigure(isBoy);
            if (partList != null && partList.size() > 0) {
                for (PartBean part : partList) {
                    loadLeftFigurePart(part.getDress_up_type_id(), part.getUp_img_url(), part.getDown_img_url());
                }
            }
        } else {
            setRightDefaultFigure(isBoy);
            if (partList != null && partList.size() > 0) {
                for (PartBean part : partList) {
                    loadRightFigurePart(part.getDress_up_type_id(), part.getUp_img_url(), part.getDown_img_url());
                }
            }
        }
    }

    /**
     * The in-memory part list is preferred; if it is empty, the JSON saved under "myself_part" is
     * parsed instead.
     */
    private void loadUserFigure() {
        //load user figure
        List<PartBean> myselfParts;
        boolean isUserBoy = false;
        try {
            // A missing user or any error here keeps isUserBoy false and falls back to the girl
            // defaults.
            isUserBoy = AppDataStore.getInstance().getUser().getSex() == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        myselfParts = AppDataStore.getInstance().getParts();
        if (myselfParts != null && myselfParts.size() > 0) {
            loadPartFigures(this.studyInfo.getSeatId(), myselfParts, isUserBoy);
        } else {
            try {
                String partString = SPUtils.getInstance().getString("myself_part");
                // Gson returns null for a null or empty string, in which case loadPartFigures only
                // applies the default layers.
                myselfParts = new Gson().fromJson(partString, new TypeToken<List<PartBean>>(){}.getType());
                loadPartFigures(this.studyInfo.getSeatId(), myselfParts, isUserBoy);
            } catch (Exception e) {
                e.printStackTrace();
                // Any parse error resets the left side with girl defaults, whichever side the
                // user's seat is on.
                setLeftDefaultFigure(false);
            }
        }
    }

    /**
     * Maps the dress-up type to a layer: 1 body, 2 hair with a back layer from downUrl, 3 face, 4
     * earring, 5 headwear with a back layer; the placeholder stays visible while the image loads.
     */
    private void loadLeftFigurePart(int dressUpTypeId, String upUrl, String downUrl) {
        switch (dressUpTypeId) {
            case 1:
                Glide.with(this).load(upUrl).placeholder(R.drawable.default_girl).into(ivReloadingFigure);
                break;
            case 2:
                Glide.with(this).load(upUrl).placeholder(R.drawable.default_hair_girl).into(ivReloadingHair);
                Glide.with(this).load(downUrl).placeholder(R.drawable.transparency_bg).into(ivReloadingHairBehind);
                break;
            case 3:
                Glide.with(this).load(upUrl).placeholder(R.drawable.default_face).into(ivReloadingFace);
                break;
            case 4:
                Glide.with(this).load(upUrl).placeholder(R.drawable.transparency_bg).into(ivReloadingEarring);
                break;
            case 5:
                Glide.with(this).load(upUrl).placeholder(R.drawable.transparency_bg).into(ivReloadingHeadwear);
                Glide.with(this).load(downUrl).placeholder(R.drawable.transparency_bg).into(ivReloadingHeadwearBehind);
                break;
            default:
                break;
        }
    }

    /**
     * Same type-to-layer mapping as loadLeftFigurePart, applied to the right-side views.
     */
    private void loadRightFigurePart(int dressUpTypeId, String upUrl, String downUrl) {
        switch (dressUpTypeId) {
            case 1:
                Glide.with(this).load(upUrl).placeholder(R.drawable.default_girl).into(ivReloadingFigureRight);
                break;
            case 2:
                Glide.with(this).load(upUrl).placeholder(R.drawable.default_hair_girl).into(ivReloadingHairRight);
                Glide.with(this).load(downUrl).placeholder(R.drawable.transparency_bg).into(ivReloadingHairBehindRight);
                break;
            case 3:
                Glide.with(this).load(upUrl).placeholder(R.drawable.default_face).into(ivReloadingFaceRight);
                break;
            case 4:
                Glide.with(this).load(upUrl).placeholder(R.drawable.transparency_bg).into(ivReloadingEarringRight);
                break;
            case 5:
                Glide.with(this).load(upUrl).placeholder(R.drawable.transparency_bg).into(ivReloadingHeadwearRight);
                Glide.with(this).load(downUrl).placeholder(R.drawable.transparency_bg).into(ivReloadingHeadwearBehindRight);
                break;
            default:
                break;
        }
    }

    private void showQrCode() {
        try {
            // Encodes the string saved under "version_path" into a 50 dp QR bitmap and passes the
            // launcher icon bitmap to the generator; on any exception the image view is left
            // unchanged.
            Bitmap bitmap = ZxingUtils.createQRCode(SPUtils.getInstance().getString("version_path"), DensityUtils.dp2px(50.0F), BitmapFactory.decodeResource(getResources(), com.dortanor.study.R.mipmap.ic_launcher));
            ivQrCode.setImageBitmap(bitmap);
            ivQrCode.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_share_wx, R.id.iv_share_qq, R.id.iv_share_local})
    public void onClick(View view) {
        // Each button snapshots rlStudy at click time, so the shared image matches what is on
        // screen, including the current clock text.
        int id = view.getId();
        if (id == R.id.iv_share_wx) {
            // After dismissal shareListener is null, so late clicks are ignored.
            if (shareListener != null) {
                shareListener.shareToWechat(BitmapUtils.convertViewToBitmap(rlStudy));
            }
        } else if (id == R.id.iv_share_qq) {
            if (shareListener != null) {
                shareListener.shareToQq(BitmapUtils.convertViewToBitmap(rlStudy));
            }
        } else if (id == R.id.iv_share_local) {
            // The millisecond timestamp gives each saved PNG in the DCIM folder its own name; the
            // callback only shows a success or failure toast.
            BitmapUtils.saveBitmap(BitmapUtils.convertViewToBitmap(rlStudy), FileUtils.getDCIMPath() + "share_" + System.currentTimeMillis() + ".png", new OnSavePicListener() {
                @Override
                public void onSaveFile(boolean b, String s) {
                    if (b) {
                        ToastUtils.showToast("保存相册成功");
                    } else {
                        ToastUtils.showToast("保存相册失败");
                    }
                }
            });
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Dropping these references lets the context and data be collected after the popup closes.
        this.context = null;
        this.studyInfo = null;
        this.seatResponse = null;
        this.shareListener = null;
        this.partList = null;
        if (clockTimer != null) {
            clockTimer.cancel();
            clockTimer = null;
        }
        // Removes clock messages already queued by the timer so they do not reach tvClock after
        // dismissal.
        clockHandler.removeCallbacksAndMessages(null);
    }

    private void initClock() {
        try {
            // Loads the user's clock image at 150x150 as the clock background; if getUser fails
            // the exception is only logged and the timer below still starts.
            Glide.with(this).load(AppDataStore.getInstance().getUser().getClock_img_url()).into(new SimpleTarget<Drawable>(150, 150) {
                @Override
                public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    try {
                        tvClock.setBackground(resource);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // When the download fails, the bundled clock background is used instead.
                    tvClock.setBackground(getResources().getDrawable(R.drawable.clock_bg));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        clockTimer = new Timer();
        // Fires at once and then every 30000 ms on the Timer's own thread, and posts an empty
        // message so the handler can update the view.
        clockTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                clockHandler.sendEmptyMessage(0);
            }
        }, 0, 30000);
    }

    /**
     * Layout that BasePopupView inflates for this popup; the ids bound above must exist in it.
     */
    @Override
    protected int getPopupLayoutId() {
        return R.layout.popup_friend_share;
    }
}

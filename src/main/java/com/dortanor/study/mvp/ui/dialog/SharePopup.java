/*
 * Bottom popup that lays out a share card: the user's avatar and nickname, the room's region and
 * name, a QR code, and the user's layered dress-up figure. It offers four actions on that card. QQ
 * and WeChat hand a bitmap of llShareView to OnShareListener, the link action copies an
 * AES-encrypted JSON ShareBean to the clipboard, and the picture action saves the card as a PNG.
 * ButterKnife.bind must run before loadMyselfFigure, because the seven figure ImageViews are
 * filled only by that binding and not by findViewById. Taps on rl_share_layout close the popup.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.BottomPopupView;
import com.umeng.analytics.MobclickAgent;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.mvp.model.entity.PartBean;
import com.dortanor.study.mvp.model.entity.ShareBean;
import com.dortanor.study.mvp.model.entity.StreetRoomBean;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.ui.listener.OnSavePicListener;
import com.dortanor.study.mvp.ui.utils.AesUtil;
import com.dortanor.study.mvp.ui.utils.BitmapUtils;
import com.dortanor.study.mvp.ui.utils.DensityUtils;
import com.dortanor.study.mvp.ui.utils.EventIDConstant;
import com.dortanor.study.mvp.ui.utils.FileUtils;
import com.dortanor.study.mvp.ui.utils.ReloadingImageUtil;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.ZxingUtils;

import java.lang.reflect.Type;
import java.util.List;

/**
 *      弹框分享，生成图片
 */
public class SharePopup extends BottomPopupView {
    private Context context;
    private OnShareListener listener;
    private StreetRoomBean streetRoom;
    /**
     * Passed on only into the ShareBean built for the copied token.
     */
    private int figureIndex;

    public SharePopup(@NonNull Context context, StreetRoomBean streetRoom, int figureIndex, OnShareListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.streetRoom = streetRoom;
        this.figureIndex = figureIndex;
    }

    private ImageView ivHead,ivQrCode;
    private TextView tvUserName,tvAddress,tvName;
    private LinearLayout llShareView;

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        MobclickAgent.onEvent(context, EventIDConstant.Share_IM);
        ivHead = findViewById(R.id.iv_head);
        tvUserName = findViewById(R.id.tv_userName);
        tvAddress = findViewById(R.id.tv_address);
        tvName = findViewById(R.id.tv_name);
        ivQrCode = findViewById(R.id.iv_qrCode);
        llShareView = findViewById(R.id.ll_shareview);
        loadMyselfFigure();

        // switch on both flags of the popup's settings
        com.lxj.xpopup.core.PopupInfo options = this.popupInfo;
        // With both set, tapping outside the popup or pressing back also closes it.
        options.isDismissOnTouchOutside = options.isDismissOnBackPressed = Boolean.TRUE;

        // May be null. The avatar and nickname then keep their layout defaults, and the link
        // action later throws inside its try block.
        final UserBean user = AppDataStore.getInstance().getUser();
        if(user != null){
            Glide.with(context).load(user.getAvatar()).placeholder(R.drawable.ic_head_woman).into(ivHead);
            tvUserName.setText(user.getNickname());
        }
        if(streetRoom != null){
            tvAddress.setText(streetRoom.getRegion_name());
            tvName.setText(streetRoom.getRoom_name());
        }
        // The QR code encodes the stored version_path at 60dp converted to pixels, with the
        // launcher icon as its logo. ivQrCode is made visible only if this succeeds; otherwise the
        // error is printed and the view keeps its layout visibility.
        try {
            String versionPath = SPUtils.getInstance().getString("version_path");
            Bitmap logoBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            Bitmap bitmap = ZxingUtils.createQRCode(versionPath, DensityUtils.dp2px(60), logoBitmap);
            ivQrCode.setImageBitmap(bitmap);
            ivQrCode.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        findViewById(R.id.share_qq_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, EventIDConstant.Share_qq_CK);
                if (listener!=null){
                    // The bitmap is taken from llShareView at tap time, so it holds only the
                    // images Glide has finished loading. The popup stays open afterwards.
                    listener.onQqShare(BitmapUtils.convertViewToBitmap(llShareView));
                }
            }
        });
        findViewById(R.id.share_weChat_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, EventIDConstant.Share_wechat_CK);
                if (listener!=null){
                    listener.onWeChatShare(BitmapUtils.convertViewToBitmap(llShareView));
                }

            }
        });
        findViewById(R.id.share_link_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MobclickAgent.onEvent(context, EventIDConstant.Share_copy_CK);
                    // A null user or streetRoom throws here. The exception is caught, no toast is
                    // shown, and the popup still closes.
                    ShareBean shareBean = new ShareBean(user.getId(), user.getNickname(), streetRoom.getId(), figureIndex, streetRoom.getRoom_name());
                    String encryptStr = new Gson().toJson(shareBean);
                    // The JSON is encrypted with AesUtil's key and IV before copying, so the
                    // clipboard holds ciphertext rather than readable JSON.
                    String encrypt_AES = AesUtil.encrypt_AES(AesUtil.AESKey, encryptStr, AesUtil.AESIv);
                    copyToClipboard(context, encrypt_AES);
                    ToastUtils.showToast("口令已复制");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
            }
        });
        findViewById(R.id.share_pic_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, EventIDConstant.Share_download_CK);
                Bitmap bitmap = BitmapUtils.convertViewToBitmap(llShareView);
                // Each save gets a new name built from the current time in milliseconds,
                // share_<millis>.png under the DCIM path. The result arrives through the callback,
                // and the popup stays open.
                String downPath = FileUtils.getDCIMPath() + "share_"+System.currentTimeMillis()+".png";
                BitmapUtils.saveBitmap(bitmap, downPath, new OnSavePicListener() {
                    @Override
                    public void onSaveFile(boolean success, String path) {
                        if(success) {
                            ToastUtils.showToast("保存相册成功");
                        } else {
                            ToastUtils.showToast("保存相册失败");
                        }
                    }
                });
            }
        });

        findViewById(R.id.rl_share_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_share_layout;
    }

    /**
     * 复制到粘贴板
     * @param context
     * @param content
     */
    private void copyToClipboard(Context context, String content){
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, content);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * 加载我的形象 头饰/发型等
     */
    private void loadMyselfFigure() {
        boolean boy = false;
        try {
            UserBean user = AppDataStore.getInstance().getUser();
            if(user.getSex() == 1) {
                boy = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<PartBean> parts = AppDataStore.getInstance().getParts();
        if(parts != null && parts.size() > 0) {
            loadParts(parts, boy);
        } else {
            try {
                String myselfPartStr = SPUtils.getInstance().getString("myself_part");
                Gson gson = new Gson();
                Type type = new TypeToken<List<PartBean>>() {}.getType();
                parts = gson.fromJson(myselfPartStr, type);
                loadParts(parts, boy);
            } catch (Exception e) {
                e.printStackTrace();
                setDefaultFigure(false);
            }
        }
    }

    /**
     * 加载配件（包括图片的上下顺序）
     * @param parts
     */
    private void loadParts(List<PartBean> parts, boolean boy) {
        if(parts != null && parts.size() > 0) {
            for(PartBean part : parts) {
                loadDressUpImage(part.getDress_up_type_id(), part.getUp_img_url(), part.getDown_img_url());
            }
        } else {
            setDefaultFigure(boy);
        }
    }


    /**
     * dress_up_type_id	配件类型： 1：身体形象 2：发型 3：表情 4：耳饰 5：头饰
     */
    private void loadDressUpImage(int dress_up_type_id, String up_img_url, String down_img_url) {

        switch (dress_up_type_id) {
            case 1://身体模型
                Glide.with(this).load(up_img_url).placeholder(R.drawable.default_girl).into(ivFigure);
                break;
            case 2://发型
                Glide.with(this).load(up_img_url).placeholder(R.drawable.default_hair_girl).into(ivHair);
                Glide.with(this).load(down_img_url).placeholder(R.drawable.transparency_bg).into(ivHairBehind);
                break;
            case 3://表情
                Glide.with(this).load(up_img_url).placeholder(R.drawable.default_face).into(ivFace);
                break;
            case 4://耳饰
                Glide.with(this).load(up_img_url).placeholder(R.drawable.transparency_bg).into(ivEarring);
                break;
            case 5://头饰
                Glide.with(this).load(up_img_url).placeholder(R.drawable.transparency_bg).into(ivHeadwear);
                Glide.with(this).load(down_img_url).placeholder(R.drawable.transparency_bg).into(ivHeadwearBehind);
                break;
            default:
                break;
        }
    }

    /**
     * 未设置前的默认形象
     * @param boy
     */
    private void setDefaultFigure(boolean boy) {
        // Passes all seven figure views to ReloadingImageUtil, so it also needs the ButterKnife
        // binding in place.
        ReloadingImageUtil.getInstance().resetImg(boy, ivFigure, ivFace, ivHair, ivEarring, ivHeadwear, ivHairBehind, ivHeadwearBehind);
    }


    /**
     * These are package-private rather than private so that SharePopup_ViewBinding can assign
     * them. They stay null until ButterKnife.bind runs.
     */
    @BindView(R.id.iv_reloading_headwear_behind)
    ImageView ivHeadwearBehind;//头饰 背面

    @BindView(R.id.iv_reloading_hair_behind)
    ImageView ivHairBehind;//发型 背面

    @BindView(R.id.iv_reloading_figure)
    ImageView ivFigure;//身体

    @BindView(R.id.iv_reloading_face)
    ImageView ivFace;//表情

    @BindView(R.id.iv_reloading_hair)
    ImageView ivHair;//发型

    @BindView(R.id.iv_reloading_earring)
    ImageView ivEarring;//耳饰

    @BindView(R.id.iv_reloading_headwear)
    ImageView ivHeadwear;//头饰


    /**
     * Both callbacks receive a bitmap of llShareView taken at tap time, and neither is called when
     * the listener is null.
     */
    public interface OnShareListener{
        void onWeChatShare(Bitmap shareBitmap);
        void onQqShare(Bitmap shareBitmap);
    }
}

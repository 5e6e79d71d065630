/*
 * Runs the home screen of a study app. It shows today's study state, the weekly challenge
 * progress, an avatar built from stacked image views and a grid of city cards, and sends taps to
 * login or to feature screens depending on a stored login flag. Data comes from an injected
 * presenter, which the activity calls on setup, on each resume and on clicks, and which answers
 * through the view callbacks below. Tagged EventBus events trigger logout, forced-logout popups,
 * avatar redraws and study-info reloads, so onCreate registers for them and onDestroy unregisters.
 * Avatar parts and cached study data are shared through the AppDataStore singleton and SPUtils
 * preference stores.
 */
package com.dortanor.study.mvp.ui.activity;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.inject.di.HomeComponent;
import com.dortanor.study.module.contract.HomeContract;
import com.dortanor.study.mvp.model.entity.MenuBean;
import com.dortanor.study.mvp.model.entity.PartBean;
import com.dortanor.study.mvp.model.entity.ShareBean;
import com.dortanor.study.mvp.model.entity.SignInBean;
import com.dortanor.study.mvp.model.entity.StudyInfoBean;
import com.dortanor.study.mvp.model.entity.TagBean;
import com.dortanor.study.mvp.model.entity.VersionBean;
import com.dortanor.study.mvp.model.entity.response.BeforStudyDataResponse;
import com.dortanor.study.mvp.model.entity.response.ChallengeInfoResponse;
import com.dortanor.study.mvp.model.entity.response.CityCardResponse;
import com.dortanor.study.mvp.model.entity.response.StudySuccessResponse;
import com.dortanor.study.mvp.model.entity.response.TodayStudyInfoResponse;
import com.dortanor.study.mvp.model.entity.response.UserStartStateResponse;
import com.dortanor.study.mvp.presenter.HomePresenter;
import com.dortanor.study.mvp.ui.adapter.MenuAdapter;
import com.dortanor.study.mvp.ui.dialog.CenterPopup;
import com.dortanor.study.mvp.ui.dialog.CommonConfirmPopup;
import com.dortanor.study.mvp.ui.dialog.CommonNoticePopup;
import com.dortanor.study.mvp.ui.dialog.ConcentrationStartPopup;
import com.dortanor.study.mvp.ui.dialog.ExitPopup;
import com.dortanor.study.mvp.ui.dialog.ShareLinkPopup;
import com.dortanor.study.mvp.ui.dialog.SignInPopup;
import com.dortanor.study.mvp.ui.dialog.VersionPopup;
import com.dortanor.study.mvp.ui.utils.AesUtil;
import com.dortanor.study.mvp.ui.utils.AppChannelUtil;
import com.dortanor.study.mvp.ui.utils.AppUtils;
import com.dortanor.study.mvp.ui.utils.DateUtils;
import com.dortanor.study.mvp.ui.utils.DensityUtils;
import com.dortanor.study.mvp.ui.utils.EventIDConstant;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.utils.ReloadingImageUtil;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.Utils;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * mPresenter, used by nearly every method here, is filled by the HomeComponent injection in
 * setupActivityComponent.
 */
public class HomeActivity extends BaseStudyActivity<HomePresenter> implements HomeContract.HomeView {

    /**
     * The avatar is drawn by stacking these image views inside flFigure. Each dress-up type in
     * loadDressUpImage targets one or two of them, and hair and headwear are split into front and
     * behind layers.
     */
    @BindView(R.id.iv_figure)
    ImageView ivFigure;
    @BindView(R.id.iv_hair_behind)
    ImageView ivHairBehind;
    @BindView(R.id.iv_headwear)
    ImageView ivHeadwear;
    @BindView(R.id.iv_headwear_behind)
    ImageView ivHeadwearBehind;
    @BindView(R.id.iv_hair)
    ImageView ivHair;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_challenge_txt)
    TextView tvChallengeTxt;
    @BindView(R.id.tv_state_txt)
    TextView tvStateTxt;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.iv_dynamic)
    ImageView ivDynamic;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.iv_signin)
    ImageView ivSignin;
    @BindView(R.id.iv_my)
    ImageView ivMy;
    /**
     * viewNewsPoint follows showNewsPoint's argument. viewAdcountPoint follows the daily gold
     * count, but only while the "adStatus" flag is on.
     */
    @BindView(R.id.view_news_point)
    View viewNewsPoint;
    @BindView(R.id.view_adcount_point)
    View viewAdcountPoint;
    @BindView(R.id.iv_earring)
    ImageView ivEarring;
    @BindView(R.id.iv_news)
    ImageView ivNews;
    @BindView(R.id.fl_figure)
    FrameLayout flFigure;
    @BindView(R.id.ll_content_layout)
    LinearLayout llContentLayout;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.menu_list)
    RecyclerView menuList;

    /**
     * Built on the first sign-in list and then reused, with refreshList replacing its data on
     * later calls.
     */
    SignInPopup signInPopup = null;

    /**
     * Holds the forced-logout popup. SwitchHome checks whether it is showing so that a logout
     * event cannot cover it.
     */
    CommonConfirmPopup confirmPopup;

    /**
     * Handle of the shown concentration start popup, which onStudySuccess dismisses once a study
     * session has been created.
     */
    BasePopupView popupView;

    /**
     * Kept so that tag add and remove results from the presenter can update the open popup in
     * place.
     */
    ConcentrationStartPopup concentrationPopup;

    MenuAdapter menuAdapter;
    /**
     * Backing list for the city grid. showCityCards clears and refills it in place, then notifies
     * the adapter that was built with it.
     */
    List<MenuBean> menuBeans = new ArrayList<>();

    /**
     * Set by initMenu and read by the span lookup. True gives each card 2 of 6 spans (three
     * columns); false gives 3 spans (two columns).
     */
    private boolean wideLayout = false;

    /**
     * 检查是否开启通知权限,没有开启的话进行提醒
     */
    private void checkNotificationPermission() {

        // On Android 8.0 and later, a high-importance channel is registered first so the settings
        // screen opened below can point at it. Registering an existing channel id again only
        // updates its name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager notificationManager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 兼容8.0以上通知横幅
                String channelID = "notification_channel_zdkj_zixishi";
                CharSequence channelNAME = "学习消息通知";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(channelID, channelNAME, importance);
                String channelDescription = "专注咖啡馆收到学习消息时的通知类别";
                notificationChannel.setDescription(channelDescription);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED); // 设置提示灯颜色
                // The pattern waits 0 ms, vibrates 1000 ms, pauses 500 ms and vibrates another
                // 1000 ms.
                notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                notificationChannel.enableVibration(true); // 设置震动, 悬浮横幅
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }


            // The reminder depends on whether the app's notifications are on as a whole, not on
            // this one channel's setting.
            final boolean isNotificationEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
            if (!isNotificationEnabled) {
                // The "user_notification_agree" flag is written only on confirm. Dismissing the
                // popup leaves it false, so initData shows the reminder again on the next launch.
                new XPopup.Builder(this).asCustom(new CenterPopup(this, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // 已提醒减少下次打扰的概率
                        SPUtils.getInstance("spUtils_N").put("user_notification_agree", true);

                        // 去打开app的通知设置权限
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // Opens the settings page of the channel created above. Any
                                // failure, including a channel that cannot be found, is caught and
                                // only printed.
                                NotificationChannel notificationChannel = notificationManager.getNotificationChannel("notification_channel_zdkj_zixishi");
                                Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                                intent.putExtra(Settings.EXTRA_CHANNEL_ID, notificationChannel.getId());
                                startActivity(intent);
                                ToastUtils.showToast("请手动开启学习消息通知类别");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })).show();
            }

        } else {
            // Below 8.0 there are no channels, so the popup is shown without checking whether
            // notifications are on. Confirming opens the app's details settings page in a new
            // task.
            new XPopup.Builder(this).asCustom(new CenterPopup(this, new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // 已提醒减少下次打扰的概率
                    SPUtils.getInstance("spUtils_N").put("user_notification_agree", true);

                    // 去打开app的通知设置权限
                    try {
                        Intent localIntent = new Intent();
                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(localIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            })).show();
        }
    }

    /**
     * 显示学习挑战进度
     *
     * @param progress 已打卡天数
     */
    private void showChallengeProgress(int progress) {
        // For a progress of 3 the text is "学习挑战：已打卡 3/7 日", which is 14 characters long.
        String allText = "学习挑战：已打卡 " + progress + "/7 日";
        SpannableString spanString = new SpannableString(allText);
        // The white span counts from the end because the prefix is fixed. It runs from length
        // minus 5 to length minus 2, so for 14 characters it covers indexes 9 to 11, the "3/7"
        // part.
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.white));
        // 将打卡进度部分设为白色
        spanString.setSpan(span, allText.length() - 5, allText.length() - 2, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvChallengeTxt.setText(spanString);
    }

    /**
     * 加载穿戴装备图片
     */
    private void loadDressUpImage(int dressUpTypeId, String upImgUrl, String downImgUrl) {
        // Types 1 to 5 map to body, hair, face, earring and headwear; any other type id is
        // ignored. Each load shows its placeholder until the image arrives. A null or empty front
        // URL skips the front layer, which keeps whatever it already shows.
        switch (dressUpTypeId) {
            case 1: // 身体
                if (upImgUrl != null && upImgUrl.length() > 0) {
                    Glide.with(this).load(upImgUrl).placeholder(R.drawable.default_girl).into(ivFigure);
                }
                break;
            case 2: // 发型 头发前分分开上下两部分
                if (upImgUrl != null && upImgUrl.length() > 0) {
                    Glide.with(this).load(upImgUrl).placeholder(R.drawable.default_hair_girl).into(ivHair);
                }

                // The behind-hair layer is requested for every type-2 part whatever downImgUrl
                // holds, with a transparent placeholder.
                Glide.with(this).load(downImgUrl).placeholder(R.drawable.transparency_bg).into(ivHairBehind);
                break;
            case 3: // 脸
                if (upImgUrl != null && upImgUrl.length() > 0) {
                    Glide.with(this).load(upImgUrl).placeholder(R.drawable.default_face).into(ivFace);
                }
                break;
            case 4: // 耳环
                if (upImgUrl != null && upImgUrl.length() > 0) {
                    Glide.with(this).load(upImgUrl).placeholder(R.drawable.transparency_bg).into(ivEarring);
                }
                break;
            case 5: // 头饰 头饰装备前分分开上下两部分
                if (upImgUrl != null && upImgUrl.length() > 0) {
                    Glide.with(this).load(upImgUrl).placeholder(R.drawable.transparency_bg).into(ivHeadwear);
                }
                // The headwear behind layer is loaded only when a non-empty down URL is given.
                if (downImgUrl != null && downImgUrl.length() > 0) {
                    Glide.with(this).load(downImgUrl).placeholder(R.drawable.transparency_bg).into(ivHeadwearBehind);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初次加载本地存储的穿戴装备信息,无穿戴信息时显示默认图
     */
    private void loadSavedParts() {
        // Defaults to female artwork; only a sex value of 1 selects the male defaults. A null
        // user, or any error while reading the sex, is caught and leaves the flag false.
        boolean isMale = false;
        try {
            if (AppDataStore.getInstance().getUser().getSex() == 1) {
                isMale = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // Reads the parts JSON saved under "myself_part". If it parses to null or to an empty
            // list, or throws JsonSyntaxException, the default images for the chosen sex are shown
            // instead.
            String savedPartsJson = SPUtils.getInstance().getString("myself_part");
            Gson gson = new Gson();
            Type listType = new TypeToken<List<PartBean>>() {
            }.getType();
            List<PartBean> partsList = gson.fromJson(savedPartsJson, listType);

            if (partsList != null && partsList.size() > 0) { // 已穿戴装备
                // The parsed list is stored in AppDataStore so later reloadDressUpImages calls
                // draw the same parts without reading preferences again.
                AppDataStore.getInstance().setParts(partsList);
                for (PartBean parts : partsList) {
                    loadDressUpImage(parts.getDress_up_type_id(), parts.getUp_img_url(), parts.getDown_img_url());
                }
            } else { // 未穿戴装备则重置默认图
                ReloadingImageUtil.getInstance().resetImg(isMale, ivFigure, ivFace, ivHair, ivEarring,
                        ivHeadwear, ivHairBehind, ivHeadwearBehind);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            ReloadingImageUtil.getInstance().resetImg(isMale, ivFigure, ivFace, ivHair, ivEarring,
                    ivHeadwear, ivHairBehind, ivHeadwearBehind);
        }

    }

    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
     * creates the activity. getDressUp posts an empty message here, so reloadDressUpImages runs on
     * a later turn of that loop rather than inside the event callback.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            reloadDressUpImages();
        }
    };

    /**
     * 重新加载穿戴装备图片,先重置为默认图再加载全局穿戴装备
     */
    private void reloadDressUpImages() {
        boolean isMale = false;

        try {
            if (AppDataStore.getInstance().getUser().getSex() == 1) {
                isMale = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Every layer is reset to its default first. A slot missing from the parts list then
            // shows its default image instead of a part from an earlier load.
            ReloadingImageUtil.getInstance().resetImg(isMale, ivFigure, ivFace, ivHair, ivEarring,
                    ivHeadwear, ivHairBehind, ivHeadwearBehind);

            // Reads the shared list in AppDataStore. A null or empty list leaves only the defaults
            // on screen.
            List<PartBean> partsList = AppDataStore.getInstance().getParts();

            if (partsList != null && partsList.size() > 0) {
                for (PartBean parts : partsList) {
                    loadDressUpImage(parts.getDress_up_type_id(), parts.getUp_img_url(), parts.getDown_img_url());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure while drawing parts falls back to a full reset, so a half-drawn avatar
            // does not remain.
            ReloadingImageUtil.getInstance().resetImg(isMale, ivFigure, ivFace, ivHair, ivEarring,
                    ivHeadwear, ivHairBehind, ivHeadwearBehind);

        }

    }

    /**
     * 弹出强制退出的弹窗
     *
     * @param message 弹窗提示内容
     */
    private void showForcedLogoutPopup(String message) {
        // Only one forced-logout popup exists at a time: any earlier one is dismissed and dropped
        // before the new one is built.
        if (confirmPopup != null) {
            confirmPopup.dismiss();
            confirmPopup = null;
        }

        confirmPopup = new CommonConfirmPopup(this,
                message,
                "确定", new CommonConfirmPopup.CommonConfirmCallBack() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses a LoginActivity already in the task and
                // finishes the activities above it, instead of stacking a new login screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                confirmPopup.dismiss();
            }
        });
        new XPopup.Builder(this).asCustom(confirmPopup).show();
    }

    /**
     * 每天一次登录检查签到
     */
    private void checkSignIn() {
        // The stored value is the day string that showSignIn writes. The sign-in list is requested
        // only when that value differs from today's DateUtils.getTimesYMD() value and the user is
        // logged in. This limits the automatic popup to once per day after a successful list call.
        String oldTime = SPUtils.getInstance("spUtils_SignIn").getString("showSignIn");

        String nowTime = DateUtils.getTimesYMD();

        if (!nowTime.equals(oldTime)) {
            if (isLoggedIn()) {
                mPresenter.loadSignInList();
            }
        }
    }

    private void initMenu() {
        // Grid sizing sets aside 360 dp of screen height for the rest of the layout and 30 dp of
        // width for margins. The remaining height, minus 60 px, is split into three rows. For
        // example, if dp2px(360) gives 1080 and dp2px(30) gives 90 on a 1080 by 2340 screen,
        // contentHeight is 1260, rowHeight is (1260 − 60) / 3 = 400 and recyclerWidth is 990.
        int contentHeight = DensityUtils.getScreenHeight(this) - DensityUtils.dp2px(360);

        int recyclerWidth = DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(30);

        int rowHeight = (contentHeight - 60) / 3;

        // Placeholder cards shown until showCityCards replaces them with server data. The last one
        // is the "more" card.
        menuBeans.add(new MenuBean(1, "北京", 0, R.drawable.ic_menu_beijing, false));
        menuBeans.add(new MenuBean(2, "曼谷", 0, R.drawable.ic_menu_bangkok, false));
        menuBeans.add(new MenuBean(3, "东京", 0, R.drawable.ic_menu_tokyo, false));
        menuBeans.add(new MenuBean(4, "巴黎", 0, R.drawable.ic_menu_paris, false));
        menuBeans.add(new MenuBean(5, "纽约", 0, R.drawable.ic_menu_newyork, false));
        menuBeans.add(new MenuBean(6, "", 0, R.drawable.menu_more, true));


        // With the numbers above, 990 is not greater than 3 × 400 = 1200, so wideLayout is false
        // and the cards form two columns. A grid wider than three row heights gets three columns.
        if (recyclerWidth > rowHeight * 3) {
            wideLayout = true;
        } else {
            wideLayout = false;
        }


        // rowHeight is handed to the adapter for sizing the cards.
        menuAdapter = new MenuAdapter(this, menuBeans, rowHeight);
        menuList.setAdapter(menuAdapter);

        // Six spans per row let the lookup switch between 2 and 3 spans per card, giving three or
        // two columns without changing the span count.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6, GridLayoutManager.VERTICAL, false);
        menuList.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return wideLayout ? 2 : 3;
            }
        });

        menuAdapter.setListener(new MenuAdapter.MenuClickListener() {
            @Override
            public void onMenuClick(MenuBean bean) {
                // Only cards with a positive city id open the street list. showCityCards gives the
                // "more" card id 0, which shows a coming-soon toast instead.
                if (bean.getCityId() > 0) {
                    openStreet(bean.getCityId(), bean.getName());
                } else {
                    ToastUtils.showToast("敬请期待");
                }
            }
        });

    }

    /**
     * 访问剪贴板内容是否有分享的记录
     * 1. 是否当前用户的分享,是则不弹窗
     * 2. 是否有效分享,有效则弹窗
     */
    private void checkClipboardShare() {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // 检查是否有内容，并且是否包含文本类型的数据
            if (!clipboardManager.hasPrimaryClip()) {
                return; // 剪贴板为空
            }
            // Only plain-text clips are decoded; other content is skipped, but the clipboard is
            // still overwritten with an empty clip afterwards. An empty clipboard returns early
            // without being cleared.
            ClipDescription description = clipboardManager.getPrimaryClipDescription();
            if (description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                // 获取剪贴板中的内容
                try {
                    ClipData primaryClip = clipboardManager.getPrimaryClip();
                    ClipData.Item item = primaryClip.getItemAt(0);
                    if (item.getText() != null) {
                        String pasteData = item.getText().toString();
                        Type type = new TypeToken<ShareBean>() {
                        }.getType();
                        // The pasted text is AES-decrypted with AesUtil's key and IV, and the
                        // result is parsed as a ShareBean. A decrypt or parse failure, or a null
                        // current user during the id check, is caught by the inner handler and no
                        // popup is shown.
                        String tempDecodeString = AesUtil.decrypt(AesUtil.AESKey, pasteData, AesUtil.AESIv);

                        ShareBean shareBean = new Gson().fromJson(tempDecodeString, type);

                        if (shareBean != null) {
                            // Shares whose user id matches the logged-in user are ignored, so
                            // copying one's own link does not prompt.
                            if (shareBean.getUserId() != AppDataStore.getInstance().getUser().getId()) {
                                // 非自己的分享记录
                                new XPopup.Builder(HomeActivity.this).asCustom(new ShareLinkPopup(this, shareBean)).show();
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 清空剪贴板
            clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 打开当前城市的专注咖啡馆
     */
    private void openStreet(int cityId, String city) {
        // 用户信息为空时重新获取
        if (AppDataStore.getInstance().getUser() == null) {
            // The user info reload is started but not awaited; the street list opens right away in
            // either case.
            mPresenter.loadUserInfo();
        }

        StreetListActivity.start(this, cityId, city);
    }

    private boolean isLoggedIn() {
        // Login state is a flag in the default preference store. SwitchHome clears that store,
        // which makes this return false.
        return SPUtils.getInstance().getBoolean("login_status", false);
    }

    @Override
    public void showLoading() {
        // Guards against showing an already visible dialog. loadingDialog comes from the base
        // class and may be null.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void showChallengeInfo(ChallengeInfoResponse response) {
        if (response != null) {
            // A join flag of 1 switches to the day count; any other value shows the prompt to
            // join. A null response leaves the text unchanged.
            if (response.getJoin_this_week_challenge() == 1) { // 参与过本周挑战
                showChallengeProgress(response.getChallenge_day());
            } else {
                tvChallengeTxt.setText("参与7日学习挑战");
            }
        }
    }

    @Override
    public void showTodayStudyInfo(TodayStudyInfoResponse response) {
        try {
            // A flag of 1 shows the server's minutes text, and any other value resets the duration
            // to "0 min". A null response throws inside the try, is only printed, and leaves the
            // three labels as they were.
            if (response.getToday_study() == 1) { // 今日学习
                tvStateTxt.setText("今日已学习");
                tvState.setText("继续学习");
                tvDuration.setText(response.getToday_study_minutes_text() + "");
            } else {
                tvStateTxt.setText("今日未学习");
                tvState.setText("开始学习");
                tvDuration.setText("0 min");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showNewsPoint(boolean hasRead) {
        // A true argument shows the message dot; false hides it.
        if (hasRead) { // 未读
            viewNewsPoint.setVisibility(View.VISIBLE);
        } else {
            viewNewsPoint.setVisibility(View.GONE);
        }

        try {
            // The ad-count dot is changed only while "adStatus" is true. When the flag is false,
            // the dot keeps its current visibility.
            if (SPUtils.getInstance().getBoolean("adStatus", false)) {
                viewAdcountPoint.setVisibility(AppDataStore.getInstance().getTodayReceiveGoldTimes() > 0 ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showBeforeStudyData(BeforStudyDataResponse response) {
        // Each call builds a new popup over the given data and keeps both the popup and the shown
        // view, so tag updates and onStudySuccess act on the latest one.
        concentrationPopup = new ConcentrationStartPopup(this, response, new ConcentrationStartPopup.StartListener() {
            @Override
            public void onTagClick(TagBean tagBean) {
                mPresenter.followTag(tagBean);
            }

            @Override
            public void onWhiteListClick() {
                // 开启设置白名单的小窗
                Intent it = new Intent(HomeActivity.this, WhiteListActivity.class);
                startActivity(it);
            }

            @Override
            public void onStart(Map<String, Object> params) {
                // Passes the settings chosen in the popup to the presenter to create a study
                // session.
                mPresenter.submitStudy(params);
            }

            @Override
            public void onAddTag(String tagId) {
                mPresenter.loadTag(tagId);
            }

            @Override
            public void onCancel() {

            }
        });

        popupView = new XPopup.Builder(this).asCustom(concentrationPopup).show();
    }

    @Override
    public void updateConcentrationTag(TagBean tagBean, boolean isSuccess) {
        // A null tag, a failed request or a popup that has not been built leaves the popup
        // unchanged.
        if (tagBean == null) return;
        if (isSuccess) {
            if (concentrationPopup != null) {
                concentrationPopup.addTag(tagBean);
            }
        }
    }

    @Override
    public void refreshConcentrationTag(TagBean tagBean, boolean isSuccess) {
        // Removes the tag from the open popup only when the request succeeded and a popup exists.
        if (isSuccess) {
            if (concentrationPopup != null) {
                concentrationPopup.removeTag(tagBean);
            }
        }
    }

    @Override
    public void showSignIn(List<SignInBean> data) {
        // The day is recorded before the popup shows, so checkSignIn skips the automatic popup for
        // the rest of the day. A null list records nothing, and the next check tries again.
        if (data != null) {
            SPUtils.getInstance("spUtils_SignIn").put("showSignIn", DateUtils.getTimesYMD());

            if (signInPopup == null) {
                signInPopup = new SignInPopup(this, data, mPresenter);
            } else {
                signInPopup.refreshList(data);
            }

            new XPopup.Builder(this).asCustom(signInPopup).show();
        }
    }

    @Subscriber(tag = "login_success")
    public void loginSuccess(String success) {
        // 登录成功后重置学习相关数据源
        AppDataStore.getInstance().setBeforeStudyData(null);
        // Clearing the cached pre-study data and tags makes the next quick-start tap fetch them
        // again for the newly logged-in account.
        AppDataStore.getInstance().getTags().clear();

        mPresenter.loadUserInfo();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // checkNotNull throws on a null intent before any start is attempted.
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onStudySuccess(StudySuccessResponse response, Map<String, Object> params) {
        // Requires params to hold Integer values under "study_time", "rest_time" and "type" and a
        // String under "ticket_name"; the casts throw otherwise. The new session starts with a
        // studied time of 0 and a study state of 1.
        popupView.dismiss();
        StudyInfoBean bean = new StudyInfoBean();
        bean.setOrderId(response.getStudy_order_id());
        bean.setCity(response.getCity_id());
        bean.setRoomId(response.getRoom_id());
        bean.setSeatId(response.getSeat_id());
        bean.setStudyTime((int) params.get("study_time"));
        bean.setStudiedTime(0);
        bean.setRestTime((int) params.get("rest_time"));
        bean.setStudyMode((int) params.get("type"));
        bean.setTicketName((String) params.get("ticket_name"));
        bean.setStudyState(1);

        // 跳转
        ConcentrationActivity.start(this, bean, "HomeActivity");
    }

    @Override
    public void showBuyTicketDialog() {
        // Confirming opens the store; cancelling only closes the popup.
        new XPopup.Builder(this).asCustom(new CommonNoticePopup(this, "入场券不足,是否购买?", "取消", "购买",
                new CommonNoticePopup.CommonNoticeListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        Intent it = new Intent(HomeActivity.this, StoreActivity.class);
                        startActivity(it);
                    }
                })).show();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        StatusBarUtils.setTranslucentForImageView(this, 0, null);

        // The version check passes the channel meta-data value read from the app's manifest.
        mPresenter.checkVersion(AppChannelUtil.getMetaData(this, "UMENG_CHANNEL"));

        // 进入APP检查通知是否开启的权限
        if (!SPUtils.getInstance("spUtils_N").getBoolean("user_notification_agree")) {
            // Runs on each launch until the user has confirmed the notification reminder once.
            checkNotificationPermission();
        }

        initBaseConfig();


        // initMenu creates menuAdapter, which showCityCards needs before it can notify the grid.
        initMenu();

        // 1. 检查签到
        checkSignIn();

        // Tapping the avatar opens the user screen, or the login screen when logged out.
        flFigure.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!isLoggedIn()) {
                    startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(HomeActivity.this, UserActivity.class));
                }
            }
        });


        // 2. 获取今日学习状态及时长
        mPresenter.loadTodayStudyInfo();


        // User info is fetched only when logged in.
        if (isLoggedIn()) {
            mPresenter.loadUserInfo();
        }

        // 3. 加载本地存储的装备及显示默认图
        loadSavedParts();

        // 4. 点击打开学习挑战页面
        tvChallengeTxt.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!isLoggedIn()) {
                    startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(HomeActivity.this, ChallengeActivity.class));
                }
            }
        });


        tvState.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The tap is tracked before the login check, so taps while logged out are counted
                // too.
                trackEvent(EventIDConstant.Hometop_quick_CK);


                if (!isLoggedIn()) { // 是否登录,未登录进入登录页面
                    startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                    return;
                }

                // 快捷开启学习
                if (AppDataStore.getInstance().getUser() == null || AppDataStore.getInstance().getUser().getIs_studying() == 0) { // 当前无未完成的学习数据
                    // 已有弹窗所需数据源则直接显示,否则获取
                    if (AppDataStore.getInstance().getBeforeStudyData() != null) {
                        // A null user counts as having no unfinished study. Cached pre-study data
                        // from AppDataStore opens the popup without a request; otherwise the
                        // presenter loads it. A user already studying triggers a study-state
                        // request instead.
                        showBeforeStudyData(AppDataStore.getInstance().getBeforeStudyData());
                    } else {
                        mPresenter.loadBeforeStudyData();
                    }
                } else {
                    // 有未完成的学习数据, 调接口获取当前状态
                    mPresenter.loadStudyState();
                }


            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_home; // 返回界面布局id
    }


    @Subscriber(tag = "other_device_login")
    public void otherDeviceLogin(boolean msg) {
        // Another login on the same account shows the forced-logout popup, whose confirm leads to
        // LoginActivity.
        showForcedLogoutPopup("该账号已在另一台设备登录");
    }

    @Subscriber(tag = "refresh_studyInfo")
    public void refreshStudyInfo(boolean msg) {
        mPresenter.loadTodayStudyInfo();
    }

    @Override
    public void onBackPressed() {
        new XPopup.Builder(this).asCustom(new ExitPopup(this, new ExitPopup.ExitListener() {
            @Override
            public void onConfirm() {
                try {
                    // Confirming exit finishes every activity in Utils.getActivityList() and then
                    // this one; a failure is only printed.
                    for (Activity activity : Utils.getActivityList()) activity.finish();
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        })).show();
    }

    @OnClick({R.id.iv_dynamic, R.id.iv_my, R.id.iv_shop, R.id.iv_signin, R.id.iv_news, R.id.view_news_point})
    public void onClick(View view) {
        // When logged in, each icon opens its screen, except sign-in, which asks the presenter for
        // the sign-in list and so bypasses the once-per-day check in checkSignIn. Logged-out taps
        // go to LoginActivity after the event is tracked. The news dot id is bound but has no
        // case, so tapping the dot does nothing here.
        switch (view.getId()) {
            case R.id.iv_dynamic:
                trackEvent(EventIDConstant.Hometop_dynamic_CK);
                if (!isLoggedIn()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, DynamicActivity.class));
                }
                break;
            case R.id.iv_my:
                trackEvent(EventIDConstant.Hometop_me_CK);
                if (!isLoggedIn()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, UserActivity.class));

                }
                break;
            case R.id.iv_shop:
                trackEvent(EventIDConstant.Hometop_shop_CK);
                if (!isLoggedIn()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, StoreActivity.class));
                }
                break;
            case R.id.iv_signin:
                trackEvent(EventIDConstant.Hometop_sign_CK);
                if (!isLoggedIn()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else { // 签到窗口
                    mPresenter.loadSignInList();
                }
                break;
            case R.id.iv_news:
                trackEvent(EventIDConstant.Hometop_msg_CK);
                if (!isLoggedIn()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, NewsActivity.class));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and the @OnClick handler, then registers this activity for
        // its @Subscriber methods.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        if (loadingDialog != null) {
            loadingDialog.setLoadingImage(R.drawable.loading_plan);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops tagged events from reaching a destroyed activity. The adapter's
        // animations are cleared and the reference dropped.
        EventBus.getDefault().unregister(this);

        if (menuAdapter != null) {
            menuAdapter.clearAnimation();
            menuAdapter = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // City cards reload on every resume, logged in or not. The index, challenge info and
        // avatar reload only when logged in.
        mPresenter.loadCityCards();

        if (isLoggedIn()) {
            mPresenter.loadIndex();
            mPresenter.loadChallengeInfo();
            reloadDressUpImages();
        }
    }

    @Subscriber(tag = "refresh_part")
    public void refreshPart(boolean msg) {
        // Redraws from the parts in AppDataStore without a network call.
        reloadDressUpImages();
    }

    @Subscriber(tag = "refresh_part_net")
    public void getDressUp(boolean msg) {
        // Redraws from the current AppDataStore parts on the next loop turn, then asks the
        // presenter for the parts from the server.
        refreshHandler.sendEmptyMessage(0);
        mPresenter.loadMyselfParts();
    }

    @Subscriber(tag = "account_closure")
    public void accountClosure(String errMsg) {
        // Three cases, decided by the top activity. If it is this activity, the popup shows here.
        // If it is a LoginActivity, nothing is shown. Otherwise this activity is brought back to
        // the top, clearing those above it, and the popup shows on it.
        if (Utils.getTopActivity() == this || Utils.getTopActivity().getLocalClassName().contains("LoginActivity")) {
            if (Utils.getTopActivity() == this) {
                showForcedLogoutPopup(errMsg);
            }
        } else {
            // 回到首页重新登录
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);

            showForcedLogoutPopup(errMsg);
        }
    }

    @Subscriber(tag = "exit")
    public void SwitchHome(boolean isExit) {
        // An open forced-logout popup takes precedence: the logout is skipped and the popup's own
        // confirm handles navigation.
        if (confirmPopup != null && confirmPopup.isShow()) return;

        // Clearing the default store also removes "login_status" and the saved "myself_part" JSON.
        // Clearing the shared parts before the reload resets the avatar to its defaults.
        SPUtils.getInstance().clear();
        // 退出登录时需要清空部分全局数据源
        AppDataStore.getInstance().getParts().clear(); // 清空全局穿戴装备信息
        reloadDressUpImages();

        Intent it = new Intent(HomeActivity.this, LoginActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(it);
    }

    /**
     * 检查新版本
     *
     * @param versionBean 最新版本信息
     */
    @Override
    public void checkVersion(VersionBean versionBean) {
        int currentCode = AppUtils.getVersionCode(); //获取软件版本号，对应build.gradle下的versionCode
        // A dialog appears only when the server's version code is strictly greater than the
        // installed one; an equal or lower code does nothing.
        if (versionBean.getCode() > currentCode) {
            new XPopup.Builder(this).asCustom(new VersionPopup(this, versionBean)).show();
        }
    }

    @Override
    public void showCityCards(List<CityCardResponse> data) {
        // The list is rebuilt on each call. Ids 1 to 5 get their local icon, other ids are
        // dropped, and a "more" card with id 0 is always appended. For cities 1, 3 and 9, the grid
        // shows two cards with the icons for 1 and 3, then the more card.
        menuBeans.clear();
        for (CityCardResponse bean : data) {
            switch (bean.getCity_id()) {
                case 1:
                    menuBeans.add(new MenuBean(bean.getCity_id(), bean.getCity_name(), bean.getPeople_number(), R.drawable.ic_menu_beijing, false));
                    break;
                case 2:
                    menuBeans.add(new MenuBean(bean.getCity_id(), bean.getCity_name(), bean.getPeople_number(), R.drawable.ic_menu_bangkok, false));
                    break;
                case 3:
                    menuBeans.add(new MenuBean(bean.getCity_id(), bean.getCity_name(), bean.getPeople_number(), R.drawable.ic_menu_tokyo, false));
                    break;
                case 4:
                    menuBeans.add(new MenuBean(bean.getCity_id(), bean.getCity_name(), bean.getPeople_number(), R.drawable.ic_menu_paris, false));
                    break;
                case 5:
                    menuBeans.add(new MenuBean(bean.getCity_id(), bean.getCity_name(), bean.getPeople_number(), R.drawable.ic_menu_newyork, false));
                    break;
            }
        }

        menuBeans.add(new MenuBean(0, "", 0, R.drawable.menu_more, true));

        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection graph with this activity as the view and fills the injected fields,
        // including mPresenter.
        HomeComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void navigateToStudy(UserStartStateResponse response) {
        // Study statuses 3 and 4 open no screen.
        if (response.getStudy_status() == 3 || response.getStudy_status() == 4) {
            return;
        }

        // 是否离开过久
        boolean shouldCachePrompt = false;
        // The "study_leave_app_time" value is checked only for type 2. For example, leaving at
        // time T and arriving here at T + 25000 ms exceeds the 20000 ms limit and sets the prompt
        // flag, while T + 15000 ms does not. A stored value of 0 or less never sets it.
        long time = SPUtils.getInstance().getLong("study_leave_app_time");
        if (time > 0) {
            if (response.getType() == 2) {
                if ((System.currentTimeMillis() - time) > 20 * 1000) { // 离开超过20秒
                    shouldCachePrompt = true;
                }
            }
        }

        // Region type 7 goes to the friend room screen; every other region goes to the normal
        // concentration screen. Both receive the same prompt flag and source name.
        if (response.getRegion_type_id() == 7) { // 好友房
            FriendConcentrationActivity.startWithState(this, response, shouldCachePrompt, "HomeActivity");
        } else {
            ConcentrationActivity.startFromResponse(this, response, shouldCachePrompt, "HomeActivity");
        }
    }

    @Override
    public void showDressUpParts(List<PartBean> partsList) {
        boolean isMale = false;

        try {
            if (AppDataStore.getInstance().getUser().getSex() == 1) {
                isMale = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unlike loadSavedParts, this draws the given list after a reset but does not store it in
        // AppDataStore.
        ReloadingImageUtil.getInstance().resetImg(isMale, ivFigure, ivFace, ivHair, ivEarring, ivHeadwear, ivHairBehind, ivHeadwearBehind);

        if (partsList != null && partsList.size() > 0) {
            for (PartBean part : partsList) {
                loadDressUpImage(part.getDress_up_type_id(), part.getUp_img_url(), part.getDown_img_url());
            }
        }
    }

    /**
     * 延迟1秒获取剪贴板数据
     */
    @Override
    public void checkClipboardDelayed() {
        // The new Handler binds to the calling thread's looper, and the clipboard is read one
        // second later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkClipboardShare();
            }
        }, 1000);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws before any snackbar is shown.
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void hideLoading() {
        // Dismisses the loading dialog only while it is showing, so extra calls are harmless.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void killMyself() {
        // Finishing the activity is the whole response to the presenter's close request.
        finish();
    }
}

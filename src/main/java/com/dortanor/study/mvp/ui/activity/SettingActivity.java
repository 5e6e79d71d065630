/*
 * Settings screen that shows the current user's wallet balance, beep preference, app version and
 * usage-access state, and sends each row tap to another screen, an outside action or the
 * presenter. initData reads the user from the launching intent and registers with EventBus, and
 * onDestroy unregisters. onClick either starts an activity itself or calls the presenter (logout,
 * saveBeepSetting, checkVersion). The SettingView methods, such as showVersionUpdate and logout,
 * are this screen's side of the contract. onResume re-reads the usage-stats permission whenever
 * the screen comes back to the front, and a "refresh_wallet" event redraws the balance.
 */
package com.dortanor.study.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.injection.di.SettingComponent;
import com.dortanor.study.module.contract.SettingContract;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.model.entity.VersionBean;
import com.dortanor.study.mvp.presenter.SettingPresenter;
import com.dortanor.study.mvp.ui.dialog.VersionPopup;
import com.dortanor.study.mvp.ui.utils.AppChannelUtil;
import com.dortanor.study.mvp.ui.utils.AppUtils;
import com.dortanor.study.mvp.ui.utils.OtherUtils;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;

import java.text.DecimalFormat;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Lint suppression for resource ids used in annotations and in the if/else chain in onClick; each
 * view field below is filled by SettingActivity_ViewBinding and set back to null by its unbind.
 */
@SuppressLint("NonConstantResourceId")
public class SettingActivity extends BaseStudyActivity<SettingPresenter> implements SettingContract.SettingView {
    /**
     * All 24 bound fields are null until binding runs in onCreate, so no method may touch them
     * before that.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.title_tv)
    TextView titleTv;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ll_favorite)
    LinearLayout llFavorite;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ll_cafe)
    LinearLayout llCafe;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ll_knapsack)
    LinearLayout llKnapsack;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ll_volumeControll)
    LinearLayout llVolumeControll;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ll_blackList)
    LinearLayout llBlackList;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ll_consume)
    LinearLayout llConsume;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ll_accountManager)
    LinearLayout llAccountManager;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ll_feedBack)
    LinearLayout llFeedBack;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ll_mark)
    LinearLayout llMark;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ll_QQgroup)
    LinearLayout llQQgroup;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ll_privacy)
    LinearLayout llPrivacy;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ll_standard)
    LinearLayout llStandard;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ll_version)
    LinearLayout llVersion;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_state)
    TextView tvState;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ll_usage_stats)
    LinearLayout llUsageStats;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_desc_v)
    TextView tvDesc;
    /**
     * User read from the "user" intent extra in initData, later forwarded to account management;
     * stays null if the extra is missing or of another type, and refreshUser does not replace it.
     */
    private UserBean user;

    /**
     * Only MODE_ALLOWED counts as granted; MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all give
     * false. checkOpNoThrow returns a mode rather than throwing for this app's own uid and
     * package.
     */
    private boolean hasUsageStatsPermission() {
        AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), getPackageName());
        return (mode == AppOpsManager.MODE_ALLOWED);
    }

    /**
     * The isShowing guard keeps repeated calls from showing the dialog twice, and a null dialog is
     * skipped.
     */
    @Override
    public void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Compares the server's integer version code with the installed one: server 12 against
     * installed 11 opens the update popup, while 11 or lower only shows the "no update" toast.
     */
    @Override
    public void showVersionUpdate(VersionBean version) {
        int nativeCode = AppUtils.getVersionCode();
        if (version.getCode() > nativeCode) {
            new XPopup.Builder(this).asCustom(new VersionPopup(this, version)).show();
        } else {
            ToastUtils.showToast("无更新");
        }
    }

    /**
     * Preconditions throws on a null intent before ArmsUtils is asked to start it.
     */
    @Override
    public void openIntent(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Builds the Dagger component from the app-wide component plus this activity, then injects
     * this activity's injectable members.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        SettingComponent.builder()
                .appComponent(appComponent)
                .activity(this)
                .build()
                .inject(this);
    }

    /**
     * Layout resource id for this screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    /**
     * Sets up the title bar, the beep switch and the balance and version labels from the intent's
     * user. Registering with EventBus here is paired with the unregister in onDestroy.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentForImageView(this, 0, null);
        EventBus.getDefault().register(this);
        titleBackImg.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.setting);
        try {
            user = (UserBean) getIntent().getSerializableExtra("user");
            // open_beep 1 selects the switch; any other value, 0 included, shows it as off. A
            // missing extra makes user null, and the resulting exception is printed, leaving the
            // switch at its layout default.
            if (user.getOpen_beep() == 1) {
                ivSwitch.setSelected(true);
                tvDesc.setText("已开启，学习/休息结束播放提醒音");
            } else {
                ivSwitch.setSelected(false);
                tvDesc.setText("已关闭，学习中不播放提醒音");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // "#0.00" always keeps two decimals and at least one integer digit: 3.5 becomes "3.50", 0
        // becomes "0.00" and 1234.567 becomes "1234.57".
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        tvBalance.setText(decimalFormat.format(user.getWallet()) + "元");
        tvVersion.setText("V " + AppUtils.getVersionName());
    }

    /**
     * Writes the choice into the in-memory user held by AppDataStore as 1 for on and 0 for off.
     * Any exception is printed and ignored, and the switch keeps the state onClick already gave
     * it.
     */
    @Override
    public void saveBeepSetting(boolean isVolumeOpen) {
        try {
            AppDataStore.getInstance().getUser().setOpen_beep(isVolumeOpen ? 1 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * One handler for all 18 ids in the annotation, dispatched by view id. Ids not in the chain do
     * nothing.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.tv_logout, R.id.title_back_img, R.id.ll_wallet, R.id.ll_favorite, R.id.ll_cafe, R.id.ll_knapsack, R.id.ll_volumeControll
            , R.id.ll_blackList, R.id.ll_consume, R.id.ll_accountManager, R.id.ll_feedBack, R.id.ll_mark, R.id.ll_QQgroup, R.id.ll_user
            , R.id.ll_privacy, R.id.ll_standard, R.id.ll_version, R.id.ll_usage_stats})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_logout) {
            mPresenter.logout();
        } else if (view.getId() == R.id.title_back_img) {
            closePage();
        } else if (view.getId() == R.id.ll_wallet) {
            startActivity(new Intent(this, WalletActivity.class));
        } else if (view.getId() == R.id.ll_favorite) {
            startActivity(new Intent(this, MyCollectActivity.class));
        } else if (view.getId() == R.id.ll_cafe) {
            startActivity(new Intent(this, MyCafesActivity.class));
        } else if (view.getId() == R.id.ll_knapsack) {
            startActivity(new Intent(this, KnapsackActivity.class));
        } else if (view.getId() == R.id.ll_volumeControll) {
            // The switch and its description flip first, so the presenter receives the new state:
            // tapping while on sends false.
            if (ivSwitch.isSelected()) {
                ivSwitch.setSelected(false);
                tvDesc.setText("已关闭，学习中不播放提醒音");
            } else {
                ivSwitch.setSelected(true);
                tvDesc.setText("已开启，学习/休息结束播放提醒音");
            }
            mPresenter.saveBeepSetting(ivSwitch.isSelected());
        } else if (view.getId() == R.id.ll_blackList) {
            startActivity(new Intent(this, BlacklistActivity.class));
        } else if (view.getId() == R.id.ll_consume) {
            startActivity(new Intent(this, ConsumerListActivity.class));
        } else if (view.getId() == R.id.ll_accountManager) {
            Intent intent = new Intent(this, AccountManageActivity.class);
            try {
                // The extra is the user read in initData and may be null.
                intent.putExtra("user", user);
            } catch (Exception e) {
                e.printStackTrace();
            }

            startActivity(intent);
        } else if (view.getId() == R.id.ll_feedBack) {
            startActivity(new Intent(this, FeedbackActivity.class));
        } else if (view.getId() == R.id.ll_mark) {
            AppUtils.openScore();
        } else if (view.getId() == R.id.ll_QQgroup) {
            // The fixed key is passed unchanged to OtherUtils.toQQGroup.
            String key = "123456789";
            OtherUtils.toQQGroup(this, key);
        } else if (view.getId() == R.id.ll_user) {
            // The three agreement rows share AgreementActivity and differ only in the numeric code
            // and the title string they pass.
            AgreementActivity.startActivity(this, 2, getResources().getString(R.string.user_agreement));
        } else if (view.getId() == R.id.ll_privacy) {
            AgreementActivity.startActivity(this, 1, getResources().getString(R.string.privacy_policy));
        } else if (view.getId() == R.id.ll_standard) {
            AgreementActivity.startActivity(this, 5, getResources().getString(R.string.community));
        } else if (view.getId() == R.id.ll_version) {
            // The toast is shown before the request. The presenter receives the value
            // AppChannelUtil returns for the key "UMENG_CHANNEL".
            ToastUtils.showShort("新版本检测中...");
            mPresenter.checkVersion(AppChannelUtil.getMetaData(this, "UMENG_CHANNEL"));
        } else if (view.getId() == R.id.ll_usage_stats) {
            // Opens the system usage-access settings. onResume updates the state label when the
            // user returns.
            startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        }
    }

    @Override
    public void closePage() {
        this.finish();
    }

    /**
     * ButterKnife.bind resolves fields against this window's decor view, so it runs after
     * super.onCreate and fills the fields that later methods read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops "refresh_wallet" events from reaching this activity after it is
        // destroyed and lets EventBus drop its reference.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dismisses only a dialog that is actually showing, so calling this without a matching
     * showLoading does nothing.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Runs on every return to the foreground, so the label reflects a permission changed in system
     * settings while the screen was paused. Failures are printed and the old label stays.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            tvState.setText(hasUsageStatsPermission()?"打开":"关闭");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Receives UserBean posts tagged "refresh_wallet" and reformats the balance with the same
     * "#0.00" pattern initData uses. A null or failing user is printed and ignored.
     */
    @Subscriber(tag = "refresh_wallet")
    public void refreshUser(UserBean user) {
        try {
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            tvBalance.setText(decimalFormat.format(user.getWallet()) + "元");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Listener passed to deleteOauth in logout. Its callbacks take no action, so logout goes on
     * without waiting for the revoke outcome.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };

    /**
     * Logs out in a fixed order. It revokes QQ and WeChat authorization, clears saved preferences
     * and the cached parts, user, goods and player, then broadcasts "refresh_part". Only the
     * revoke step is inside try, so a failure there does not stop the cleanup.
     */
    @Override
    public void logout() {
        try {
            UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, authListener);
            UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, authListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SPUtils.getInstance().clear();
        AppDataStore.getInstance().getParts().clear();
        AppDataStore.getInstance().setUser(null);
        AppDataStore.getInstance().getGoods().clear();
        AppDataStore.getInstance().setPlayer(null);
        EventBus.getDefault().post(true, "refresh_part");
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity forward and finishes the
        // activities above it, so that instance gets the intent through onNewIntent rather than
        // being recreated; this screen is then finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        closePage();
    }
}

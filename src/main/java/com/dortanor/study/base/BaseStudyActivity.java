package com.dortanor.study.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.dortanor.study.mvp.ui.dialog.LoadingDialog;
import com.dortanor.study.mvp.ui.utils.AppChannelUtil;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

import java.util.Map;

/**
 * Base of the app's screens: MVPArms' BaseActivity with the helpers the screens share
 * (Umeng event reports, share set-up, the status bar offset and the soft keyboard).
 */
public abstract class BaseStudyActivity<P extends IPresenter> extends BaseActivity<P> {

    protected LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The dialog is made before super.onCreate, so code run from super.onCreate can already
        // use it.
        loadingDialog = new LoadingDialog(this);
        super.onCreate(savedInstanceState);
    }

    /** Pre-initialises Umeng with the channel of the manifest, before any report is made. */
    protected void initBaseConfig() {
        UMConfigure.preInit(getApplicationContext(), null, AppChannelUtil.getMetaData(this, "UMENG_CHANNEL"));
    }

    protected void trackEvent(String eventId) {
        MobclickAgent.onEvent(this, eventId);
    }

    /** Reports the event with its parameters, the label going in under "label". */
    protected void reportEvent(Map<String, Object> params, String eventId, String label) {
        // The caller's map is changed in place, and any label already in it is replaced.
        params.put("label", label);
        MobclickAgent.onEventObject(this, eventId, params);
    }

    /** Share and third-party sign-in ask for the user's info after the authorisation. */
    protected void prepareShare() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
    }

    /** Moves the given view below the translucent status bar. */
    protected void setStatusBar(View needOffsetView) {
        StatusBarUtils.setTranslucentForImageView(this, 0, needOffsetView);
    }

    protected void hideKeyboard() {
        View focus = getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // With flags 0 the keyboard is hidden however it was shown.
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}

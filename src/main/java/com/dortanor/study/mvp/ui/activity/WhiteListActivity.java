/*
 * Lets the user pick which installed apps stay allowed, listing the launchable apps in a list
 * whose ticks only a VIP may change. initData fills the list from a cached app scan, then asks the
 * presenter for the saved package names, answered in showWhiteApps. It also asks for a fresh user,
 * answered in showUser, which can turn editing on or off. Leaving through onBackPressed sends a
 * changed selection to the presenter. Only when onWhiteAppsUpdated comes back is the selected
 * count posted on the event bus and the page closed.
 */
package com.dortanor.study.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.di.component.DaggerWhiteListComponent;
import com.dortanor.study.module.contract.WhiteListContract;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.presenter.WhiteListPresenter;
import com.dortanor.study.mvp.ui.adapter.AppWhiteListAdapter;
import com.dortanor.study.mvp.ui.utils.AppInfo;

import org.simple.eventbus.EventBus;

import java.util.List;

/**
 * 白名单：专注时仍可打开的应用。The installed apps are listed; a VIP ticks the ones allowed, and
 * on leaving the choice is sent to the server and its count posted to the start popups.
 */
public class WhiteListActivity extends BaseStudyActivity<WhiteListPresenter> implements WhiteListContract.WhiteListView {
    ImageView titleBackImg;
    TextView titleTv;
    RecyclerView appList;
    TextView tvVip;

    /**
     * Created in initData; the presenter callbacks use it without a null check, while
     * onBackPressed checks it.
     */
    private AppWhiteListAdapter adapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_whitelist;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleTv.setText("APP白名单");
        // The stored VIP flag sets the first state; showUser later replaces it with the server's
        // valid_vip value.
        boolean vip = AppDataStore.getInstance().isVip();
        tvVip.setVisibility(vip ? View.GONE : View.VISIBLE);
        // Starts with no selection passed in; showWhiteApps fills it once the presenter answers.
        adapter = new AppWhiteListAdapter(this, null, vip);
        appList.setLayoutManager(new LinearLayoutManager(this));
        appList.setAdapter(adapter);
        // Apps are set before the saved selection arrives, so the rows show unticked until then.
        adapter.setApps(loadApps());
        mPresenter.loadWhiteApps();
        mPresenter.refreshUser();
    }

    /**
     * The launchable apps other than this one, read once and kept in AppDataStore.
     */
    private List<AppInfo> loadApps() {
        List<AppInfo> apps = AppDataStore.getInstance().getApps();
        // The list from AppDataStore is filled in place, so the scan runs only while the stored
        // list is empty and later opens reuse it. If every launcher entry belongs to this app, the
        // list stays empty and is scanned again on each open.
        if (apps.isEmpty()) {
            PackageManager pm = getPackageManager();
            // A MAIN intent in the LAUNCHER category matches each activity the home screen
            // launcher shows.
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
                // Skips this app's own package. An app with two launcher activities is added
                // twice.
                if (!info.activityInfo.packageName.equals(getPackageName())) {
                    apps.add(new AppInfo(info.loadLabel(pm).toString(), info.loadIcon(pm), info.activityInfo.packageName));
                }
            }
        }
        return apps;
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.title_back_img) {
            onBackPressed();
        } else if (id == R.id.tv_vip) {
            VipActivity.start2(this, 4);
        }
    }

    /**
     * A changed list is sent first; the page closes once the server has answered.
     */
    @Override
    public void onBackPressed() {
        // With no changes, or before initData has run, the page closes at once.
        if (adapter != null && adapter.isChanged()) {
            // finish is not called here; onWhiteAppsUpdated closes the page once the update answer
            // comes back.
            mPresenter.updateWhiteApps(adapter.getSelectedPackages());
        } else {
            finish();
        }
    }

    @Override
    public void showWhiteApps(List<String> packageNames) {
        // Replaces the selection and redraws all rows.
        adapter.setSelectedPackages(packageNames);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onWhiteAppsUpdated() {
        // Posts the number of selected packages under the tag "refresh_whiteApp_lsit"; subscribers
        // must use this same tag to receive it.
        EventBus.getDefault().post(adapter.getSelectedPackages().size(), "refresh_whiteApp_lsit");
        finish();
    }

    @Override
    public void showUser(UserBean user) {
        // Only a valid_vip of 1 counts as VIP; any other value turns editing off and shows the VIP
        // prompt.
        boolean vip = user.getValid_vip() == 1;
        tvVip.setVisibility(vip ? View.GONE : View.VISIBLE);
        adapter.setEditable(vip);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWhiteListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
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
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
}

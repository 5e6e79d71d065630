/*
 * Update prompt that shows a version's description and either sends the user to an app store or
 * downloads and installs the package itself. Tapping update first looks up a store for the build's
 * channel and opens this app's page there. It starts the download only when no store is found or
 * opening it fails. The popup is its own download listener: start swaps the button for a progress
 * bar, progress fills it, failure closes with a toast, and success closes and launches the
 * installer.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.lxj.xpopup.core.BasePopupView;
import com.dortanor.study.R;
import com.dortanor.study.mvp.model.api.download.DownloadListener;
import com.dortanor.study.mvp.model.api.download.FileDownloader;
import com.dortanor.study.mvp.model.entity.VersionBean;
import com.dortanor.study.mvp.ui.utils.AppChannelUtil;
import com.dortanor.study.mvp.ui.utils.FileUtils;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.utils.StringUtils;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.UpdateUtils;
import com.dortanor.study.mvp.ui.widget.TextProgressBar;

import java.io.File;

/**
 * 版本更新弹窗
 */
public class VersionPopup extends BasePopupView implements DownloadListener {
    /**
     * Created with the popup and reports back to it, so onStart, onProgress, onFailure and
     * onSuccess below run from its callbacks.
     */
    FileDownloader downloader = new FileDownloader("https://update.example/", this);
    private TextProgressBar progressBar;
    private Context context;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvUpdate;
    private ImageView ivClose;
    private VersionBean versionBean;

    public VersionPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.popup_version_layout;
    }

    public VersionPopup(@NonNull Context context, VersionBean version) {
        this(context);
        versionBean = version;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tvContent = (TextView) findViewById(R.id.tv_content);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvUpdate = (TextView) findViewById(R.id.tv_update);
        progressBar = (TextProgressBar) findViewById(R.id.pargressbar);
        ivClose = (ImageView) findViewById(R.id.iv_close);

        tvUpdate.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The store package is looked up from the channel value in the app's metadata; an
                // empty result skips the store step.
                String appPkgName = UpdateUtils.getStorePackageName(context, AppChannelUtil.getMetaData(context, "UMENG_CHANNEL"));
                if (!StringUtils.isEmpty(appPkgName)) {
                    String app_pkg_name = context.getPackageName(); // 包名
                    // Returns only when the store page opened; otherwise the toast shows and the
                    // code falls through to the download.
                    if (UpdateUtils.launchAppDetail(context, app_pkg_name, appPkgName)) {
                        return;
                    }

                    ToastUtils.showToast("自动跳转应用商店失败，建议手动打开应用商店更新");
                }

                if (versionBean != null) {
                    try {
                        // The file name is built from the version code, so code 12 gives a name
                        // ending in "V12.apk", saved under the download path from FileUtils.
                        String name = "TourCafeV" + versionBean.getCode() + ".apk";
                        downloader.download(versionBean.getSrc_url_full(), FileUtils.getDownApkPath(), name);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        try {
            tvTitle.setText("发现新版本");
            tvContent.setText(versionBean.getDesc());
            // The close icon shows with its word: both sit in the icon's parent.
            if (versionBean.getIs_enforce() == 1) {
                ((View) ivClose.getParent()).setVisibility(GONE);
                // An enforced update (flag 1) hides the close row and turns off back-press and
                // outside-touch dismissal, so none of these can close it.
                popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
            } else {
                ((View) ivClose.getParent()).setVisibility(VISIBLE);

                // Only optional updates let a tap on the outer layout close the popup.
                findViewById(R.id.rl_version_layout).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        dismiss();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.iv_close).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        ToastUtils.showToast("开始更新");
        tvUpdate.setVisibility(View.GONE);
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public void onProgress(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    public void onFailure(Throwable error) {
        dismiss();
        ToastUtils.showToast("更新失败");
    }

    @Override
    public void onSuccess(File outFile) {

        dismiss();
        // Casts the context given to the constructor to an Activity, so this popup must be built
        // with one.
        installApk((Activity) context, outFile);
    }

    /**
     * 安装apk文件
     */
    public static void installApk(Context context, File outFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // From API 24 the file is shared through a FileProvider content URI, with the package name
        // plus ".fileprovider" as authority and a read grant. Older versions pass a plain file URI
        // and start the installer in a new task.
        if (Build.VERSION.SDK_INT >= 24) {
            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", outFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(outFile), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }
}

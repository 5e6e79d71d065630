/*
 * Runs at application creation, before any screen: the utility singletons receive the application,
 * Timber gets a debug tree only when StudyConfig.LOG_ENABLED is set, and an asynchronous
 * getVersionAd request sends the manifest's channel and the version code. Its callback runs later;
 * on a reply with code "200" the result is parsed as AdResponse and the ad flag is written to
 * shared preferences under "adStatus". A failed request only logs a warning and leaves any flag
 * stored by an earlier run as it was.
 */
package com.dortanor.study.app;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dortanor.study.StudyConfig;
import com.dortanor.study.mvp.model.entity.response.AdResponse;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.dortanor.study.mvp.ui.utils.AppChannelUtil;
import com.dortanor.study.mvp.ui.utils.AppUtils;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.Utils;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Start-up work of the app: gives the utilities the application context, plants the log tree
 * when logging is on and asks the server once whether this run shows ads ("adStatus").
 */
public class AppLifecycleListener implements AppLifecycles {

    @Override
    public void onCreate(@NonNull Application application) {
        // Must come before the request, since its callback writes through SPUtils.getInstance().
        SPUtils.init(application);
        ToastUtils.init(application);
        Utils.init(application);
        if (StudyConfig.LOG_ENABLED) {
            // Planted before the request, so the failure warning below also reaches logcat.
            Timber.plant(new Timber.DebugTree());
        }
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(application);
        // enqueue returns at once; Retrofit runs the call on its own threads and, on Android,
        // delivers the callbacks on the main thread.
        appComponent.repositoryManager().obtainRetrofitService(HomeApiService.class)
                .getVersionAd(AppChannelUtil.getMetaData(application, "UMENG_CHANNEL"), AppUtils.getVersionCode())
                .enqueue(new Callback<ObserverResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<ObserverResponse> call, @NonNull Response<ObserverResponse> response) {
                        ObserverResponse body = response.body();
                        // A missing body, as on an HTTP error status, or any code other than "200"
                        // leaves the stored flag unchanged.
                        if (body != null && "200".equals(body.getCode())) {
                            // 广告开关: ads show when error_rate is below open_ad (see AdResponse).
                            AdResponse ad = appComponent.gson().fromJson(body.getResult(), AdResponse.class);
                            // Worked example: error_rate 3 and open_ad 5 store true; equal values,
                            // 5 and 5, store false.
                            SPUtils.getInstance().put("adStatus", ad.getError_rate() < ad.getOpen_ad());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ObserverResponse> call, @NonNull Throwable t) {
                        // Network and conversion failures only warn; there is no retry in this
                        // run.
                        Timber.w(t, "getVersionAd");
                    }
                });
    }
}

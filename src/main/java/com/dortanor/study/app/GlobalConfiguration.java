/*
 * Supplies the app's settings to the arms framework through its ConfigModule callbacks:
 * applyOptions configures networking, JSON and caching, and the three inject methods each add one
 * lifecycle listener for the application, activities or fragments.
 */
package com.dortanor.study.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.http.log.RequestInterceptor;
import com.dortanor.study.StudyConfig;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * App 的全局配置信息在此配置
 */
public final class GlobalConfiguration implements ConfigModule {

    /**
     * 使用 {@link GlobalConfigModule.Builder} 给框架配置一些配置参数
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder) {
        // HTTP logging is off, and the base URL comes from the study.base_url system property when
        // set, otherwise from StudyConfig.BASE_URL. Requests and responses go to
        // GlobalHttpHandlerImpl and errors to ResponseErrorListenerImpl. Gson writes null fields
        // explicitly and serializes maps with complex keys as arrays of entries; OkHttp allows 30
        // s to connect and write and 20 s to read.
        builder
                .printHttpLogLevel(RequestInterceptor.Level.NONE)
                .baseurl(System.getProperty("study.base_url", StudyConfig.BASE_URL))//域名
                .globalHttpHandler(new GlobalHttpHandlerImpl(context)) //全局 Http 处理
                .responseErrorListener(new ResponseErrorListenerImpl()) //请求错误处理
                .gsonConfiguration((c, gsonBuilder) -> gsonBuilder
                        //null 实体属性传递给服务器 null
                        .serializeNulls()
                        .enableComplexMapKeySerialization())
                .retrofitConfiguration((c, cfg) -> {
                })
                .okhttpConfiguration((con, retr) -> retr
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .build())
                .rxCacheConfiguration((context1, impl) -> {
                    // When the data loader fails, RxCache may return cached data even if it has
                    // expired.
                    impl.useExpiredDataIfLoaderNotAvailable(true);
                    return null;
                });
    }

    /**
     * 使用 {@link FragmentManager.FragmentLifecycleCallbacks} 给每一个 Fragment 注册监听
     */
    @Override
    public void injectFragmentLifecycle(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentLifecycleListener());
    }

    /**
     * 使用 {@link AppLifecycles} 在 Application 的生命周期中注入一些逻辑
     */
    @Override
    public void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifecycleListener());
    }

    /**
     * 使用 {@link Application.ActivityLifecycleCallbacks} 给每一个 Activity 注册监听
     */
    @Override
    public void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleListener());
    }
}

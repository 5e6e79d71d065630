// Stand-in for MVPArms 2.5.2 (not served): provides the OkHttpClient (with the RequestInterceptor)
// and the Retrofit (Gson conversion, RxJava 2 call adapters) that the services are made from.
package com.jess.arms.di.module;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.rx_cache2.internal.RxCache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ClientModule {

    public static OkHttpClient provideClient(Application application, OkhttpConfiguration configuration, Interceptor intercept) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(intercept);
        // Called without a null check here; the library skips a null configuration.
        configuration.configOkhttp(application, builder);
        return builder.build();
    }

    public static Retrofit provideRetrofit(Application application, RetrofitConfiguration configuration,
                                           OkHttpClient client, String baseUrl, Gson gson) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).client(client);
        configuration.configRetrofit(application, builder);
        return builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public static RxCache provideRxCache(Application application, RxCacheConfiguration configuration) {
        // This stub returns whatever the configuration gives; the library falls back to a
        // disk-persisted cache when there is no configuration or no cache.
        return configuration.configRxCache(application, new RxCache.Builder());
    }

    public interface RetrofitConfiguration {
        void configRetrofit(@NonNull Context context, @NonNull Retrofit.Builder builder);
    }

    public interface OkhttpConfiguration {
        void configOkhttp(@NonNull Context context, @NonNull OkHttpClient.Builder builder);
    }

    public interface RxCacheConfiguration {
        RxCache configRxCache(@NonNull Context context, @NonNull RxCache.Builder builder);
    }
}

// Stand-in for MVPArms 2.5.2 (not served): makes the Retrofit services from the app's Retrofit.
package com.jess.arms.integration;

import androidx.annotation.NonNull;

import retrofit2.Retrofit;

public class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;

    public RepositoryManager(Retrofit retrofit) {
        this.mRetrofit = retrofit;
    }

    @NonNull
    @Override
    public <T> T obtainRetrofitService(@NonNull Class<T> service) {
        // Makes a new service on every call; MVPArms caches the services it makes.
        return mRetrofit.create(service);
    }
}

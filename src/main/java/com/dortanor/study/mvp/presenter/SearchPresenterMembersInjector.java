/*
 * Sets the error handler, application, image loader and app manager on a SearchPresenter that
 * already exists. The four providers are captured at construction. Each injectMembers call reads
 * one value from every provider and hands it to a public static setter, which other code in the
 * same package can call to set one field alone.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchPresenterMembersInjector implements MembersInjector<SearchPresenter> {
    /**
     * Providers are accepted without validation. A null provider fails with a NullPointerException
     * only when injectMembers calls get.
     */
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public SearchPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider,
                                          Provider<Application> applicationProvider,
                                          Provider<ImageLoader> imageLoaderProvider,
                                          Provider<AppManager> appManagerProvider) {
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Delegates to the constructor and returns the injector typed as MembersInjector.
     */
    public static MembersInjector<SearchPresenter> create(
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new SearchPresenterMembersInjector(
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * Values are fetched fresh each call, in the order shown. If a provider throws, earlier fields
     * stay set and later fields keep their previous values.
     */
    @Override
    public void injectMembers(SearchPresenter instance) {
        setErrorHandler(instance, rxErrorHandlerProvider.get());
        setApplication(instance, applicationProvider.get());
        setImageLoader(instance, imageLoaderProvider.get());
        setAppManager(instance, appManagerProvider.get());
    }

    /**
     * The direct assignment needs SearchPresenter's mErrorHandler to be visible from this package.
     * The annotation records the target field.
     */
    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.SearchPresenter.mErrorHandler")
    public static void setErrorHandler(
            SearchPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.SearchPresenter.mApplication")
    public static void setApplication(
            SearchPresenter instance, Application application) {
        instance.mApplication = application;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.SearchPresenter.mImageLoader")
    public static void setImageLoader(
            SearchPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.SearchPresenter.mAppManager")
    public static void setAppManager(
            SearchPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }
}

/*
 * Fills the four framework fields of a MyCafesPresenter that already exists. The injector keeps
 * providers rather than values. injectMembers asks each provider for a value at call time and
 * passes it to a static setter that writes the field. MyCafesPresenterFactory bypasses
 * injectMembers and calls the same setters right after constructing the presenter, so the two
 * routes differ only in where the values come from.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyCafesPresenterMembersInjector implements MembersInjector<MyCafesPresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public MyCafesPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Returns a new injector on each call; the providers are stored by reference.
     */
    public static MembersInjector<MyCafesPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new MyCafesPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Provider reads happen in a fixed order. If one throws, the fields set before it keep their
     * new values and the later ones keep their previous values.
     */
    @Override
    public void injectMembers(MyCafesPresenter instance) {
        injectErrorHandler(instance, errorHandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppManager(instance, appManagerProvider.get());
    }

    /**
     * A plain field write, so mErrorHandler must be non-private and reachable from this package.
     */
    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.MyCafesPresenter.mErrorHandler")
    public static void injectErrorHandler(MyCafesPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.MyCafesPresenter.mApplication")
    public static void injectApplication(MyCafesPresenter instance, Application application) {
        instance.mApplication = application;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.MyCafesPresenter.mImageLoader")
    public static void injectImageLoader(MyCafesPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.MyCafesPresenter.mAppManager")
    public static void injectAppManager(MyCafesPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }

}

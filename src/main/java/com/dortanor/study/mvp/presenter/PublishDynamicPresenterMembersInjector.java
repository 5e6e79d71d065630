/*
 * Sets four framework dependencies on a PublishDynamicPresenter after it has been constructed.
 * injectMembers pulls a value from each stored provider in a fixed order (error handler,
 * Application, ImageLoader, AppManager) and passes it to the matching static setter, which assigns
 * a presenter field directly. PublishDynamicPresenterFactory calls those static setters itself
 * after building a presenter, so changing a setter changes both injection paths.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PublishDynamicPresenterMembersInjector implements MembersInjector<PublishDynamicPresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Stores providers rather than values, so nothing is fetched until injectMembers runs.
     */
    public PublishDynamicPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    public static MembersInjector<PublishDynamicPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new PublishDynamicPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Every call re-reads all four providers and overwrites the fields. The instance itself is not
     * checked, so a null presenter throws a NullPointerException at the first assignment.
     */
    @Override
    public void injectMembers(PublishDynamicPresenter instance) {
        injectErrorHandler(instance, errorHandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppManager(instance, appManagerProvider.get());
    }

    /**
     * Each setter writes a field directly, so the field it assigns must stay non-private and the
     * presenter must stay in this package.
     */
    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.PublishDynamicPresenter.mErrorHandler")
    public static void injectErrorHandler(PublishDynamicPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.PublishDynamicPresenter.mApplication")
    public static void injectApplication(PublishDynamicPresenter instance, Application application) {
        instance.application = application;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.PublishDynamicPresenter.mImageLoader")
    public static void injectImageLoader(PublishDynamicPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.PublishDynamicPresenter.mAppManager")
    public static void injectAppManager(PublishDynamicPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

}

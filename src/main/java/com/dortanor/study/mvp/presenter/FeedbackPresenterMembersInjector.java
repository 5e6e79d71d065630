/*
 * Completes a FeedbackPresenter that something else constructed by assigning four framework
 * dependencies to its fields. injectMembers reads errorHandlerProvider, applicationProvider,
 * imageLoaderProvider and appManagerProvider in that order and hands each value to a static
 * setter. FeedbackPresenterFactory calls the same setters directly after it builds a presenter, so
 * field writing lives in one place.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedbackPresenterMembersInjector implements MembersInjector<FeedbackPresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Holds providers, not values, so each injectMembers call fetches whatever the providers give
     * at that moment.
     */
    public FeedbackPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    public static MembersInjector<FeedbackPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new FeedbackPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * There is no null check or guard against repeat calls: a second call re-reads all four
     * providers and overwrites the fields.
     */
    @Override
    public void injectMembers(FeedbackPresenter instance) {
        injectErrorHandler(instance, errorHandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppManager(instance, appManagerProvider.get());
    }

    /**
     * Static so the factory can reuse it without an injector. The assignment requires
     * FeedbackPresenter.mErrorHandler to be visible within this package.
     */
    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.FeedbackPresenter.mErrorHandler")
    public static void injectErrorHandler(FeedbackPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    /**
     * Stores the Application passed in, the same way whether the value came through injectMembers
     * or through the factory.
     */
    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.FeedbackPresenter.mApplication")
    public static void injectApplication(FeedbackPresenter instance, Application application) {
        instance.mApplication = application;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.FeedbackPresenter.mImageLoader")
    public static void injectImageLoader(FeedbackPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.FeedbackPresenter.mAppManager")
    public static void injectAppManager(FeedbackPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }

}

/*
 * Sets the error handler, application, image loader and app manager fields on a LoadingPresenter
 * that has already been constructed. Each service has its own stored Provider. injectMembers reads
 * them one by one and delegates to public static setters, which LoadingPresenterFactory also calls
 * when it builds a presenter itself.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoadingPresenterMembersInjector implements MembersInjector<LoadingPresenter> {
    /**
     * Providers are not checked for null. A null one fails with a NullPointerException only when
     * injectMembers runs.
     */
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public LoadingPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider,
                                           Provider<Application> applicationProvider,
                                           Provider<ImageLoader> imageLoaderProvider,
                                           Provider<AppManager> appManagerProvider) {
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Forwards to the constructor and returns the injector as the MembersInjector interface.
     */
    public static MembersInjector<LoadingPresenter> create(
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new LoadingPresenterMembersInjector(
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * Every call fetches a new value from each provider, in fixed order. If one throws, earlier
     * fields are already written and later fields keep what they held before.
     */
    @Override
    public void injectMembers(LoadingPresenter instance) {
        setErrorHandler(instance, rxErrorHandlerProvider.get());
        setApplication(instance, applicationProvider.get());
        setImageLoader(instance, imageLoaderProvider.get());
        setAppManager(instance, appManagerProvider.get());
    }

    /**
     * The direct assignment requires the presenter's mErrorHandler to be accessible in this
     * package. The annotation names the field this setter fills.
     */
    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.LoadingPresenter.mErrorHandler")
    public static void setErrorHandler(
            LoadingPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.LoadingPresenter.mApplication")
    public static void setApplication(
            LoadingPresenter instance, Application application) {
        instance.mApplication = application;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.LoadingPresenter.mImageLoader")
    public static void setImageLoader(
            LoadingPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.LoadingPresenter.mAppManager")
    public static void setAppManager(
            LoadingPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }
}

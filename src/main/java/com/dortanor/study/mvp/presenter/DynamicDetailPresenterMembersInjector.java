/*
 * Writes four service fields into an existing DynamicDetailPresenter: the RxErrorHandler, the
 * Application, the ImageLoader and the AppManager. A provider for each is stored at construction.
 * injectMembers reads one value from each provider and passes it to a static setter.
 * DynamicDetailPresenterFactory calls those same setters right after building a presenter, so both
 * paths share one assignment per field.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DynamicDetailPresenterMembersInjector implements MembersInjector<DynamicDetailPresenter> {
    /**
     * No null check is made on the providers. A null provider fails only when injectMembers calls
     * get on it.
     */
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public DynamicDetailPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                 Provider<Application> applicationProvider,
                                                 Provider<ImageLoader> imageLoaderProvider,
                                                 Provider<AppManager> appManagerProvider) {
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Just wraps the constructor and exposes the result through the MembersInjector interface.
     */
    public static MembersInjector<DynamicDetailPresenter> create(
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new DynamicDetailPresenterMembersInjector(
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * Each call queries all four providers anew, in the order error handler, application, image
     * loader, app manager. A throw from one provider leaves the earlier fields set and the later
     * ones unchanged.
     */
    @Override
    public void injectMembers(DynamicDetailPresenter instance) {
        setErrorHandler(instance, rxErrorHandlerProvider.get());
        setApplication(instance, applicationProvider.get());
        setImageLoader(instance, imageLoaderProvider.get());
        setAppManager(instance, appManagerProvider.get());
    }

    /**
     * Assigns directly, so the presenter's mErrorHandler must be visible from this package. The
     * annotation ties this setter to that field.
     */
    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.DynamicDetailPresenter.mErrorHandler")
    public static void setErrorHandler(
            DynamicDetailPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.DynamicDetailPresenter.mApplication")
    public static void setApplication(
            DynamicDetailPresenter instance, Application application) {
        instance.mApplication = application;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.DynamicDetailPresenter.mImageLoader")
    public static void setImageLoader(
            DynamicDetailPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.DynamicDetailPresenter.mAppManager")
    public static void setAppManager(
            DynamicDetailPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }
}

/*
 * Injects four service objects into an existing PersonalInfoPresenter: the RxErrorHandler,
 * Application, ImageLoader and AppManager. Each has a Provider captured by the constructor or
 * create. injectMembers pulls from each provider and routes the value through a public static
 * setter, so other code can set a single field the same way.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonalInfoPresenterMembersInjector implements MembersInjector<PersonalInfoPresenter> {
    /**
     * Providers are kept unvalidated. A null provider throws a NullPointerException the first time
     * injectMembers calls get on it.
     */
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public PersonalInfoPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                Provider<Application> applicationProvider,
                                                Provider<ImageLoader> imageLoaderProvider,
                                                Provider<AppManager> appManagerProvider) {
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Only forwards to the constructor, returning the result as a MembersInjector.
     */
    public static MembersInjector<PersonalInfoPresenter> create(
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new PersonalInfoPresenterMembersInjector(
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * The four fields are written in the order error handler, application, image loader, app
     * manager, each from a fresh provider call. An exception from one provider leaves the earlier
     * fields set and stops before the rest.
     */
    @Override
    public void injectMembers(PersonalInfoPresenter instance) {
        setErrorHandler(instance, rxErrorHandlerProvider.get());
        setApplication(instance, applicationProvider.get());
        setImageLoader(instance, imageLoaderProvider.get());
        setAppManager(instance, appManagerProvider.get());
    }

    /**
     * Assigns the presenter field directly, so mErrorHandler must be accessible from this package.
     * The annotation marks which field the setter targets.
     */
    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.PersonalInfoPresenter.mErrorHandler")
    public static void setErrorHandler(
            PersonalInfoPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.PersonalInfoPresenter.mApplication")
    public static void setApplication(
            PersonalInfoPresenter instance, Application application) {
        instance.mApplication = application;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.PersonalInfoPresenter.mImageLoader")
    public static void setImageLoader(
            PersonalInfoPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.PersonalInfoPresenter.mAppManager")
    public static void setAppManager(
            PersonalInfoPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }
}

/*
 * Fills four service references on an existing PersonalIssuePresenter: an RxErrorHandler, the
 * Application, an ImageLoader and the AppManager. One Provider per service is stored when the
 * injector is made. injectMembers fetches from each provider and delegates to a public static
 * setter. PersonalIssuePresenterFactory also uses those setters after it constructs a presenter.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonalIssuePresenterMembersInjector implements MembersInjector<PersonalIssuePresenter> {
    /**
     * No null check is made here. A null provider throws a NullPointerException only when
     * injectMembers asks it for a value.
     */
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public PersonalIssuePresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                 Provider<Application> applicationProvider,
                                                 Provider<ImageLoader> imageLoaderProvider,
                                                 Provider<AppManager> appManagerProvider) {
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Forwards to the constructor and returns the result through the MembersInjector interface.
     */
    public static MembersInjector<PersonalIssuePresenter> create(
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new PersonalIssuePresenterMembersInjector(
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * Provider calls happen on every invocation and in a fixed order. If one throws, the fields
     * before it are already assigned and the ones after it are left as they were.
     */
    @Override
    public void injectMembers(PersonalIssuePresenter instance) {
        setErrorHandler(instance, rxErrorHandlerProvider.get());
        setApplication(instance, applicationProvider.get());
        setImageLoader(instance, imageLoaderProvider.get());
        setAppManager(instance, appManagerProvider.get());
    }

    /**
     * Writes the presenter's errorHandler field directly, so that field must be accessible from
     * this package.
     */
    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.PersonalIssuePresenter.mErrorHandler")
    public static void setErrorHandler(
            PersonalIssuePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.PersonalIssuePresenter.mApplication")
    public static void setApplication(
            PersonalIssuePresenter instance, Application application) {
        instance.application = application;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.PersonalIssuePresenter.mImageLoader")
    public static void setImageLoader(
            PersonalIssuePresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.PersonalIssuePresenter.mAppManager")
    public static void setAppManager(
            PersonalIssuePresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}

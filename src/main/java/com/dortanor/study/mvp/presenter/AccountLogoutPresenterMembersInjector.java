/*
 * Fills four service fields on an AccountLogoutPresenter that already exists: an RxErrorHandler,
 * the Application, an ImageLoader and the AppManager. The constructor or create stores one
 * Provider per service. injectMembers then pulls a value from each provider and hands it to the
 * matching static setter. The static setters are public, so code that builds the presenter by
 * other means can reuse the same assignments.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountLogoutPresenterMembersInjector implements MembersInjector<AccountLogoutPresenter> {
    /**
     * Providers are stored as given, with no null check. A null provider fails with a
     * NullPointerException only when injectMembers calls get on it.
     */
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public AccountLogoutPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                 Provider<Application> applicationProvider,
                                                 Provider<ImageLoader> imageLoaderProvider,
                                                 Provider<AppManager> appManagerProvider) {
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Forwards to the constructor and returns the result typed as the MembersInjector interface,
     * so callers depend only on that interface.
     */
    public static MembersInjector<AccountLogoutPresenter> create(
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new AccountLogoutPresenterMembersInjector(
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * Each call fetches a fresh value from every provider, in a fixed order: error handler,
     * application, image loader, app manager. If a provider throws, the fields before it are
     * already set and the ones after it keep their previous values.
     */
    @Override
    public void injectMembers(AccountLogoutPresenter instance) {
        setErrorHandler(instance, rxErrorHandlerProvider.get());
        setApplication(instance, applicationProvider.get());
        setImageLoader(instance, imageLoaderProvider.get());
        setAppManager(instance, appManagerProvider.get());
    }

    /**
     * Assigns the field directly, so mErrorHandler on the presenter must be accessible from this
     * package. The annotation records which presenter field this setter fills.
     */
    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.AccountLogoutPresenter.mErrorHandler")
    public static void setErrorHandler(
            AccountLogoutPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.AccountLogoutPresenter.mApplication")
    public static void setApplication(
            AccountLogoutPresenter instance, Application application) {
        instance.mApplication = application;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.AccountLogoutPresenter.mImageLoader")
    public static void setImageLoader(
            AccountLogoutPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.AccountLogoutPresenter.mAppManager")
    public static void setAppManager(
            AccountLogoutPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }
}

/*
 * Writes four dependencies into an already built BindingPhonePresenter. injectMembers pulls the
 * error handler, Application, ImageLoader and AppManager from the providers given at construction
 * and passes each to a static setter that assigns the matching field directly. The factory for
 * this presenter calls those same static setters without an injector instance, so both paths set
 * the fields the same way.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BindingPhonePresenterMembersInjector implements MembersInjector<BindingPhonePresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public BindingPhonePresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Returned as MembersInjector, so callers depend only on injectMembers and not on the static
     * setters.
     */
    public static MembersInjector<BindingPhonePresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new BindingPhonePresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Each call reads every provider once and overwrites all four fields, so calling it again
     * replaces earlier values with whatever the providers return at that time. Nothing is checked
     * for null.
     */
    @Override
    public void injectMembers(BindingPhonePresenter instance) {
        injectErrorHandler(instance, errorHandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppManager(instance, appManagerProvider.get());
    }

    /**
     * Direct field assignment requires mErrorHandler to be non-private and the presenter to stay
     * in this package. The annotation names the field this setter fills.
     */
    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.BindingPhonePresenter.mErrorHandler")
    public static void injectErrorHandler(BindingPhonePresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.BindingPhonePresenter.mApplication")
    public static void injectApplication(BindingPhonePresenter instance, Application application) {
        instance.mApplication = application;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.BindingPhonePresenter.mImageLoader")
    public static void injectImageLoader(BindingPhonePresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.BindingPhonePresenter.mAppManager")
    public static void injectAppManager(BindingPhonePresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }

}

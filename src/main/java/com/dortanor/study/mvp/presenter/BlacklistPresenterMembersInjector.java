/*
 * Assigns four framework services (error handler, Application, image loader, app manager) into the
 * fields of an existing BlacklistPresenter. The constructor, or create, keeps one Provider per
 * service. injectMembers asks each provider for a value and passes it to the matching static
 * setter, which writes a single field. The static setters also work on their own, given a
 * presenter and a ready value, with no injector instance needed.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BlacklistPresenterMembersInjector implements MembersInjector<BlacklistPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public BlacklistPresenterMembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
                                             Provider<Application> mApplicationProvider,
                                             Provider<ImageLoader> mImageLoaderProvider,
                                             Provider<AppManager> mAppManagerProvider) {
        // None of the providers is checked for null here. A null provider fails only later, with a
        // NullPointerException, when injectMembers calls get on it.
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    public static MembersInjector<BlacklistPresenter> create(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        // Only forwards its arguments to the constructor. It is typed to return the
        // MembersInjector interface, so callers see just injectMembers and not the concrete class.
        return new BlacklistPresenterMembersInjector(
                mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    @Override
    public void injectMembers(BlacklistPresenter instance) {
        // Every call queries each provider afresh, so injecting the same presenter twice stores
        // whatever the providers return the second time. The fields are filled in the fixed order
        // error handler, application, image loader, app manager.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
    }

    /**
     * The annotation string names the field this setter writes. The value is stored exactly as
     * given, null included, and a null instance throws a NullPointerException on the assignment.
     */
    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.BlacklistPresenter.mErrorHandler")
    public static void injectMErrorHandler(BlacklistPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.BlacklistPresenter.mApplication")
    public static void injectMApplication(BlacklistPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.BlacklistPresenter.mImageLoader")
    public static void injectMImageLoader(BlacklistPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.BlacklistPresenter.mAppManager")
    public static void injectMAppManager(BlacklistPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}

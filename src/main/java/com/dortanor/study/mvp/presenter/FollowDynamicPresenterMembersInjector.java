/*
 * Fills four service fields of a FollowDynamicPresenter that has already been constructed. The
 * injector holds one Provider per service. injectMembers pulls a value from each provider and
 * routes it to a static setter that assigns exactly one field. FollowDynamicPresenterFactory calls
 * these same static setters directly after it constructs a presenter, so the two classes share the
 * field-writing code.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FollowDynamicPresenterMembersInjector implements MembersInjector<FollowDynamicPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public FollowDynamicPresenterMembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
                                                 Provider<Application> mApplicationProvider,
                                                 Provider<ImageLoader> mImageLoaderProvider,
                                                 Provider<AppManager> mAppManagerProvider) {
        // These references are kept as passed, and a null one is not caught here. It fails when
        // injectMembers calls get on it.
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    public static MembersInjector<FollowDynamicPresenter> create(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        // The return type is the MembersInjector interface, which hides the concrete injector from
        // callers.
        return new FollowDynamicPresenterMembersInjector(
                mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    @Override
    public void injectMembers(FollowDynamicPresenter instance) {
        // Every provider is asked again on each call, so repeated injection overwrites the fields
        // with the providers' current values. The order is error handler, application, image
        // loader, app manager.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
    }

    /**
     * The annotation's string names the exact field this setter assigns. The value goes in
     * unchanged, even if it is null, and a null instance throws a NullPointerException on the
     * assignment.
     */
    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.FollowDynamicPresenter.mErrorHandler")
    public static void injectMErrorHandler(FollowDynamicPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.FollowDynamicPresenter.mApplication")
    public static void injectMApplication(FollowDynamicPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.FollowDynamicPresenter.mImageLoader")
    public static void injectMImageLoader(FollowDynamicPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.FollowDynamicPresenter.mAppManager")
    public static void injectMAppManager(FollowDynamicPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}

/*
 * Holds one Provider each for the error handler, Application, image loader and app manager.
 * injectMembers asks every provider for a value and passes it to the matching static setter, and
 * each setter writes exactly one field of the given presenter. UserPresenterFactory calls the same
 * static setters right after construction, so both injection paths share this code.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills UserPresenter's four framework fields after construction. It never handles the UserModel
 * model or the view.
 */
public final class UserPresenterMembersInjector implements MembersInjector<UserPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public UserPresenterMembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
                                        Provider<Application> mApplicationProvider,
                                        Provider<ImageLoader> mImageLoaderProvider,
                                        Provider<AppManager> mAppManagerProvider) {
        // The providers are kept without validation. A null provider throws a NullPointerException
        // only when injectMembers dereferences it.
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    public static MembersInjector<UserPresenter> create(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        // The return type is the MembersInjector interface, so the concrete class stays hidden
        // from callers.
        return new UserPresenterMembersInjector(
                mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    @Override
    public void injectMembers(UserPresenter instance) {
        // Every call queries all four providers again, so injecting twice replaces the earlier
        // values. Fields are set in the order error handler, application, image loader, app
        // manager.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
    }

    /**
     * The annotation string names the field that this setter assigns. The value is written as
     * given, null included, and a null instance throws a NullPointerException on the assignment.
     */
    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.UserPresenter.mErrorHandler")
    public static void injectMErrorHandler(UserPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.UserPresenter.mApplication")
    public static void injectMApplication(UserPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.UserPresenter.mImageLoader")
    public static void injectMImageLoader(UserPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.UserPresenter.mAppManager")
    public static void injectMAppManager(UserPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}

/*
 * Writes four services into a MyCollectPresenter after it has been constructed. One Provider per
 * service is held. injectMembers obtains a value from each provider and hands it to a static
 * setter that assigns a single field. The static setters are also what MyCollectPresenterFactory
 * calls after construction, so field assignment lives in one place for both paths.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyCollectPresenterMembersInjector implements MembersInjector<MyCollectPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public MyCollectPresenterMembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
                                             Provider<Application> mApplicationProvider,
                                             Provider<ImageLoader> mImageLoaderProvider,
                                             Provider<AppManager> mAppManagerProvider) {
        // The stored providers are not checked for null. A null provider throws a
        // NullPointerException once injectMembers calls get on it.
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    public static MembersInjector<MyCollectPresenter> create(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        // Declared to return the MembersInjector interface, so only injectMembers is visible to
        // callers.
        return new MyCollectPresenterMembersInjector(
                mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    @Override
    public void injectMembers(MyCollectPresenter instance) {
        // Each call re-reads all four providers, so injecting the same presenter again replaces
        // the earlier values. The order is error handler, application, image loader, app manager.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
    }

    /**
     * The annotation text identifies the field this method writes. The argument is stored
     * unchanged, null included, and a null instance throws a NullPointerException on the
     * assignment.
     */
    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.MyCollectPresenter.mErrorHandler")
    public static void injectMErrorHandler(MyCollectPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.MyCollectPresenter.mApplication")
    public static void injectMApplication(MyCollectPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.MyCollectPresenter.mImageLoader")
    public static void injectMImageLoader(MyCollectPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.MyCollectPresenter.mAppManager")
    public static void injectMAppManager(MyCollectPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}

/*
 * Builds BindingPhonePresenter instances for Dagger. get() pulls a model and a view from their
 * providers and passes them to the presenter constructor. It then pulls the error handler,
 * Application, ImageLoader and AppManager and writes each into the new presenter through the
 * static setters of BindingPhonePresenterMembersInjector. The six providers are fixed at
 * construction and read again on every get(), so each call yields a fresh presenter. Whether the
 * dependencies inside it are shared depends on how those providers were bound.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.BindingPhoneContract.BindingPhoneModel;
import com.dortanor.study.module.contract.BindingPhoneContract.BindingPhoneView;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BindingPhonePresenterFactory implements Factory<BindingPhonePresenter> {
    private final Provider<BindingPhoneModel> modelProvider;
    private final Provider<BindingPhoneView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public BindingPhonePresenterFactory(Provider<BindingPhoneModel> modelProvider, Provider<BindingPhoneView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Static counterpart of the constructor that adds no checks, so a null provider only fails
     * later, when get() dereferences it.
     */
    public static BindingPhonePresenterFactory create(Provider<BindingPhoneModel> modelProvider, Provider<BindingPhoneView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new BindingPhonePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Runs constructor injection only. A presenter made here directly never has the four setters
     * applied by this class.
     */
    public static BindingPhonePresenter newInstance(BindingPhoneModel model, BindingPhoneView view) {
        return new BindingPhonePresenter(model, view);
    }

    @Override
    public BindingPhonePresenter get() {
        // The constructor runs before any field is set, so the presenter's constructor cannot see
        // the mErrorHandler, mApplication, mImageLoader or mAppManager values this method assigns.
        BindingPhonePresenter presenter = newInstance(modelProvider.get(), viewProvider.get());
        BindingPhonePresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        BindingPhonePresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
        BindingPhonePresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        BindingPhonePresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

}

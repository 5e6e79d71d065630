/*
 * Creates a new LoadingPresenter on every get call and wires it completely before returning it.
 * The model and view providers supply the constructor arguments. The remaining four providers fill
 * the error handler, application, image loader and app manager through
 * LoadingPresenterMembersInjector's static setters. No instance is cached in this factory.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.LoadingContract.LoadingModel;
import com.dortanor.study.module.contract.LoadingContract.LoadingView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoadingPresenterFactory implements Factory<LoadingPresenter> {
    /**
     * Held as passed in. A null provider is detected only when get calls it, as a
     * NullPointerException.
     */
    private final Provider<LoadingModel> modelProvider;

    private final Provider<LoadingView> viewProvider;

    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public LoadingPresenterFactory(Provider<LoadingModel> modelProvider,
                                   Provider<LoadingView> viewProvider,
                                   Provider<RxErrorHandler> rxErrorHandlerProvider,
                                   Provider<Application> applicationProvider,
                                   Provider<ImageLoader> imageLoaderProvider,
                                   Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Construction precedes injection, so inside the LoadingPresenter constructor the four
     * injected fields are still at their defaults and cannot be relied on.
     */
    @Override
    public LoadingPresenter get() {
        LoadingPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
        // A provider that throws on any of these four lines ends get with that exception, and the
        // partly set presenter is discarded.
        LoadingPresenterMembersInjector.setErrorHandler(instance, rxErrorHandlerProvider.get());
        LoadingPresenterMembersInjector.setApplication(instance, applicationProvider.get());
        LoadingPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
        LoadingPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Forwards all six providers to the constructor in the same order.
     */
    public static LoadingPresenterFactory create(Provider<LoadingModel> modelProvider,
                                                 Provider<LoadingView> viewProvider,
                                                 Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                 Provider<Application> applicationProvider,
                                                 Provider<ImageLoader> imageLoaderProvider,
                                                 Provider<AppManager> appManagerProvider) {
        return new LoadingPresenterFactory(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * Uses only the model and view. A presenter built this way lacks the four injected fields
     * until the setters are called.
     */
    public static LoadingPresenter newInstance(LoadingModel model, LoadingView rootView) {
        return new LoadingPresenter(model, rootView);
    }
}

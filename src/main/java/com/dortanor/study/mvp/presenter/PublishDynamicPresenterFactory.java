/*
 * Supplies PublishDynamicPresenter instances to Dagger. get() asks the model and view providers
 * for constructor arguments and builds the presenter. It then obtains an error handler,
 * Application, ImageLoader and AppManager and hands each to a static setter in
 * PublishDynamicPresenterMembersInjector. Each get() returns a new presenter, and the factory
 * holds no state beyond its six final providers, so one factory can serve many get() calls.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.PublishDynamicContract.PublishDynamicModel;
import com.dortanor.study.module.contract.PublishDynamicContract.PublishDynamicView;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PublishDynamicPresenterFactory implements Factory<PublishDynamicPresenter> {
    private final Provider<PublishDynamicModel> modelProvider;
    private final Provider<PublishDynamicView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public PublishDynamicPresenterFactory(Provider<PublishDynamicModel> modelProvider, Provider<PublishDynamicView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Same argument order as the constructor. Every provider type is distinct, so passing them out
     * of order does not compile.
     */
    public static PublishDynamicPresenterFactory create(Provider<PublishDynamicModel> modelProvider, Provider<PublishDynamicView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new PublishDynamicPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Constructor-only path: none of the four setters is applied to presenters made here.
     */
    public static PublishDynamicPresenter newInstance(PublishDynamicModel model, PublishDynamicView view) {
        return new PublishDynamicPresenter(model, view);
    }

    @Override
    public PublishDynamicPresenter get() {
        // The constructor finishes before any setter runs, so it cannot rely on the four injected
        // values set below.
        PublishDynamicPresenter presenter = newInstance(modelProvider.get(), viewProvider.get());
        // A null from any of the four providers is stored as is; nothing here checks it.
        PublishDynamicPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        PublishDynamicPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
        PublishDynamicPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        PublishDynamicPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

}

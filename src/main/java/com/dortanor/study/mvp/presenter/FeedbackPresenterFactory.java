/*
 * Produces FeedbackPresenter objects when Dagger asks this Factory. get() reads the model and view
 * providers for constructor arguments and builds the presenter. It then reads the error handler,
 * Application, ImageLoader and AppManager providers and assigns them through the static setters in
 * FeedbackPresenterMembersInjector. No presenter is cached, so two get() calls give two distinct
 * presenters.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.FeedbackContract.FeedbackModel;
import com.dortanor.study.module.contract.FeedbackContract.FeedbackView;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedbackPresenterFactory implements Factory<FeedbackPresenter> {
    private final Provider<FeedbackModel> modelProvider;
    private final Provider<FeedbackView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public FeedbackPresenterFactory(Provider<FeedbackModel> modelProvider, Provider<FeedbackView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Mirrors the constructor argument order exactly. All six provider types differ, so passing
     * two providers in swapped positions fails to compile.
     */
    public static FeedbackPresenterFactory create(Provider<FeedbackModel> modelProvider, Provider<FeedbackView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new FeedbackPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Usable without any providers, but the result gets none of the injected fields set by this
     * class.
     */
    public static FeedbackPresenter newInstance(FeedbackModel model, FeedbackView view) {
        return new FeedbackPresenter(model, view);
    }

    @Override
    public FeedbackPresenter get() {
        FeedbackPresenter presenter = newInstance(modelProvider.get(), viewProvider.get());
        // Field setters run after construction, so the presenter's constructor sees these four
        // fields unset by this path.
        FeedbackPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        FeedbackPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
        FeedbackPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        FeedbackPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

}

/*
 * Supplies a new RankingPresenter on every get call. The model provider and the
 * RankingContract.RankingView provider feed the presenter's constructor. Four further providers
 * deliver services that are then assigned through the static injectM setters of
 * RankingPresenterMembersInjector. newInstance stops after the constructor, so a presenter made
 * only that way has none of the four services set.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.RankingContract;
import com.dortanor.study.module.contract.RankingContract.RankingModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RankingPresenterFactory implements Factory<RankingPresenter> {
    private final Provider<RankingModel> model;
    private final Provider<RankingContract.RankingView> view;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public RankingPresenterFactory(Provider<RankingModel> model,
                                   Provider<RankingContract.RankingView> view,
                                   Provider<RxErrorHandler> errorHandlerProvider,
                                   Provider<Application> applicationProvider,
                                   Provider<ImageLoader> imageLoaderProvider,
                                   Provider<AppManager> appManagerProvider) {
        // The providers are stored as given, with no null check. A null provider fails with a
        // NullPointerException when get dereferences it.
        this.model = model;
        this.view = view;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Only wraps the six providers. None is queried until get is called.
     */
    public static RankingPresenterFactory create(
            Provider<RankingModel> model,
            Provider<RankingContract.RankingView> view,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new RankingPresenterFactory(
                model, view, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Takes concrete values, so the caller decides where the model and view come from. The result
     * carries only what the RankingPresenter constructor sets.
     */
    public static RankingPresenter newInstance(RankingModel model, RankingContract.RankingView view) {
        return new RankingPresenter(model, view);
    }

    @Override
    public RankingPresenter get() {
        // The model provider is invoked before the view provider because Java evaluates arguments
        // left to right. A fresh presenter is created each time.
        RankingPresenter instance = newInstance(model.get(), view.get());
        // The services are applied after construction, so they are absent while the
        // RankingPresenter constructor runs. They are assigned in the order error handler,
        // application, image loader, app manager.
        RankingPresenterMembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
        RankingPresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
        RankingPresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
        RankingPresenterMembersInjector.injectMAppManager(instance, appManagerProvider.get());
        return instance;
    }
}

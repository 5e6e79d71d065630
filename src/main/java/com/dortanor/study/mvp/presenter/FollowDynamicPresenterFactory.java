/*
 * Builds a new FollowDynamicPresenter on each get call in two steps. First it constructs the
 * presenter from a model and a view, taken from the first two of six stored providers. Then it
 * assigns four services from the remaining providers using the static injectM setters of
 * FollowDynamicPresenterMembersInjector. Calling newInstance directly skips the second step,
 * leaving those four fields untouched.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.FollowDynamicContract.FollowDynamicModel;
import com.dortanor.study.module.contract.FollowDynamicContract.FollowDynamicView;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FollowDynamicPresenterFactory implements Factory<FollowDynamicPresenter> {
    private final Provider<FollowDynamicModel> model;
    private final Provider<FollowDynamicView> view;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public FollowDynamicPresenterFactory(Provider<FollowDynamicModel> model,
                                         Provider<FollowDynamicView> view,
                                         Provider<RxErrorHandler> errorHandlerProvider,
                                         Provider<Application> applicationProvider,
                                         Provider<ImageLoader> imageLoaderProvider,
                                         Provider<AppManager> appManagerProvider) {
        // The providers are stored without any null check. A null provider surfaces as a
        // NullPointerException only when get dereferences it.
        this.model = model;
        this.view = view;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Equivalent to calling the constructor. No provider is asked for a value at this point.
     */
    public static FollowDynamicPresenterFactory create(
            Provider<FollowDynamicModel> model,
            Provider<FollowDynamicView> view,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new FollowDynamicPresenterFactory(
                model, view, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Works from ready values rather than providers, and applies only what the
     * FollowDynamicPresenter constructor itself sets.
     */
    public static FollowDynamicPresenter newInstance(FollowDynamicModel model, FollowDynamicView view) {
        return new FollowDynamicPresenter(model, view);
    }

    @Override
    public FollowDynamicPresenter get() {
        // The model provider is queried before the view provider because arguments are evaluated
        // left to right. Each get call creates a separate presenter.
        FollowDynamicPresenter instance = newInstance(model.get(), view.get());
        // Running after construction means the four services are unset while the
        // FollowDynamicPresenter constructor runs. They are then filled in the order error
        // handler, application, image loader, app manager.
        FollowDynamicPresenterMembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
        FollowDynamicPresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
        FollowDynamicPresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
        FollowDynamicPresenterMembersInjector.injectMAppManager(instance, appManagerProvider.get());
        return instance;
    }
}

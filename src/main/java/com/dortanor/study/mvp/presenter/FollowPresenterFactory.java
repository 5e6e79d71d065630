/*
 * Creates a FollowPresenter on every get call. It passes the model and view providers' values to
 * the constructor, then sets four services through the static setters of
 * FollowPresenterMembersInjector. The six providers are captured once by the constructor or create
 * and are only read afterwards. newInstance covers just the constructor step, so any presenter
 * built with it alone lacks the four services.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.FollowContract.FollowModel;
import com.dortanor.study.module.contract.FollowContract.FollowView;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FollowPresenterFactory implements Factory<FollowPresenter> {
    private final Provider<FollowModel> model;
    private final Provider<FollowView> view;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public FollowPresenterFactory(Provider<FollowModel> model,
                                  Provider<FollowView> view,
                                  Provider<RxErrorHandler> errorHandlerProvider,
                                  Provider<Application> applicationProvider,
                                  Provider<ImageLoader> imageLoaderProvider,
                                  Provider<AppManager> appManagerProvider) {
        // No null checks are made on the providers. A missing one shows up as a
        // NullPointerException in get.
        this.model = model;
        this.view = view;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Just forwards the providers to the constructor. Nothing is fetched from them yet.
     */
    public static FollowPresenterFactory create(
            Provider<FollowModel> model,
            Provider<FollowView> view,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new FollowPresenterFactory(
                model, view, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public static FollowPresenter newInstance(FollowModel model, FollowView view) {
        return new FollowPresenter(model, view);
    }

    @Override
    public FollowPresenter get() {
        // Argument evaluation runs left to right, so the model is fetched before the view. The
        // presenter is new on each call and is not kept by the factory.
        FollowPresenter instance = newInstance(model.get(), view.get());
        // Services arrive only after construction, so the FollowPresenter constructor must not
        // depend on them. The setters called here are injectErrorHandler, injectApplication,
        // injectImageLoader and injectAppManager.
        FollowPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        FollowPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        FollowPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        FollowPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }
}

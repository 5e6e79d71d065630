/*
 * Constructs MyCafesPresenter for Dagger in two phases. First the model and view go through the
 * presenter constructor. Then the error handler, Application, ImageLoader and AppManager are
 * written into fields by the static methods of MyCafesPresenterMembersInjector. The six providers
 * are stored once and only read inside get(), so building the factory itself triggers no
 * dependency lookups.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.MyCafesContract.MyCafesModel;
import com.dortanor.study.module.contract.MyCafesContract.MyCafesView;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyCafesPresenterFactory implements Factory<MyCafesPresenter> {
    private final Provider<MyCafesModel> modelProvider;
    private final Provider<MyCafesView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public MyCafesPresenterFactory(Provider<MyCafesModel> modelProvider, Provider<MyCafesView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    public static MyCafesPresenterFactory create(Provider<MyCafesModel> modelProvider, Provider<MyCafesView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new MyCafesPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Skips field injection. A caller using it directly has to set the four injected fields itself
     * if the presenter relies on them.
     */
    public static MyCafesPresenter newInstance(MyCafesModel model, MyCafesView view) {
        return new MyCafesPresenter(model, view);
    }

    @Override
    public MyCafesPresenter get() {
        // A model or view provider that throws here aborts before any setter runs, so no partly
        // injected presenter is returned.
        MyCafesPresenter presenter = newInstance(modelProvider.get(), viewProvider.get());
        // Setters follow construction in a fixed order: error handler, Application, ImageLoader,
        // AppManager. Each provider is read once per get() call.
        MyCafesPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        MyCafesPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
        MyCafesPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        MyCafesPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

}

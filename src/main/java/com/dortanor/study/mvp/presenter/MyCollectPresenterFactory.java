/*
 * Turns six providers into a ready MyCollectPresenter each time get runs. The model and view
 * providers feed the constructor. The error handler, application, image loader and app manager
 * providers are then written into the presenter by the static injectM setters of
 * MyCollectPresenterMembersInjector. newInstance only constructs the presenter, so if it is used
 * without the setters, those four fields stay untouched.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.MyCollectContract.MyCollectModel;
import com.dortanor.study.module.contract.MyCollectContract.MyCollectView;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyCollectPresenterFactory implements Factory<MyCollectPresenter> {
    private final Provider<MyCollectModel> model;
    private final Provider<MyCollectView> view;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public MyCollectPresenterFactory(Provider<MyCollectModel> model,
                                     Provider<MyCollectView> view,
                                     Provider<RxErrorHandler> errorHandlerProvider,
                                     Provider<Application> applicationProvider,
                                     Provider<ImageLoader> imageLoaderProvider,
                                     Provider<AppManager> appManagerProvider) {
        // The providers are kept without validation. A null one is dereferenced, and throws, only
        // inside get.
        this.model = model;
        this.view = view;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Nothing here queries a provider; it only builds the factory around them.
     */
    public static MyCollectPresenterFactory create(
            Provider<MyCollectModel> model,
            Provider<MyCollectView> view,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new MyCollectPresenterFactory(
                model, view, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public static MyCollectPresenter newInstance(MyCollectModel model, MyCollectView view) {
        return new MyCollectPresenter(model, view);
    }

    @Override
    public MyCollectPresenter get() {
        // The model provider is called before the view provider because of left-to-right argument
        // evaluation. Every get call yields a distinct presenter.
        MyCollectPresenter instance = newInstance(model.get(), view.get());
        // Because the services are assigned after construction, they are not yet available inside
        // the MyCollectPresenter constructor. They are set in the order error handler,
        // application, image loader, app manager.
        MyCollectPresenterMembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
        MyCollectPresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
        MyCollectPresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
        MyCollectPresenterMembersInjector.injectMAppManager(instance, appManagerProvider.get());
        return instance;
    }
}

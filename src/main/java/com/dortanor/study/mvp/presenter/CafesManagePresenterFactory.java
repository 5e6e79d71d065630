/*
 * Produces a fully wired CafesManagePresenter each time get is called. Of the six stored
 * providers, two supply the model and view that go into the presenter's constructor. The other
 * four supply services that are set afterwards through the static setters of
 * CafesManagePresenterMembersInjector. newInstance performs only the constructor step, so a
 * presenter built with it alone has none of the four services assigned.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.CafesManageContract.CafesManageModel;
import com.dortanor.study.module.contract.CafesManageContract.CafesManageView;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CafesManagePresenterFactory implements Factory<CafesManagePresenter> {
    private final Provider<CafesManageModel> model;
    private final Provider<CafesManageView> view;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public CafesManagePresenterFactory(Provider<CafesManageModel> model,
                                       Provider<CafesManageView> view,
                                       Provider<RxErrorHandler> errorHandlerProvider,
                                       Provider<Application> applicationProvider,
                                       Provider<ImageLoader> imageLoaderProvider,
                                       Provider<AppManager> appManagerProvider) {
        this.model = model;
        this.view = view;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Only wraps the providers. None of them is queried until get runs, so a provider that cannot
     * yet supply a value causes no failure here.
     */
    public static CafesManagePresenterFactory create(
            Provider<CafesManageModel> model,
            Provider<CafesManageView> view,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new CafesManagePresenterFactory(
                model, view, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public static CafesManagePresenter newInstance(CafesManageModel model, CafesManageView view) {
        return new CafesManagePresenter(model, view);
    }

    @Override
    public CafesManagePresenter get() {
        // Java evaluates arguments left to right, so the model provider is asked before the view
        // provider. A new presenter is constructed on every call and is never cached by this
        // class.
        CafesManagePresenter instance = newInstance(model.get(), view.get());
        // The four services are assigned only after the constructor has returned, so code inside
        // the CafesManagePresenter constructor cannot rely on them. This factory calls the setters
        // named injectErrorHandler, injectApplication, injectImageLoader and injectAppManager.
        CafesManagePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        CafesManagePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        CafesManagePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        CafesManagePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }
}

/*
 * Builds a fully wired AccountManagePresenter each time get is called. It constructs the presenter
 * from a model and a view, then sets the error handler, application, image loader and app manager
 * through static methods of AccountManagePresenterMembersInjector. Nothing is cached here, so
 * every get asks all six providers again and returns a new presenter object.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.AccountManageContract.AccountManageModel;
import com.dortanor.study.module.contract.AccountManageContract.AccountManageView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountManagePresenterFactory implements Factory<AccountManagePresenter> {
    /**
     * The six providers are kept for the factory's lifetime. A null one is not rejected here and
     * only fails with a NullPointerException when get reaches it.
     */
    private final Provider<AccountManageModel> modelProvider;

    private final Provider<AccountManageView> viewProvider;

    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public AccountManagePresenterFactory(Provider<AccountManageModel> modelProvider,
                                         Provider<AccountManageView> viewProvider,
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
     * Construction comes before the four setters. While the AccountManagePresenter constructor
     * runs, the injected fields still hold their default values, so the constructor must not read
     * them.
     */
    @Override
    public AccountManagePresenter get() {
        AccountManagePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
        // If any provider throws from here on, the half-wired presenter is dropped and get returns
        // nothing.
        AccountManagePresenterMembersInjector.injectErrorHandler(
                instance, rxErrorHandlerProvider.get());
        AccountManagePresenterMembersInjector.injectApplication(
                instance, applicationProvider.get());
        AccountManagePresenterMembersInjector.injectImageLoader(
                instance, imageLoaderProvider.get());
        AccountManagePresenterMembersInjector.injectAppManager(
                instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Plain forwarding to the constructor, with the providers in the same order: model, view,
     * error handler, application, image loader, app manager.
     */
    public static AccountManagePresenterFactory create(
            Provider<AccountManageModel> modelProvider,
            Provider<AccountManageView> viewProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new AccountManagePresenterFactory(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * Takes only the two constructor arguments. A caller using it directly gets a presenter whose
     * four injected fields are still unset.
     */
    public static AccountManagePresenter newInstance(
            AccountManageModel model, AccountManageView rootView) {
        return new AccountManagePresenter(model, rootView);
    }
}

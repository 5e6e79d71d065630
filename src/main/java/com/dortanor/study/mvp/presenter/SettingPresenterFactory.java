/*
 * Supplies a new, fully wired SettingPresenter on each get call. The model and view providers feed
 * the constructor. The error handler, application, image loader and app manager are then assigned
 * through SettingPresenterMembersInjector's static inject methods. No presenter is cached, so
 * every get queries all six providers again.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.SettingContract.SettingModel;
import com.dortanor.study.module.contract.SettingContract.SettingView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPresenterFactory implements Factory<SettingPresenter> {
    /**
     * Kept exactly as passed. A null provider only fails, with a NullPointerException, when get
     * calls it.
     */
    private final Provider<SettingModel> modelProvider;

    private final Provider<SettingView> viewProvider;

    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public SettingPresenterFactory(Provider<SettingModel> modelProvider,
                                   Provider<SettingView> viewProvider,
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
     * Construction happens before the four inject calls. While the SettingPresenter constructor
     * runs, those fields still hold their default values.
     */
    @Override
    public SettingPresenter get() {
        SettingPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
        // If any provider throws on these lines, get fails with that exception and the partly
        // wired presenter is never handed out.
        SettingPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
        SettingPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        SettingPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        SettingPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Forwards the six providers to the constructor in the same order.
     */
    public static SettingPresenterFactory create(Provider<SettingModel> modelProvider,
                                                 Provider<SettingView> viewProvider,
                                                 Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                 Provider<Application> applicationProvider,
                                                 Provider<ImageLoader> imageLoaderProvider,
                                                 Provider<AppManager> appManagerProvider) {
        return new SettingPresenterFactory(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * Uses only the model and view. A presenter made here lacks the four injected fields until the
     * inject methods are applied.
     */
    public static SettingPresenter newInstance(SettingModel model, SettingView rootView) {
        return new SettingPresenter(model, rootView);
    }
}

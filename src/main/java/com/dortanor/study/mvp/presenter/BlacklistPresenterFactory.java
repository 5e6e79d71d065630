/*
 * Builds BlacklistPresenter instances for Dagger from six providers held since construction. get()
 * creates the presenter from a model and a view, then sets its error handler, Application,
 * ImageLoader and AppManager through static methods on BlacklistPresenterMembersInjector before
 * returning it. Each get() call builds a new presenter and reads every provider once, in the order
 * model, view, then the four field dependencies.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.BlacklistContract.BlacklistModel;
import com.dortanor.study.module.contract.BlacklistContract.BlacklistView;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BlacklistPresenterFactory implements Factory<BlacklistPresenter> {
    private final Provider<BlacklistModel> modelProvider;
    private final Provider<BlacklistView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public BlacklistPresenterFactory(Provider<BlacklistModel> modelProvider, Provider<BlacklistView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Equivalent to calling the constructor, with the providers in the same order that get() reads
     * them.
     */
    public static BlacklistPresenterFactory create(Provider<BlacklistModel> modelProvider, Provider<BlacklistView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new BlacklistPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Constructor injection alone; presenters made through this method skip the four setter calls
     * that get() adds.
     */
    public static BlacklistPresenter newInstance(BlacklistModel model, BlacklistView view) {
        return new BlacklistPresenter(model, view);
    }

    /**
     * The setters run only after newInstance returns, so the presenter constructor finishes before
     * those four values are assigned. A provider that throws partway means the half-built
     * presenter is never returned.
     */
    @Override
    public BlacklistPresenter get() {
        BlacklistPresenter presenter = newInstance(modelProvider.get(), viewProvider.get());
        BlacklistPresenterMembersInjector.injectMErrorHandler(presenter, errorHandlerProvider.get());
        BlacklistPresenterMembersInjector.injectMApplication(presenter, applicationProvider.get());
        BlacklistPresenterMembersInjector.injectMImageLoader(presenter, imageLoaderProvider.get());
        BlacklistPresenterMembersInjector.injectMAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

}

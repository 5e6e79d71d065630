/*
 * Fills four fields of an already built AddCafesPresenter from four providers: an error handler,
 * the Application, an image loader and an app manager. The constructor and create only store the
 * providers, and nothing is fetched until injectMembers runs. Each injectMembers call then reads
 * every provider once and hands the result to a matching static setter. The setters are public and
 * static, so other code can assign one field without an injector instance.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddCafesPresenterMembersInjector implements MembersInjector<AddCafesPresenter> {
    /**
     * Held for the injector's lifetime and asked again on every injectMembers call, so whether
     * presenters share one handler depends on the provider, not on this class.
     */
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public AddCafesPresenterMembersInjector(
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    public static MembersInjector<AddCafesPresenter> create(
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new AddCafesPresenterMembersInjector(
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    @Override
    public void injectMembers(AddCafesPresenter instance) {
        // The order is fixed: error handler, application, image loader, app manager. If a get()
        // throws, the fields after it stay unassigned on that instance.
        setErrorHandler(instance, errorHandlerProvider.get());
        setApplication(instance, applicationProvider.get());
        setImageLoader(instance, imageLoaderProvider.get());
        setAppManager(instance, appManagerProvider.get());
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.AddCafesPresenter.mErrorHandler")
    public static void setErrorHandler(
            AddCafesPresenter instance, RxErrorHandler errorHandler) {
        // This is a direct field write, so mErrorHandler must stay visible to this package; making
        // it private stops this line from compiling.
        instance.mErrorHandler = errorHandler;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.AddCafesPresenter.mApplication")
    public static void setApplication(AddCafesPresenter instance, Application application) {
        instance.mApplication = application;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.AddCafesPresenter.mImageLoader")
    public static void setImageLoader(AddCafesPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.AddCafesPresenter.mAppManager")
    public static void setAppManager(AddCafesPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }
}

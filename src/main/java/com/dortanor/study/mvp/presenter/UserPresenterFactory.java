/*
 * Yields a new, wired UserPresenter from each get call. The model and view providers supply the
 * constructor arguments. The remaining four providers supply services that the static injectM
 * setters of UserPresenterMembersInjector then assign into the presenter. newInstance runs the
 * constructor step alone, so a presenter obtained only through it has none of the four services
 * set.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.UserContract.UserModel;
import com.dortanor.study.module.contract.UserContract.UserView;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The model slot holds a UserModel, which is passed as the first constructor argument of
 * UserPresenter.
 */
public final class UserPresenterFactory implements Factory<UserPresenter> {
    private final Provider<UserModel> model;
    private final Provider<UserView> view;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public UserPresenterFactory(Provider<UserModel> model,
                                Provider<UserView> view,
                                Provider<RxErrorHandler> errorHandlerProvider,
                                Provider<Application> applicationProvider,
                                Provider<ImageLoader> imageLoaderProvider,
                                Provider<AppManager> appManagerProvider) {
        // No provider is checked for null. A null one throws a NullPointerException once get
        // dereferences it.
        this.model = model;
        this.view = view;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Forwards the six providers to the constructor without querying any of them.
     */
    public static UserPresenterFactory create(
            Provider<UserModel> model,
            Provider<UserView> view,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new UserPresenterFactory(
                model, view, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Accepts ready values in place of providers, and applies only what the UserPresenter
     * constructor sets.
     */
    public static UserPresenter newInstance(UserModel model, UserView view) {
        return new UserPresenter(model, view);
    }

    @Override
    public UserPresenter get() {
        // Arguments are evaluated left to right, so the model provider runs before the view
        // provider. Each get call constructs a separate presenter that this factory does not keep.
        UserPresenter instance = newInstance(model.get(), view.get());
        // The services are assigned after construction, so the UserPresenter constructor cannot
        // use them. They are filled in the order error handler, application, image loader, app
        // manager.
        UserPresenterMembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
        UserPresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
        UserPresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
        UserPresenterMembersInjector.injectMAppManager(instance, appManagerProvider.get());
        return instance;
    }
}

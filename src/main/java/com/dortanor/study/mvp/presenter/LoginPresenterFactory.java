/*
 * Creates a LoginPresenter per get(). A model and view from their providers go to the constructor
 * through newInstance, and LoginPresenterMembersInjector's static methods then set the error
 * handler, Application, image loader and app manager on that object. All six providers are stored
 * at construction and only read inside get().
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.LoginContract.LoginModel;
import com.dortanor.study.module.contract.LoginContract.LoginView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterFactory implements dagger.internal.Factory<LoginPresenter> {
  /**
   * Read first in get(), ahead of the view, by Java's left-to-right argument evaluation.
   */
  private final Provider<LoginModel> modelProvider;

  private final Provider<LoginView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public LoginPresenterFactory(
      Provider<LoginModel> modelProvider,
      Provider<LoginView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    // The constructor receives only the model and view; the remaining four values arrive afterward
    // as field writes.
    LoginPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // A failure in any of these calls discards the presenter built above, since it is returned
    // only after all four succeed.
    LoginPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    LoginPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    LoginPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LoginPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Providers are not validated here, so a null one shows up only when get() runs.
   */
  public static LoginPresenterFactory create(
      Provider<LoginModel> modelProvider,
      Provider<LoginView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new LoginPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static LoginPresenter newInstance(LoginModel model, LoginView rootView) {
    return new LoginPresenter(model, rootView);
  }
}

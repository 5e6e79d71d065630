/*
 * Sets the four framework fields on a LoginPresenter that already exists. injectMembers reads each
 * stored provider once, and each value flows into a static inject method that assigns the
 * presenter field. LoginPresenterFactory uses the same static methods after construction.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds no state apart from the providers, so one injector can serve any number of presenters.
 */
public final class LoginPresenterMembersInjector implements dagger.MembersInjector<LoginPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public LoginPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static form of the constructor, returning the interface type.
   */
  public static dagger.MembersInjector<LoginPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new LoginPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Fixed order: error handler, application, image loader, app manager. If one provider throws,
   * fields set before it remain and the rest are untouched.
   */
  @Override
  public void injectMembers(LoginPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.LoginPresenter.mErrorHandler")
  public static void injectErrorHandler(LoginPresenter instance, RxErrorHandler mErrorHandler) {
    // Writes straight into mErrorHandler, which must not be private. Neither argument is checked
    // for null.
    instance.mErrorHandler = mErrorHandler;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.LoginPresenter.mApplication")
  public static void injectApplication(LoginPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.LoginPresenter.mImageLoader")
  public static void injectImageLoader(LoginPresenter instance, ImageLoader mImageLoader) {
    // Like the other inject methods, stores whatever the provider returned, null included.
    instance.mImageLoader = mImageLoader;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.LoginPresenter.mAppManager")
  public static void injectAppManager(LoginPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}

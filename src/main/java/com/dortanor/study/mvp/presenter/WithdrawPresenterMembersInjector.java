/*
 * Assigns four framework dependencies to an already constructed WithdrawPresenter. injectMembers()
 * pulls one value from each of the four stored providers and passes it to the matching static
 * setter. The setters are static and take the target explicitly, so callers holding concrete
 * values can use them without an injector instance. Each one writes a field of the presenter
 * directly.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WithdrawPresenterMembersInjector implements dagger.MembersInjector<WithdrawPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WithdrawPresenterMembersInjector(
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
   * The result is exposed as the MembersInjector interface, hiding the static setters behind the
   * class name.
   */
  public static dagger.MembersInjector<WithdrawPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new WithdrawPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Expects an existing presenter and overwrites its four fields; calling it twice assigns fresh
   * provider results both times.
   */
  @Override
  public void injectMembers(WithdrawPresenter instance) {
    // Providers are consulted once each, in the order error handler, application, image loader,
    // app manager.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.WithdrawPresenter.mErrorHandler")
  public static void injectErrorHandler(WithdrawPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.WithdrawPresenter.mApplication")
  public static void injectApplication(WithdrawPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.WithdrawPresenter.mImageLoader")
  public static void injectImageLoader(WithdrawPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.WithdrawPresenter.mAppManager")
  public static void injectAppManager(WithdrawPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}

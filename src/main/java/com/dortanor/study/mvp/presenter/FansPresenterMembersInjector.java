/*
 * Injects four fields into a FansPresenter that already exists. The injector holds providers for
 * the error handler, the Application, the image loader and the app manager. injectMembers pulls
 * one value from each and passes it to a public static setter. FansPresenterFactory reuses those
 * setters after construction, so both construction paths assign the fields the same way.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FansPresenterMembersInjector implements MembersInjector<FansPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public FansPresenterMembersInjector(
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
   * Returns the interface type, so callers see only injectMembers; the static setters stay
   * reachable through the class name.
   */
  public static MembersInjector<FansPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new FansPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(FansPresenter instance) {
    // Each get() happens here at injection time, not when the injector was created, so the value a
    // presenter receives is whatever the provider returns at that moment.
    setErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.FansPresenter.mErrorHandler")
  public static void setErrorHandler(FansPresenter instance, RxErrorHandler errorHandler) {
    // A plain assignment with no null check; mErrorHandler must stay accessible from this package
    // for this to compile.
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.FansPresenter.mApplication")
  public static void setApplication(FansPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.FansPresenter.mImageLoader")
  public static void setImageLoader(FansPresenter instance, ImageLoader imageLoader) {
    // The presenter receives the provider's current value, not the provider itself.
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.FansPresenter.mAppManager")
  public static void setAppManager(FansPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}

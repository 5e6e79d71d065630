/*
 * Assigns four framework dependencies to an already built RulePresenter: error handler,
 * Application, image loader and app manager. injectMembers() obtains one value from each stored
 * provider and forwards it to the static setter for that field. The static setters can also be
 * called directly with explicit values, bypassing the providers. Each setter writes a field of the
 * presenter directly, so the fields must be accessible from this package.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RulePresenterMembersInjector implements dagger.MembersInjector<RulePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public RulePresenterMembersInjector(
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
   * Returns the interface type, so users see injectMembers() rather than the static setters.
   */
  public static dagger.MembersInjector<RulePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new RulePresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * No object is created here; the instance passed in gets its four fields replaced. Repeated
   * calls query the providers again and overwrite the previous values.
   */
  @Override
  public void injectMembers(RulePresenter instance) {
    // Providers are read in the order error handler, application, image loader, app manager, once
    // each.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.RulePresenter.mErrorHandler")
  public static void injectErrorHandler(RulePresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.RulePresenter.mApplication")
  public static void injectApplication(RulePresenter instance, Application application) {
    instance.mApplication = application;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.RulePresenter.mImageLoader")
  public static void injectImageLoader(RulePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.RulePresenter.mAppManager")
  public static void injectAppManager(RulePresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}

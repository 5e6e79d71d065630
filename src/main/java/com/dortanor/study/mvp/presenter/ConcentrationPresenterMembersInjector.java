/*
 * Assigns four framework dependencies to an existing ConcentrationPresenter: an RxErrorHandler,
 * the Application, an ImageLoader and the AppManager. injectMembers() takes one value from each
 * stored provider and hands it to the matching static setter. ConcentrationPresenterFactory calls
 * those same static setters right after construction, so both paths write the same fields. The
 * setters assign instance fields directly, so those fields must be accessible from this package.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConcentrationPresenterMembersInjector implements dagger.MembersInjector<ConcentrationPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ConcentrationPresenterMembersInjector(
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
   * Returns the interface type, so callers reach only injectMembers() and not the static setters.
   */
  public static dagger.MembersInjector<ConcentrationPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ConcentrationPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * No constructor runs here, so the instance must already exist. Calling this again overwrites
   * all four fields with fresh provider results.
   */
  @Override
  public void injectMembers(ConcentrationPresenter instance) {
    // Each provider is asked once per call, in the order error handler, application, image loader,
    // app manager.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * The setter is static so the factory can reuse it without holding an injector. It is a plain
   * assignment, so a null argument is stored as null.
   */
  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.ConcentrationPresenter.mErrorHandler")
  public static void injectErrorHandler(
      ConcentrationPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.ConcentrationPresenter.mApplication")
  public static void injectApplication(
      ConcentrationPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.ConcentrationPresenter.mImageLoader")
  public static void injectImageLoader(
      ConcentrationPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.ConcentrationPresenter.mAppManager")
  public static void injectAppManager(
      ConcentrationPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}

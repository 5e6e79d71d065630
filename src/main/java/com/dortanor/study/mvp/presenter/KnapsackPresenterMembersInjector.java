/*
 * Fills the four framework fields of a KnapsackPresenter that already exists. injectMembers()
 * reads each of the four providers once and forwards the values to the static setters below.
 * KnapsackPresenterFactory reuses those same setters after it constructs a presenter. Each setter
 * is a single direct field assignment, so the presenter's fields must be visible from this
 * package.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class KnapsackPresenterMembersInjector implements dagger.MembersInjector<KnapsackPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public KnapsackPresenterMembersInjector(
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
   * Returns only the MembersInjector interface; the static setters are reached through the class
   * name instead.
   */
  public static dagger.MembersInjector<KnapsackPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new KnapsackPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Works on an already constructed presenter and replaces any values the four fields held before.
   * A second call assigns fresh provider results.
   */
  @Override
  public void injectMembers(KnapsackPresenter instance) {
    // The providers are consulted in the order error handler, application, image loader, app
    // manager.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * The assignment is unconditional, so a null from the caller is stored as is.
   */
  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.KnapsackPresenter.mErrorHandler")
  public static void injectErrorHandler(
      KnapsackPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.KnapsackPresenter.mApplication")
  public static void injectApplication(
      KnapsackPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.KnapsackPresenter.mImageLoader")
  public static void injectImageLoader(
      KnapsackPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.KnapsackPresenter.mAppManager")
  public static void injectAppManager(
      KnapsackPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}

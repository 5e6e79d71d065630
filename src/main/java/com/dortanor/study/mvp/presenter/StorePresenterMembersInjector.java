/*
 * Sets the error handler, Application, image loader and app manager on an existing StorePresenter.
 * injectMembers pulls one value from each stored provider and passes it to a static inject method
 * that writes the presenter field. StorePresenterFactory calls those same static methods right
 * after constructing the presenter.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps only providers, no presenter, so it can inject any number of instances.
 */
public final class StorePresenterMembersInjector implements dagger.MembersInjector<StorePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public StorePresenterMembersInjector(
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
   * Static form of the constructor, returned as the MembersInjector interface.
   */
  public static dagger.MembersInjector<StorePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new StorePresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Assignment order is error handler, application, image loader, app manager. If a provider
   * throws, fields before it stay set and later ones are left alone.
   */
  @Override
  public void injectMembers(StorePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.StorePresenter.mErrorHandler")
  public static void injectErrorHandler(
      StorePresenter instance, RxErrorHandler mErrorHandler) {
    // Writes mErrorHandler directly, so the field must not be private. A null is accepted and
    // stored.
    instance.mErrorHandler = mErrorHandler;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.StorePresenter.mApplication")
  public static void injectApplication(StorePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.StorePresenter.mImageLoader")
  public static void injectImageLoader(StorePresenter instance, ImageLoader mImageLoader) {
    // A null instance throws NullPointerException on this write, as in the other inject methods.
    instance.mImageLoader = mImageLoader;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.StorePresenter.mAppManager")
  public static void injectAppManager(StorePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}

/*
 * Writes the error handler, Application, image loader and app manager into an existing
 * DynamicPresenter. Instances keep four providers and, in injectMembers, read each once and pass
 * the value to a static inject method. DynamicPresenterFactory calls those static methods directly
 * after constructing the presenter, so both paths set the same fields the same way.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds no reference to any presenter, so one injector can fill many instances.
 */
public final class DynamicPresenterMembersInjector implements dagger.MembersInjector<DynamicPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public DynamicPresenterMembersInjector(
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
   * Equivalent to calling the constructor, but typed as the MembersInjector interface.
   */
  public static dagger.MembersInjector<DynamicPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DynamicPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Order is error handler, application, image loader, app manager. A throwing provider stops the
   * sequence with the earlier fields already assigned.
   */
  @Override
  public void injectMembers(DynamicPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.DynamicPresenter.mErrorHandler")
  public static void injectErrorHandler(
      DynamicPresenter instance, RxErrorHandler mErrorHandler) {
    // Plain assignment to a field that must be reachable from this package. A null argument is
    // stored without a check, and a null instance throws NullPointerException.
    instance.mErrorHandler = mErrorHandler;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.DynamicPresenter.mApplication")
  public static void injectApplication(DynamicPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.DynamicPresenter.mImageLoader")
  public static void injectImageLoader(DynamicPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.DynamicPresenter.mAppManager")
  public static void injectAppManager(DynamicPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}

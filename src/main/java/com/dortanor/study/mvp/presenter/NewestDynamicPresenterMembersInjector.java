/*
 * Assigns four shared objects to a NewestDynamicPresenter after it exists: an error handler, the
 * Application, an image loader and an app manager. injectMembers pulls one value from each stored
 * Provider and forwards it to the static method for that field. The static methods write the
 * presenter's errorHandler, application, imageLoader and appManager fields.
 * NewestDynamicPresenterFactory calls the same static methods directly with its own providers, so
 * both paths write the same fields.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewestDynamicPresenterMembersInjector implements MembersInjector<NewestDynamicPresenter> {
  /**
   * Read again on each injectMembers call; the injector keeps no value of its own.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public NewestDynamicPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<NewestDynamicPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Has the same effect as the constructor and returns the result as
    // MembersInjector<NewestDynamicPresenter>.
    return new NewestDynamicPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(NewestDynamicPresenter instance) {
    // Four provider reads and writes in a fixed order; if one get() throws, the later fields keep
    // their earlier values.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.NewestDynamicPresenter.mErrorHandler")
  public static void injectErrorHandler(NewestDynamicPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Replaces any previous value, and no null check is made.
    instance.errorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.NewestDynamicPresenter.mApplication")
  public static void injectApplication(NewestDynamicPresenter instance, Application mApplication) {
    instance.application = mApplication;
  }

  /**
   * Accepts any value, including null. The parameter type must stay ImageLoader to match the provider it
   * is fed from.
   */
  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.NewestDynamicPresenter.mImageLoader")
  public static void injectImageLoader(NewestDynamicPresenter instance, ImageLoader mImageLoader) {
    instance.imageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.NewestDynamicPresenter.mAppManager")
  public static void injectAppManager(NewestDynamicPresenter instance, AppManager mAppManager) {
    // This is the last field in the injectMembers order, so it is set only when the three earlier
    // provider reads have all succeeded.
    instance.appManager = mAppManager;
  }
}

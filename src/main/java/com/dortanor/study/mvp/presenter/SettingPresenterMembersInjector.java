/*
 * Injects the error handler, Application, image loader and app manager into a SettingPresenter
 * that is already constructed. The four providers are captured once, and injectMembers asks each
 * for a value and passes it to the matching static inject method, which assigns the presenter
 * field directly. The static methods also accept values directly, for callers that already hold
 * them.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds no presenter state; each injectMembers call works on the instance it is given.
 */
public final class SettingPresenterMembersInjector implements dagger.MembersInjector<SettingPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SettingPresenterMembersInjector(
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
   * Same as calling the constructor, but returned as the interface type.
   */
  public static dagger.MembersInjector<SettingPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SettingPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Runs the four assignments in a fixed order. An exception from a provider halts the remaining
   * ones, leaving earlier fields set.
   */
  @Override
  public void injectMembers(SettingPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.SettingPresenter.mErrorHandler")
  public static void injectErrorHandler(SettingPresenter instance, RxErrorHandler mErrorHandler) {
    // Plain field write, so mErrorHandler must be accessible from this package. A null is stored
    // as given.
    instance.mErrorHandler = mErrorHandler;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.SettingPresenter.mApplication")
  public static void injectApplication(SettingPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.SettingPresenter.mImageLoader")
  public static void injectImageLoader(SettingPresenter instance, ImageLoader mImageLoader) {
    // A null instance fails here with NullPointerException, as in every inject method.
    instance.mImageLoader = mImageLoader;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.SettingPresenter.mAppManager")
  public static void injectAppManager(SettingPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}

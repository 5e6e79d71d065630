/*
 * Fills the four framework fields of an existing AccountManagePresenter: error handler,
 * Application, image loader and app manager. The four providers are held from construction, and
 * injectMembers pulls one value from each and hands it to the matching static inject method, which
 * writes it straight into the presenter's field. Callers that already hold the values can call the
 * static methods alone, without any provider.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountManagePresenterMembersInjector
    implements dagger.MembersInjector<AccountManagePresenter> {
  /**
   * Read on every injectMembers call, never at construction, so a provider that fails only throws
   * when injection runs.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AccountManagePresenterMembersInjector(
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
   * Does the same as the constructor, but is static and returns the MembersInjector interface
   * type.
   */
  public static dagger.MembersInjector<AccountManagePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AccountManagePresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Assigns in a fixed order: error handler, application, image loader, app manager. If a provider
   * throws partway, the earlier fields stay set and the later ones keep their previous values.
   */
  @Override
  public void injectMembers(AccountManagePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  @dagger.internal.InjectedFieldSignature(
      "com.dortanor.study.mvp.presenter.AccountManagePresenter.mErrorHandler")
  public static void injectErrorHandler(
      AccountManagePresenter instance, RxErrorHandler mErrorHandler) {
    // Direct field write, so mErrorHandler must be visible from this package. A null from the
    // provider is stored as is.
    instance.mErrorHandler = mErrorHandler;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.AccountManagePresenter.mApplication")
  public static void injectApplication(
      AccountManagePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.AccountManagePresenter.mImageLoader")
  public static void injectImageLoader(
      AccountManagePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.AccountManagePresenter.mAppManager")
  public static void injectAppManager(
      AccountManagePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}

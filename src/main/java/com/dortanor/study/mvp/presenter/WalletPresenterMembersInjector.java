/*
 * Sets four dependencies on a WalletPresenter after construction. The constructor or create keeps
 * one Provider each for the error handler, application, image loader and app manager.
 * injectMembers reads every provider once and passes the result to the static setter with the
 * matching name, in that order. WalletPresenterFactory calls these same static setters directly,
 * without creating an instance of this class.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WalletPresenterMembersInjector implements MembersInjector<WalletPresenter> {
  /**
   * Storing providers means values are fetched at each injectMembers call, not when the injector
   * is built.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WalletPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public void injectMembers(WalletPresenter instance) {
    // Nothing is null-checked; a second call on the same presenter overwrites all four fields.
    setErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

  /**
   * Builds the same object as the constructor, typed as MembersInjector.
   */
  public static MembersInjector<WalletPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new WalletPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.WalletPresenter.mErrorHandler")
  public static void setErrorHandler(WalletPresenter instance, RxErrorHandler errorHandler) {
    // This assignment compiles only while the presenter field stays accessible from this package;
    // WalletPresenterFactory relies on it too.
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.WalletPresenter.mApplication")
  public static void setApplication(WalletPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.WalletPresenter.mImageLoader")
  public static void setImageLoader(WalletPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.WalletPresenter.mAppManager")
  public static void setAppManager(WalletPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}

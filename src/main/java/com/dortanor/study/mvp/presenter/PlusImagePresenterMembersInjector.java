/*
 * Fills the error handler, Application, image loader and app manager fields of an existing
 * PlusImagePresenter. The constructor stores the four providers. injectMembers fetches one value
 * from each, in that order, and passes it to a public static setter. PlusImagePresenterFactory
 * calls the same setters after building a presenter, so both paths write the same fields.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PlusImagePresenterMembersInjector implements MembersInjector<PlusImagePresenter> {
  /**
   * Stored without a check; a null provider only surfaces when injectMembers calls get() on it.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PlusImagePresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<PlusImagePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PlusImagePresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(PlusImagePresenter instance) {
    // Runs every time injectMembers is called; a second call replaces all four fields with new
    // provider results.
    setErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.PlusImagePresenter.mErrorHandler")
  public static void setErrorHandler(PlusImagePresenter instance, RxErrorHandler errorHandler) {
    // Writes the presenter's errorHandler field directly, so that field must be visible from this
    // package and typed to accept an RxErrorHandler.
    instance.errorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.PlusImagePresenter.mApplication")
  public static void setApplication(PlusImagePresenter instance, Application application) {
    instance.application = application;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.PlusImagePresenter.mImageLoader")
  public static void setImageLoader(PlusImagePresenter instance, ImageLoader imageLoader) {
    // Stores the loader object itself, not its provider, so later provider changes do not reach
    // this presenter.
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.PlusImagePresenter.mAppManager")
  public static void setAppManager(PlusImagePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}

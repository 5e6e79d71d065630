/*
 * Completes an already constructed StreetListPresenter by assigning four fields: an
 * RxErrorHandler, the Application, an ImageLoader and an AppManager. The providers are captured
 * once, by the constructor or by create. injectMembers reads each one per call and hands the value
 * to a matching static setter. StreetListPresenterFactory uses the same setters directly, so the
 * fields written here are shared with it.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StreetListPresenterMembersInjector implements MembersInjector<StreetListPresenter> {
  /**
   * Kept as a provider rather than a value, so each injection asks for a handler at that moment.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public StreetListPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<StreetListPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new StreetListPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(StreetListPresenter instance) {
    // Setting the error handler first means it is already in place if a later get() throws and
    // leaves the other fields unset.
    setErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.StreetListPresenter.mErrorHandler")
  public static void setErrorHandler(
      StreetListPresenter instance, RxErrorHandler errorHandler) {
    // Assigns without checking for null; mErrorHandler must stay non-private for this line to
    // compile.
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.StreetListPresenter.mApplication")
  public static void setApplication(StreetListPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.StreetListPresenter.mImageLoader")
  public static void setImageLoader(StreetListPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.StreetListPresenter.mAppManager")
  public static void setAppManager(StreetListPresenter instance, AppManager appManager) {
    // The last of the four writes; once it returns, injectMembers has finished and the presenter
    // holds all four values.
    instance.mAppManager = appManager;
  }
}

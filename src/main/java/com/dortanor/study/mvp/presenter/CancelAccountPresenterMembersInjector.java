/*
 * Fills four dependencies into a CancelAccountPresenter that already exists, by assigning its
 * fields directly. The constructor or create stores one Provider per dependency. injectMembers
 * then takes a value from each provider and passes it to the matching static setter, in the order
 * error handler, application, image loader, app manager. The static setters can also be called on
 * their own, so code that builds the presenter elsewhere can fill single fields without an
 * injector object.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CancelAccountPresenterMembersInjector implements MembersInjector<CancelAccountPresenter> {
  /**
   * Providers are stored instead of values, so each injectMembers call asks them again; whether
   * repeated calls return the same object depends on how each provider is scoped.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public CancelAccountPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public void injectMembers(CancelAccountPresenter instance) {
    // Each provider's get() runs once per call and nothing checks the result, so a null is stored
    // as is; calling this twice on one presenter overwrites all four fields.
    setErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

  /**
   * Builds the same object as the constructor, but typed as the MembersInjector interface.
   */
  public static MembersInjector<CancelAccountPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new CancelAccountPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.CancelAccountPresenter.mErrorHandler")
  public static void setErrorHandler(CancelAccountPresenter instance, RxErrorHandler errorHandler) {
    // The assignment needs the presenter field to be reachable from this package; making it
    // private would stop this class compiling.
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.CancelAccountPresenter.mApplication")
  public static void setApplication(CancelAccountPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.CancelAccountPresenter.mImageLoader")
  public static void setImageLoader(CancelAccountPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.CancelAccountPresenter.mAppManager")
  public static void setAppManager(CancelAccountPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}

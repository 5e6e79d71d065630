/*
 * Assigns the four shared fields of an existing AgreementPresenter: error handler, Application,
 * image loader and app manager. The providers are stored at construction and read only inside
 * injectMembers, one get() each per call, and the results go through static setters.
 * AgreementPresenterFactory calls those same setters right after constructing a presenter, so a
 * change to a setter's name or parameters affects both paths.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AgreementPresenterMembersInjector implements MembersInjector<AgreementPresenter> {
  /**
   * None of the four provider fields is checked for null here; a null provider fails only when
   * injectMembers calls get() on it.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AgreementPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<AgreementPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AgreementPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(AgreementPresenter instance) {
    // Calling injectMembers twice on one instance overwrites all four fields with fresh get()
    // results.
    setErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.AgreementPresenter.mErrorHandler")
  public static void setErrorHandler(
      AgreementPresenter instance, RxErrorHandler errorHandler) {
    // Whatever value arrives is stored, including null; no check is made.
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.AgreementPresenter.mApplication")
  public static void setApplication(AgreementPresenter instance, Application application) {
    // mApplication has to be reachable from this package for this direct assignment to compile.
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.AgreementPresenter.mImageLoader")
  public static void setImageLoader(AgreementPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.AgreementPresenter.mAppManager")
  public static void setAppManager(AgreementPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}

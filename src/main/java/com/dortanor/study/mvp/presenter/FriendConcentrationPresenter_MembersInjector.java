/*
 * Sets four fields on an existing FriendConcentrationPresenter from providers: error handler,
 * Application, image loader and app manager. injectMembers pulls one value from each provider and
 * passes it to the matching static setter, which assigns it to the presenter's field. The setters
 * also work on their own when a caller already has the value.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The injector holds only the four final providers, so it keeps nothing between calls and can be
 * reused for many presenters.
 */
public final class FriendConcentrationPresenter_MembersInjector implements MembersInjector<FriendConcentrationPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public FriendConcentrationPresenter_MembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<FriendConcentrationPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Wraps the providers unchanged with no validation; a null one surfaces only as a
    // NullPointerException inside injectMembers.
    return new FriendConcentrationPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(FriendConcentrationPresenter instance) {
    // The setters run in this order, and a provider that throws stops the rest, leaving earlier
    // fields set and later ones untouched. Calling injectMembers again on the same presenter
    // overwrites all four fields with fresh provider results.
    setErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field written below; the body assigns
   * the value as given, null included.
   */
  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.FriendConcentrationPresenter.mErrorHandler")
  public static void setErrorHandler(FriendConcentrationPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.FriendConcentrationPresenter.mApplication")
  public static void setApplication(FriendConcentrationPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.FriendConcentrationPresenter.mImageLoader")
  public static void setImageLoader(FriendConcentrationPresenter instance,
      ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.FriendConcentrationPresenter.mAppManager")
  public static void setAppManager(FriendConcentrationPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}

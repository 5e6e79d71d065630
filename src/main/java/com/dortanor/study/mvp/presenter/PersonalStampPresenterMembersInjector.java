/*
 * Fills four fields of an existing PersonalStampPresenter from stored providers. injectMembers
 * reads each provider once and routes the value through a static inject method, and
 * PersonalStampPresenterFactory calls those same static methods after construction. The
 * assignments in this injector target errorHandler, application, imageLoader and appManager,
 * without the m prefix used by the other presenters here.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds only the providers, so one injector can be reused across presenters.
 */
public final class PersonalStampPresenterMembersInjector
    implements dagger.MembersInjector<PersonalStampPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PersonalStampPresenterMembersInjector(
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
   * Static form of the constructor, returning the MembersInjector type.
   */
  public static dagger.MembersInjector<PersonalStampPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PersonalStampPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Order is error handler, application, image loader, app manager. A throwing provider leaves
   * earlier fields assigned and later ones as they were.
   */
  @Override
  public void injectMembers(PersonalStampPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  @dagger.internal.InjectedFieldSignature(
      "com.dortanor.study.mvp.presenter.PersonalStampPresenter.mErrorHandler")
  public static void injectErrorHandler(
      PersonalStampPresenter instance, RxErrorHandler mErrorHandler) {
    // Assigns errorHandler, which must be visible from this package. The value is stored without a
    // null check.
    instance.errorHandler = mErrorHandler;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.PersonalStampPresenter.mApplication")
  public static void injectApplication(
      PersonalStampPresenter instance, Application mApplication) {
    // Direct write into application; a null instance causes a NullPointerException here.
    instance.application = mApplication;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.PersonalStampPresenter.mImageLoader")
  public static void injectImageLoader(
      PersonalStampPresenter instance, ImageLoader mImageLoader) {
    instance.imageLoader = mImageLoader;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.PersonalStampPresenter.mAppManager")
  public static void injectAppManager(
      PersonalStampPresenter instance, AppManager mAppManager) {
    instance.appManager = mAppManager;
  }
}

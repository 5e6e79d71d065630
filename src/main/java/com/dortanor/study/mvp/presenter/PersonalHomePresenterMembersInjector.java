/*
 * Injects four framework dependencies into an existing PersonalHomePresenter. injectMembers()
 * reads each stored provider once and forwards the value to the matching static setter.
 * PersonalHomePresenterFactory calls the same setters directly after construction, so both paths
 * assign the errorHandler, application, imageLoader and appManager fields. Those fields must be
 * accessible from this package for the direct assignments to compile.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonalHomePresenterMembersInjector implements dagger.MembersInjector<PersonalHomePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PersonalHomePresenterMembersInjector(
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
   * Callers receive the interface, so only injectMembers() is visible to them.
   */
  public static dagger.MembersInjector<PersonalHomePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PersonalHomePresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * The presenter must already exist; each call re-queries all four providers and overwrites the
   * fields with the new results.
   */
  @Override
  public void injectMembers(PersonalHomePresenter instance) {
    // Assignment order is error handler, application, image loader, app manager.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.PersonalHomePresenter.mErrorHandler")
  public static void injectErrorHandler(
      PersonalHomePresenter instance, RxErrorHandler errorHandler) {
    // This is an unconditional assignment, so null is stored unchanged.
    instance.errorHandler = errorHandler;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.PersonalHomePresenter.mApplication")
  public static void injectApplication(PersonalHomePresenter instance, Application application) {
    instance.application = application;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.PersonalHomePresenter.mImageLoader")
  public static void injectImageLoader(PersonalHomePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.PersonalHomePresenter.mAppManager")
  public static void injectAppManager(PersonalHomePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}

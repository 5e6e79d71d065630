/*
 * Injects four framework dependencies into an existing PersonalDynamicPresenter. injectMembers()
 * asks each stored provider for one value and passes it to the corresponding static setter. The
 * setters write the presenter's errorHandler, application, imageLoader and appManager fields
 * directly. Because they are static, they can be called on any instance without an injector
 * object, and a value passed in replaces whatever the field held.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonalDynamicPresenterMembersInjector implements dagger.MembersInjector<PersonalDynamicPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PersonalDynamicPresenterMembersInjector(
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
   * The static create() returns the interface type, exposing only injectMembers() to its callers.
   */
  public static dagger.MembersInjector<PersonalDynamicPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PersonalDynamicPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * The presenter must be constructed beforehand; nothing here calls a constructor. Each call
   * queries all four providers again and overwrites the fields.
   */
  @Override
  public void injectMembers(PersonalDynamicPresenter instance) {
    // Assignments happen in the order error handler, application, image loader, app manager, one
    // provider lookup each.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.PersonalDynamicPresenter.mErrorHandler")
  public static void injectErrorHandler(
      PersonalDynamicPresenter instance, RxErrorHandler errorHandler) {
    // This is a plain field write with no check, so passing null leaves the field null.
    instance.errorHandler = errorHandler;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.PersonalDynamicPresenter.mApplication")
  public static void injectApplication(
      PersonalDynamicPresenter instance, Application application) {
    // Stores the Application reference on the presenter, replacing any earlier value.
    instance.application = application;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.PersonalDynamicPresenter.mImageLoader")
  public static void injectImageLoader(
      PersonalDynamicPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.PersonalDynamicPresenter.mAppManager")
  public static void injectAppManager(
      PersonalDynamicPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}

package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.g_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the four shared fields on a PersonalHomePresenter that already exists, either through
 * injectMembers or through the static setters the factory calls.
 */
public final class PersonalHomePresenterMembersInjector implements c.g_2<PersonalHomePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<g_2> appManagerProvider;

  public PersonalHomePresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static c.g_2<PersonalHomePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    return new PersonalHomePresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * The order matches PersonalHomePresenterFactory.get(). If a provider throws, only the fields
   * set before it carry new values.
   */
  @Override
  public void injectMembers(PersonalHomePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * The string holds the fully qualified name of the assigned field. Keep it matched to
   * PersonalHomePresenter when renaming.
   */
  @c.l.i("com.dortanor.study.mvp.presenter.PersonalHomePresenter.mErrorHandler")
  public static void injectErrorHandler(
      PersonalHomePresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.PersonalHomePresenter.mApplication")
  public static void injectApplication(PersonalHomePresenter instance, Application application) {
    instance.mApplication = application;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.PersonalHomePresenter.mImageLoader")
  public static void injectImageLoader(PersonalHomePresenter instance, c_2 imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.PersonalHomePresenter.mAppManager")
  public static void injectAppManager(PersonalHomePresenter instance, g_2 appManager) {
    instance.mAppManager = appManager;
  }
}

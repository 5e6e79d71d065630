package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.g_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the four shared fields on a PersonalDynamicPresenter that already exists; it never
 * constructs one.
 */
public final class PersonalDynamicPresenterMembersInjector implements c.g_2<PersonalDynamicPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<g_2> appManagerProvider;

  public PersonalDynamicPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Same result as the constructor. The providers are only held here and are not asked for values
   * until injectMembers runs.
   */
  public static c.g_2<PersonalDynamicPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    return new PersonalDynamicPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Every call asks each provider again, so injecting the same presenter twice overwrites all four
   * fields. If one get() throws, the fields set before it keep their new values and the later ones
   * stay as they were.
   */
  @Override
  public void injectMembers(PersonalDynamicPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  @c.l.i("com.dortanor.study.mvp.presenter.PersonalDynamicPresenter.mErrorHandler")
  public static void injectErrorHandler(
      PersonalDynamicPresenter instance, RxErrorHandler errorHandler) {
    // The field is written directly, so it must stay visible to this package. A null from the
    // provider is stored unchanged.
    instance.mErrorHandler = errorHandler;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.PersonalDynamicPresenter.mApplication")
  public static void injectApplication(
      PersonalDynamicPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.PersonalDynamicPresenter.mImageLoader")
  public static void injectImageLoader(
      PersonalDynamicPresenter instance, c_2 imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.PersonalDynamicPresenter.mAppManager")
  public static void injectAppManager(
      PersonalDynamicPresenter instance, g_2 appManager) {
    instance.mAppManager = appManager;
  }
}

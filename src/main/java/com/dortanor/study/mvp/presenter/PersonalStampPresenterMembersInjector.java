package com.dortanor.study.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.g_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Field injector for PersonalStampPresenter. It adds the four shared dependencies after
 * construction and touches nothing else.
 */
public final class PersonalStampPresenterMembersInjector
    implements c.g_2<PersonalStampPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<g_2> appManagerProvider;

  public PersonalStampPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static c.g_2<PersonalStampPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    return new PersonalStampPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(PersonalStampPresenter instance) {
    // Order matters only for partial failure: if a later provider throws, the earlier fields stay
    // written.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * The quoted name identifies the target field, so rename both together.
   * PersonalStampPresenterFactory.get() also calls this method.
   */
  @c.l.i(
      "com.dortanor.study.mvp.presenter.PersonalStampPresenter.mErrorHandler")
  public static void injectErrorHandler(
      PersonalStampPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.PersonalStampPresenter.mApplication")
  public static void injectApplication(
      PersonalStampPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.PersonalStampPresenter.mImageLoader")
  public static void injectImageLoader(
      PersonalStampPresenter instance, c_2 mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.PersonalStampPresenter.mAppManager")
  public static void injectAppManager(
      PersonalStampPresenter instance, g_2 mAppManager) {
    instance.mAppManager = mAppManager;
  }
}

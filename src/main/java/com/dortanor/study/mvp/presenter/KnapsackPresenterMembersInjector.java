package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.g_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injects fields into a KnapsackPresenter. KnapsackPresenterFactory reuses the static setters
 * below after construction.
 */
public final class KnapsackPresenterMembersInjector implements c.g_2<KnapsackPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<g_2> appManagerProvider;

  public KnapsackPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static c.g_2<KnapsackPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    return new KnapsackPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Every call queries all four providers again. A second injection replaces every field, and an
   * exception partway through leaves later fields as they were.
   */
  @Override
  public void injectMembers(KnapsackPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Public and static so the factory can set fields without creating an injector. The value is
   * stored as given, null included.
   */
  @c.l.i("com.dortanor.study.mvp.presenter.KnapsackPresenter.mErrorHandler")
  public static void injectErrorHandler(
      KnapsackPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.KnapsackPresenter.mApplication")
  public static void injectApplication(
      KnapsackPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.KnapsackPresenter.mImageLoader")
  public static void injectImageLoader(
      KnapsackPresenter instance, c_2 imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.KnapsackPresenter.mAppManager")
  public static void injectAppManager(
      KnapsackPresenter instance, g_2 appManager) {
    instance.mAppManager = appManager;
  }
}

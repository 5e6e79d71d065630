package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.g_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills four fields of an IssueDynamicPresenter. IssueDynamicPresenterFactory.get calls these
 * static setters directly, so their signatures are shared with that factory.
 */
public final class IssueDynamicPresenterMembersInjector implements c.g_2<IssueDynamicPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<g_2> appManagerProvider;

  public IssueDynamicPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static c.g_2<IssueDynamicPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    return new IssueDynamicPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Fields are set in a fixed order, with a fresh get() per call. A failure midway leaves earlier
   * fields assigned and later ones unchanged.
   */
  @Override
  public void injectMembers(IssueDynamicPresenter instance) {
    injectErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Direct field write with no null check. The field must not be private.
   */
  @c.l.i("com.dortanor.study.mvp.presenter.IssueDynamicPresenter.mErrorHandler")
  public static void injectErrorHandler(IssueDynamicPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.IssueDynamicPresenter.mApplication")
  public static void injectApplication(IssueDynamicPresenter instance, Application application) {
    instance.application = application;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.IssueDynamicPresenter.mImageLoader")
  public static void injectImageLoader(IssueDynamicPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.IssueDynamicPresenter.mAppManager")
  public static void injectAppManager(IssueDynamicPresenter instance, g_2 appManager) {
    instance.appManager = appManager;
  }
}

package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.g_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills four fields of a RoomPresenter after construction. It does not create the presenter, so
 * callers must pass an instance that is not null.
 */
public final class RoomPresenterMembersInjector implements c.g_2<RoomPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<g_2> appManagerProvider;

  public RoomPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Only wraps the constructor and validates nothing. A null provider shows up as a
   * NullPointerException on the first injectMembers call.
   */
  public static c.g_2<RoomPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    return new RoomPresenterMembersInjector(
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Provider order is fixed: error handler, application, imageLoader, appManager. A throw partway
   * through leaves the remaining fields untouched.
   */
  @Override
  public void injectMembers(RoomPresenter instance) {
    injectErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  @c.l.i("com.dortanor.study.mvp.presenter.RoomPresenter.mErrorHandler")
  public static void injectErrorHandler(RoomPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.RoomPresenter.mApplication")
  public static void injectApplication(RoomPresenter instance, Application application) {
    instance.application = application;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.RoomPresenter.mImageLoader")
  public static void injectImageLoader(RoomPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.RoomPresenter.mAppManager")
  public static void injectAppManager(RoomPresenter instance, g_2 appManager) {
    instance.appManager = appManager;
  }
}

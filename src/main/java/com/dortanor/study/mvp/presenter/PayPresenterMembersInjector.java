package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.g_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns the errorHandler, application, imageLoader and appManager fields of a PayPresenter that
 * has already been built. Direct field access means those fields need package visibility.
 */
public final class PayPresenterMembersInjector implements c.g_2<PayPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<g_2> appManagerProvider;

  public PayPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static c.g_2<PayPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    return new PayPresenterMembersInjector(
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Values come from the providers on every call, in the same order as the assignments. A null
   * value is stored as is, with no check.
   */
  @Override
  public void injectMembers(PayPresenter instance) {
    injectErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Public and static, so code holding only a PayPresenter and a value can set this one field
   * without an injector instance.
   */
  @c.l.i("com.dortanor.study.mvp.presenter.PayPresenter.mErrorHandler")
  public static void injectErrorHandler(PayPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.PayPresenter.mApplication")
  public static void injectApplication(PayPresenter instance, Application application) {
    instance.application = application;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.PayPresenter.mImageLoader")
  public static void injectImageLoader(PayPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.PayPresenter.mAppManager")
  public static void injectAppManager(PayPresenter instance, g_2 appManager) {
    instance.appManager = appManager;
  }
}

package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.g_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injects fields only. Whoever creates the WithdrawPresenter must already have passed its
 * constructor arguments.
 */
public final class WithdrawPresenterMembersInjector implements c.g_2<WithdrawPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<g_2> appManagerProvider;

  /**
   * Only stores the providers. Nothing is fetched here, so a provider that cannot yet supply a
   * value does not make construction fail.
   */
  public WithdrawPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static c.g_2<WithdrawPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    return new WithdrawPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Calls get() once per field on every call. Each presenter receives whatever the providers
   * return at that moment, shared or new.
   */
  @Override
  public void injectMembers(WithdrawPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Public and static so that a factory can set this one field without holding an injector
   * instance.
   */
  @c.l.i("com.dortanor.study.mvp.presenter.WithdrawPresenter.mErrorHandler")
  public static void injectErrorHandler(WithdrawPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.WithdrawPresenter.mApplication")
  public static void injectApplication(WithdrawPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.WithdrawPresenter.mImageLoader")
  public static void injectImageLoader(WithdrawPresenter instance, c_2 imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.WithdrawPresenter.mAppManager")
  public static void injectAppManager(WithdrawPresenter instance, g_2 appManager) {
    instance.mAppManager = appManager;
  }
}

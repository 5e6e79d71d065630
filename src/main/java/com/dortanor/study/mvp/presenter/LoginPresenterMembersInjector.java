package com.dortanor.study.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.g_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills mErrorHandler, mApplication, mImageLoader and mAppManager on a LoginPresenter that
 * something else constructed.
 */
public final class LoginPresenterMembersInjector implements c.g_2<LoginPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<g_2> appManagerProvider;

  public LoginPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static c.g_2<LoginPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    return new LoginPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // There is no null check on instance, so a null presenter throws on the first write. Provider
    // results are stored unchecked.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Shared with LoginPresenterFactory.get(), so changing the signature breaks that caller too.
   */
  @c.l.i("com.dortanor.study.mvp.presenter.LoginPresenter.mErrorHandler")
  public static void injectErrorHandler(LoginPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.LoginPresenter.mApplication")
  public static void injectApplication(LoginPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.LoginPresenter.mImageLoader")
  public static void injectImageLoader(LoginPresenter instance, c_2 mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.LoginPresenter.mAppManager")
  public static void injectAppManager(LoginPresenter instance, g_2 mAppManager) {
    instance.mAppManager = mAppManager;
  }
}

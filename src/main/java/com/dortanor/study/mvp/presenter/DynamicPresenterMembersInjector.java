package com.dortanor.study.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.g_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns dependencies into an existing DynamicPresenter. DynamicPresenterFactory calls the static
 * methods below directly instead of using an instance of this class.
 */
public final class DynamicPresenterMembersInjector implements c.g_2<DynamicPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<g_2> appManagerProvider;

  public DynamicPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static c.g_2<DynamicPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    return new DynamicPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(DynamicPresenter instance) {
    // Providers are queried on every call. Calling injectMembers twice replaces all four fields
    // with whatever the providers return the second time.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * This is a direct field write, so the field must stay non-private. The annotation string must
   * keep matching its fully qualified name.
   */
  @c.l.i("com.dortanor.study.mvp.presenter.DynamicPresenter.mErrorHandler")
  public static void injectErrorHandler(
      DynamicPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.DynamicPresenter.mApplication")
  public static void injectApplication(DynamicPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.DynamicPresenter.mImageLoader")
  public static void injectImageLoader(DynamicPresenter instance, c_2 mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.DynamicPresenter.mAppManager")
  public static void injectAppManager(DynamicPresenter instance, g_2 mAppManager) {
    instance.mAppManager = mAppManager;
  }
}

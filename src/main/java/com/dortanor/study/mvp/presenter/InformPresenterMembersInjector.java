package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.g_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets four fields on an InformPresenter that already exists. The fields are assigned directly
 * from this class, so they cannot be private and must stay visible within this package.
 */
public final class InformPresenterMembersInjector implements c.g_2<InformPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<g_2> appManagerProvider;

  public InformPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    // Providers are stored without a null check. A null provider fails only when injectMembers
    // calls get() on it.
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static c.g_2<InformPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    return new InformPresenterMembersInjector(
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Every call asks each provider again, and nothing is cached here. If one get() throws, the
   * fields before it are already set and the fields after it keep their old values.
   */
  @Override
  public void injectMembers(InformPresenter instance) {
    injectErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  @c.l.i("com.dortanor.study.mvp.presenter.InformPresenter.mErrorHandler")
  public static void injectErrorHandler(InformPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.InformPresenter.mApplication")
  public static void injectApplication(InformPresenter instance, Application application) {
    instance.application = application;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.InformPresenter.mImageLoader")
  public static void injectImageLoader(InformPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.InformPresenter.mAppManager")
  public static void injectAppManager(InformPresenter instance, g_2 appManager) {
    instance.appManager = appManager;
  }
}

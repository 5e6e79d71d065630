package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.g_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injects the four shared fields into a WhiteNoisePresenter. The direct assignments require those
 * fields to stay non-private and in this package.
 */
public final class WhiteNoisePresenterMembersInjector implements c.g_2<WhiteNoisePresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<g_2> appManagerProvider;

  public WhiteNoisePresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static c.g_2<WhiteNoisePresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    return new WhiteNoisePresenterMembersInjector(
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Each provider is asked once per call, so injecting twice may store different objects if a
   * provider does not return the same one. A failing get() stops the sequence, and later fields
   * stay unassigned.
   */
  @Override
  public void injectMembers(WhiteNoisePresenter instance) {
    injectErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Overwrites any earlier value without checking it, and null is accepted.
   */
  @c.l.i("com.dortanor.study.mvp.presenter.WhiteNoisePresenter.mErrorHandler")
  public static void injectErrorHandler(WhiteNoisePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.WhiteNoisePresenter.mApplication")
  public static void injectApplication(WhiteNoisePresenter instance, Application application) {
    instance.application = application;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.WhiteNoisePresenter.mImageLoader")
  public static void injectImageLoader(WhiteNoisePresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.WhiteNoisePresenter.mAppManager")
  public static void injectAppManager(WhiteNoisePresenter instance, g_2 appManager) {
    instance.appManager = appManager;
  }
}

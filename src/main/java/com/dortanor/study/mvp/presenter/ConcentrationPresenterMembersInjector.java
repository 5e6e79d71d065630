package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.g_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the four shared fields of an existing ConcentrationPresenter. ConcentrationPresenterFactory
 * calls the static setters below directly, so changing them affects both injection paths.
 */
public final class ConcentrationPresenterMembersInjector implements c.g_2<ConcentrationPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<g_2> appManagerProvider;

  public ConcentrationPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static c.g_2<ConcentrationPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    return new ConcentrationPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Each field gets a fresh provider call. A throwing provider leaves the fields after it unset
   * and the earlier ones already written.
   */
  @Override
  public void injectMembers(ConcentrationPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * The string names exactly the field assigned below. Rename both together.
   */
  @c.l.i("com.dortanor.study.mvp.presenter.ConcentrationPresenter.mErrorHandler")
  public static void injectErrorHandler(
      ConcentrationPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.ConcentrationPresenter.mApplication")
  public static void injectApplication(
      ConcentrationPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.ConcentrationPresenter.mImageLoader")
  public static void injectImageLoader(
      ConcentrationPresenter instance, c_2 imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.ConcentrationPresenter.mAppManager")
  public static void injectAppManager(
      ConcentrationPresenter instance, g_2 appManager) {
    instance.mAppManager = appManager;
  }
}

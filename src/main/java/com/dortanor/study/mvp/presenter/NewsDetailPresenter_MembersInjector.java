/*
 * Supplies four dependencies to an already created NewsDetailPresenter. Each of the four final
 * providers is asked once per injectMembers call. Its value goes through a static setter that
 * assigns one presenter field: errorHandler, application, imageLoader or appManager. The setters
 * can be used without an injector when the values are already at hand.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds no state besides the providers, so the same injector may fill several presenters.
 */
public final class NewsDetailPresenter_MembersInjector implements MembersInjector<NewsDetailPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public NewsDetailPresenter_MembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<NewsDetailPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Does no null checks; a null provider is noticed only when injectMembers calls get on it and
    // throws NullPointerException.
    return new NewsDetailPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(NewsDetailPresenter instance) {
    // Order matters only on failure: if a provider throws, the fields set before it keep their new
    // values and the rest keep their old ones. Each call queries every provider again.
    setErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

  /**
   * Assigns the given handler to the presenter's errorHandler field as is; no check is made, so
   * null is stored as null.
   */
  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.NewsDetailPresenter.mErrorHandler")
  public static void setErrorHandler(NewsDetailPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.NewsDetailPresenter.mApplication")
  public static void setApplication(NewsDetailPresenter instance, Application application) {
    instance.application = application;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.NewsDetailPresenter.mImageLoader")
  public static void setImageLoader(NewsDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.NewsDetailPresenter.mAppManager")
  public static void setAppManager(NewsDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}

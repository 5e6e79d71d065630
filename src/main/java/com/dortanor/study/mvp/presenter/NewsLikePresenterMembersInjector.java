package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.g_2;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns the four injected fields of a NewsLikePresenter that has already been constructed.
 */
public final class NewsLikePresenterMembersInjector implements MembersInjector<NewsLikePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<g_2> appManagerProvider;

  /**
   * Stores the providers only. None is queried until injection runs.
   */
  public NewsLikePresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<c_2> imageLoaderProvider, Provider<g_2> appManagerProvider) {

    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public void injectMembers(NewsLikePresenter instance) {
    setErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

  public static MembersInjector<NewsLikePresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<c_2> imageLoaderProvider, Provider<g_2> appManagerProvider) {
    return new NewsLikePresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Static so a field can be set alone. The annotation names the field it writes, which must stay
   * reachable from this package.
   */
  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.NewsLikePresenter.mErrorHandler")
  public static void setErrorHandler(NewsLikePresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.NewsLikePresenter.mApplication")
  public static void setApplication(NewsLikePresenter instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.NewsLikePresenter.mImageLoader")
  public static void setImageLoader(NewsLikePresenter instance, c_2 imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.NewsLikePresenter.mAppManager")
  public static void setAppManager(NewsLikePresenter instance, g_2 appManager) {
    instance.mAppManager = appManager;
  }
}

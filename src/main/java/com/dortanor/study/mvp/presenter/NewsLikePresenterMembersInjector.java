/*
 * Sets four dependencies on an existing NewsLikePresenter. The constructor or create keeps one
 * Provider each for the error handler, application, image loader and app manager. injectMembers
 * pulls a value from every provider and hands it to the matching static setter, always in that
 * order. The setters only assign fields, so other code can call them directly without creating an
 * injector.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewsLikePresenterMembersInjector implements MembersInjector<NewsLikePresenter> {
  /**
   * Keeping providers, not values, means every injectMembers call obtains its values again.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public NewsLikePresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public void injectMembers(NewsLikePresenter instance) {
    // No value is null-checked before being stored; calling this again on the same presenter
    // overwrites all four fields.
    setErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

  /**
   * Same result as the constructor, exposed as a MembersInjector.
   */
  public static MembersInjector<NewsLikePresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new NewsLikePresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.NewsLikePresenter.mErrorHandler")
  public static void setErrorHandler(NewsLikePresenter instance, RxErrorHandler errorHandler) {
    // Assigns straight to the presenter's field, which therefore must remain accessible from this
    // package for the code to compile.
    instance.errorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.NewsLikePresenter.mApplication")
  public static void setApplication(NewsLikePresenter instance, Application application) {
    instance.application = application;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.NewsLikePresenter.mImageLoader")
  public static void setImageLoader(NewsLikePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.NewsLikePresenter.mAppManager")
  public static void setAppManager(NewsLikePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}

/*
 * Sets four fields on an already constructed CommentNewsPresenter. injectMembers queries each
 * stored provider once and hands the result to a matching static method that writes one field. The
 * static methods need no injector object, so CommentNewsPresenterFactory calls them directly after
 * constructing a presenter. Nothing here creates the presenter or touches its model and view.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommentNewsPresenterMembersInjector implements dagger.MembersInjector<CommentNewsPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public CommentNewsPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Same result as the constructor, but typed as the MembersInjector interface.
   */
  public static dagger.MembersInjector<CommentNewsPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CommentNewsPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(CommentNewsPresenter instance) {
    injectErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Assigns the value as given, with no null check, and a null instance throws
   * NullPointerException. The direct assignment requires the target field to be accessible from
   * this package.
   */
  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.CommentNewsPresenter.mErrorHandler")
  public static void injectErrorHandler(CommentNewsPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.CommentNewsPresenter.mApplication")
  public static void injectApplication(CommentNewsPresenter instance, Application application) {
    instance.application = application;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.CommentNewsPresenter.mImageLoader")
  public static void injectImageLoader(CommentNewsPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.CommentNewsPresenter.mAppManager")
  public static void injectAppManager(CommentNewsPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}

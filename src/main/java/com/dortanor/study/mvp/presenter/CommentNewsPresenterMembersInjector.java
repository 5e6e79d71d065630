package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.g_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets four fields of a CommentNewsPresenter. CommentNewsPresenterFactory.get also calls the
 * static setters here directly, so changing their names or parameters breaks that factory.
 */
public final class CommentNewsPresenterMembersInjector implements c.g_2<CommentNewsPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<g_2> appManagerProvider;

  public CommentNewsPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static c.g_2<CommentNewsPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    return new CommentNewsPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Asks each provider again on every call and stores the result unchecked, even if it is null. An
   * exception from one get() leaves the later fields as they were.
   */
  @Override
  public void injectMembers(CommentNewsPresenter instance) {
    injectErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Assigns the field directly, so errorHandler must stay accessible from this package.
   */
  @c.l.i("com.dortanor.study.mvp.presenter.CommentNewsPresenter.mErrorHandler")
  public static void injectErrorHandler(CommentNewsPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.CommentNewsPresenter.mApplication")
  public static void injectApplication(CommentNewsPresenter instance, Application application) {
    instance.application = application;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.CommentNewsPresenter.mImageLoader")
  public static void injectImageLoader(CommentNewsPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.CommentNewsPresenter.mAppManager")
  public static void injectAppManager(CommentNewsPresenter instance, g_2 appManager) {
    instance.appManager = appManager;
  }
}

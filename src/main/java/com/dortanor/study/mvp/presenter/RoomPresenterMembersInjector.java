/*
 * Assigns four shared dependencies to a RoomPresenter after construction. Each stored provider
 * feeds one static method, and each static method writes one field of the presenter. The class can
 * therefore serve either as a MembersInjector object through injectMembers or as a set of
 * standalone setters.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RoomPresenterMembersInjector implements dagger.MembersInjector<RoomPresenter> {
  /**
   * One provider per injected field. They are stored without checks, so a null provider fails only
   * when injectMembers calls it.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public RoomPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static dagger.MembersInjector<RoomPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new RoomPresenterMembersInjector(
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(RoomPresenter instance) {
    injectErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Writes the handler directly to the field with no null check. The presenter field must be
   * reachable from this package for the assignment to compile.
   */
  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.RoomPresenter.mErrorHandler")
  public static void injectErrorHandler(RoomPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.RoomPresenter.mApplication")
  public static void injectApplication(RoomPresenter instance, Application application) {
    instance.application = application;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.RoomPresenter.mImageLoader")
  public static void injectImageLoader(RoomPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.RoomPresenter.mAppManager")
  public static void injectAppManager(RoomPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}

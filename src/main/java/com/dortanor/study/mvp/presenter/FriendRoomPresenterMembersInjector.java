/*
 * Injects four dependencies into an already constructed FriendRoomPresenter. The constructor or
 * create captures one Provider each for the error handler, application, image loader and app
 * manager. injectMembers reads every provider once and passes the value to the static setter of
 * the same name, in that fixed order. Each setter is a plain field assignment, so it can also be
 * used on its own, without an injector instance.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FriendRoomPresenterMembersInjector implements MembersInjector<FriendRoomPresenter> {
  /**
   * Holding providers means values are fetched anew on every injectMembers call rather than once
   * at construction.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public FriendRoomPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public void injectMembers(FriendRoomPresenter instance) {
    // No null checks are made; a provider returning null leaves the matching field null, and a
    // second call on the same presenter replaces every field.
    setErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

  /**
   * Equivalent to the constructor; returns the object through the MembersInjector interface.
   */
  public static MembersInjector<FriendRoomPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new FriendRoomPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.FriendRoomPresenter.mErrorHandler")
  public static void setErrorHandler(FriendRoomPresenter instance, RxErrorHandler errorHandler) {
    // Writes the presenter field directly, so that field must stay visible to this package or this
    // class will not compile.
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.FriendRoomPresenter.mApplication")
  public static void setApplication(FriendRoomPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.FriendRoomPresenter.mImageLoader")
  public static void setImageLoader(FriendRoomPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.FriendRoomPresenter.mAppManager")
  public static void setAppManager(FriendRoomPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}

/*
 * Sets the error handler, Application, image loader and app manager on a FollowPresenter that was
 * built elsewhere. The constructor or create keeps the four Providers, and they are read only when
 * injectMembers runs. That call pulls one value from each provider and passes it to the static
 * inject method for that field. Each static method is a single assignment into the presenter, so
 * it can also be used on its own with a value already in hand.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FollowPresenterMembersInjector implements MembersInjector<FollowPresenter> {
  /**
   * Kept for the injector's lifetime; each injectMembers call makes a new get() on it instead of
   * reusing an earlier value.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public FollowPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<FollowPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Static factory that takes the same four arguments as the constructor and returns the
    // injector as a MembersInjector<FollowPresenter>.
    return new FollowPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(FollowPresenter instance) {
    // The order is fixed: error handler, application, image loader, app manager; a throw part way
    // through leaves the later fields untouched.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.FollowPresenter.mErrorHandler")
  public static void injectErrorHandler(FollowPresenter instance, RxErrorHandler mErrorHandler) {
    // Overwrites any earlier value, and a null is accepted and stored.
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.FollowPresenter.mApplication")
  public static void injectApplication(FollowPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.FollowPresenter.mImageLoader")
  public static void injectImageLoader(FollowPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.FollowPresenter.mAppManager")
  public static void injectAppManager(FollowPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}

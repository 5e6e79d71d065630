/*
 * Completes a WhiteNoisePresenter built elsewhere by setting four fields from stored providers.
 * injectMembers is the entry point used through the MembersInjector interface. It pulls a value
 * from each provider and passes it to the static method for that field, and each static method
 * does nothing more than one assignment.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WhiteNoisePresenterMembersInjector implements dagger.MembersInjector<WhiteNoisePresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WhiteNoisePresenterMembersInjector(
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
   * Static form of the constructor, typed as the MembersInjector interface.
   */
  public static dagger.MembersInjector<WhiteNoisePresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new WhiteNoisePresenterMembersInjector(
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(WhiteNoisePresenter instance) {
    injectErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Stores the handler unchecked, so null is accepted, and a null instance throws
   * NullPointerException on the field write.
   */
  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.WhiteNoisePresenter.mErrorHandler")
  public static void injectErrorHandler(WhiteNoisePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.WhiteNoisePresenter.mApplication")
  public static void injectApplication(WhiteNoisePresenter instance, Application application) {
    instance.application = application;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.WhiteNoisePresenter.mImageLoader")
  public static void injectImageLoader(WhiteNoisePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Requires the presenter's field to be visible within this package, as with the three methods
   * above.
   */
  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.WhiteNoisePresenter.mAppManager")
  public static void injectAppManager(WhiteNoisePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}

/*
 * Completes an existing IssueDynamicPresenter by assigning four fields: an error handler, the
 * Application, an image loader and an app manager. injectMembers fetches one value from each
 * stored provider and delegates to a static method per field. IssueDynamicPresenterFactory reuses
 * those same static methods right after calling the constructor, so both paths set the fields the
 * same way.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IssueDynamicPresenterMembersInjector implements dagger.MembersInjector<IssueDynamicPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public IssueDynamicPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static dagger.MembersInjector<IssueDynamicPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new IssueDynamicPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(IssueDynamicPresenter instance) {
    injectErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Plain field assignment with no validation, so null is accepted, and a null instance raises
   * NullPointerException. Because the factory also calls this, changing its signature affects both
   * injection paths.
   */
  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.IssueDynamicPresenter.mErrorHandler")
  public static void injectErrorHandler(IssueDynamicPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.IssueDynamicPresenter.mApplication")
  public static void injectApplication(IssueDynamicPresenter instance, Application application) {
    instance.application = application;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.IssueDynamicPresenter.mImageLoader")
  public static void injectImageLoader(IssueDynamicPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Last of the four assignments in injectMembers, so the app manager is set only after the other
   * three succeed.
   */
  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.IssueDynamicPresenter.mAppManager")
  public static void injectAppManager(IssueDynamicPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}

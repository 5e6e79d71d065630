/*
 * Writes four dependency fields into an existing LikePresenter. injectMembers takes one value from
 * each stored provider and assigns it through a static method. LikePresenterFactory reuses these
 * same static methods right after construction. The @InjectedFieldSignature on each method names
 * the single field it assigns.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LikePresenterMembersInjector implements MembersInjector<LikePresenter> {
  /**
   * The provider fields are stored untouched by the constructor and read only when injectMembers
   * is called.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public LikePresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * create() exposes the injector through the MembersInjector interface and takes the same four
   * providers as the constructor.
   */
  public static MembersInjector<LikePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new LikePresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(LikePresenter instance) {
    // The order is fixed at error handler, application, image loader, app manager. Repeating
    // injectMembers replaces every field with new provider output.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.LikePresenter.mErrorHandler")
  public static void injectErrorHandler(LikePresenter instance, RxErrorHandler errorHandler) {
    // Direct field assignment from this class means mErrorHandler must be reachable within the
    // package.
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.LikePresenter.mApplication")
  public static void injectApplication(LikePresenter instance, Application application) {
    // The application value is stored as passed, including null.
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.LikePresenter.mImageLoader")
  public static void injectImageLoader(LikePresenter instance, ImageLoader imageLoader) {
    // Any earlier image loader on the instance is overwritten without being read.
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.LikePresenter.mAppManager")
  public static void injectAppManager(LikePresenter instance, AppManager appManager) {
    // This is written last. If an earlier provider throws inside injectMembers, mAppManager keeps
    // its previous value.
    instance.mAppManager = appManager;
  }
}

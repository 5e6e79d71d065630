/*
 * Writes an error handler, the Application, an image loader and an app manager into a
 * VipPowerPresenter after it has been constructed. The four Providers come in through the
 * constructor or create and are read only by injectMembers. That call makes one get() on each and
 * passes the value to the static method for that field. VipPowerPresenterFactory calls the same
 * static methods directly, so changing a field name here affects both paths.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VipPowerPresenterMembersInjector implements MembersInjector<VipPowerPresenter> {
  /**
   * Held for the life of the injector; every injectMembers call fetches a fresh value from it.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public VipPowerPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<VipPowerPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Static twin of the constructor, typed as MembersInjector<VipPowerPresenter>.
    return new VipPowerPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(VipPowerPresenter instance) {
    // The order is fixed; when a provider throws, the later fields keep their old values.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.VipPowerPresenter.mErrorHandler")
  public static void injectErrorHandler(VipPowerPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.VipPowerPresenter.mApplication")
  public static void injectApplication(VipPowerPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.VipPowerPresenter.mImageLoader")
  public static void injectImageLoader(VipPowerPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.VipPowerPresenter.mAppManager")
  public static void injectAppManager(VipPowerPresenter instance, AppManager mAppManager) {
    // This is the last write of injectMembers, reached only if the three earlier provider reads
    // succeed.
    instance.mAppManager = mAppManager;
  }
}

/*
 * Assigns four dependencies to an existing VipPresenter. injectMembers draws one value from each
 * provider and passes it to the matching static setter, which writes the presenter's
 * mErrorHandler, mApplication, mImageLoader or mAppManager field. VipPresenter_Factory uses the
 * same setters right after constructing a presenter.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds only the four final providers, so one injector can be applied to many presenters.
 */
public final class VipPresenter_MembersInjector implements MembersInjector<VipPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public VipPresenter_MembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<VipPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // No null checks; a null provider fails with a NullPointerException once injectMembers calls
    // it.
    return new VipPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(VipPresenter instance) {
    // The order is fixed. If a provider throws, earlier fields are already replaced and later ones
    // stay as they were. A second call on the same presenter overwrites all four.
    setErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

  /**
   * The annotation names the written field by its fully qualified name; the setter stores the
   * value unchecked, null included.
   */
  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.VipPresenter.mErrorHandler")
  public static void setErrorHandler(VipPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.VipPresenter.mApplication")
  public static void setApplication(VipPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.VipPresenter.mImageLoader")
  public static void setImageLoader(VipPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.VipPresenter.mAppManager")
  public static void setAppManager(VipPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}

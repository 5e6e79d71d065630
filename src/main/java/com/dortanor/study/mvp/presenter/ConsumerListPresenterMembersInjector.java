/*
 * Fills four dependency fields on a ConsumerListPresenter that already exists. injectMembers pulls
 * one value from each stored provider per call and writes it through a static method.
 * ConsumerListPresenterFactory calls those same static methods directly after constructing a
 * presenter. Each static method writes exactly one field, and @InjectedFieldSignature names the
 * field it writes.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConsumerListPresenterMembersInjector implements MembersInjector<ConsumerListPresenter> {
  /**
   * The providers are kept unread until injectMembers runs, so each injection gets whatever the
   * provider returns at that moment.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ConsumerListPresenterMembersInjector(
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
   * Returns the injector typed as the MembersInjector interface, built from the same four
   * providers.
   */
  public static MembersInjector<ConsumerListPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ConsumerListPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(ConsumerListPresenter instance) {
    // Calling injectMembers twice on one presenter overwrites all four fields with fresh provider
    // results. The order is error handler, application, image loader, then app manager.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.ConsumerListPresenter.mErrorHandler")
  public static void injectErrorHandler(
      ConsumerListPresenter instance, RxErrorHandler errorHandler) {
    // Assigning the field directly from another class requires mErrorHandler to be visible within
    // this package.
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.ConsumerListPresenter.mApplication")
  public static void injectApplication(ConsumerListPresenter instance, Application application) {
    // A null application is stored as given; no check is made here.
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.ConsumerListPresenter.mImageLoader")
  public static void injectImageLoader(ConsumerListPresenter instance, ImageLoader imageLoader) {
    // Like the other inject methods, this replaces any earlier value without reading it.
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.ConsumerListPresenter.mAppManager")
  public static void injectAppManager(ConsumerListPresenter instance, AppManager appManager) {
    // This is the last field written by injectMembers, so a failure in an earlier provider leaves
    // mAppManager untouched.
    instance.mAppManager = appManager;
  }
}

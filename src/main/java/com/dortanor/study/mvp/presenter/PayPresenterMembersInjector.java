/*
 * Fills four dependency fields of an existing PayPresenter. The constructor stores one provider
 * per field. injectMembers takes one value from each provider and routes it to a static method
 * that assigns exactly one field. Those static methods may also be used directly with values
 * obtained elsewhere.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayPresenterMembersInjector implements dagger.MembersInjector<PayPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PayPresenterMembersInjector(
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
   * Static alternative to the constructor, returning the injector typed as the MembersInjector
   * interface.
   */
  public static dagger.MembersInjector<PayPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PayPresenterMembersInjector(
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(PayPresenter instance) {
    injectErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * The InjectedFieldSignature annotation only records a field name for Dagger. The assignment
   * below is what actually sets the value, unchecked, so null is stored as passed.
   */
  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.PayPresenter.mErrorHandler")
  public static void injectErrorHandler(PayPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.PayPresenter.mApplication")
  public static void injectApplication(PayPresenter instance, Application application) {
    instance.application = application;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.PayPresenter.mImageLoader")
  public static void injectImageLoader(PayPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.PayPresenter.mAppManager")
  public static void injectAppManager(PayPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}

/*
 * Injects four framework dependencies into an InformPresenter that has already been constructed.
 * Each of the four providers is captured at construction. injectMembers pulls one value from each
 * and passes it to a static setter that assigns a single field. Those static setters can also be
 * called on their own, without an injector instance.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InformPresenterMembersInjector implements dagger.MembersInjector<InformPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public InformPresenterMembersInjector(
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
   * Static alternative to the constructor, typed as the MembersInjector interface.
   */
  public static dagger.MembersInjector<InformPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new InformPresenterMembersInjector(
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(InformPresenter instance) {
    injectErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Writes the argument straight into the presenter's field without checking it, so null is stored
   * as is. The field must stay visible within this package for this assignment to compile.
   */
  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.InformPresenter.mErrorHandler")
  public static void injectErrorHandler(InformPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.InformPresenter.mApplication")
  public static void injectApplication(InformPresenter instance, Application application) {
    instance.application = application;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.InformPresenter.mImageLoader")
  public static void injectImageLoader(InformPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.presenter.InformPresenter.mAppManager")
  public static void injectAppManager(InformPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}

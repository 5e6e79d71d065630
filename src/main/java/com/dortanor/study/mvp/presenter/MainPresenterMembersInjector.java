/*
 * Writes four dependencies into an existing MainPresenter: an RxErrorHandler, the Application, an
 * ImageLoader and an AppManager. The constructor and create just keep the four providers.
 * injectMembers reads each provider once and routes the value through the matching static setter.
 * MainPresenterFactory calls the same setters right after it constructs a presenter, so the
 * setters serve both the factory and this injector.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenterMembersInjector implements MembersInjector<MainPresenter> {
  /**
   * Final and set once in the constructor; the injector never replaces a provider, only reads from
   * it.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MainPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<MainPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MainPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // There is no return value and no check: if one get() throws, fields earlier in this sequence
    // are already set and later ones are not.
    setErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.MainPresenter.mErrorHandler")
  public static void setErrorHandler(MainPresenter instance, RxErrorHandler errorHandler) {
    // Direct field access ties this class to the presenter's field name and type; renaming
    // mErrorHandler breaks compilation here.
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.MainPresenter.mApplication")
  public static void setApplication(MainPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.MainPresenter.mImageLoader")
  public static void setImageLoader(MainPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.MainPresenter.mAppManager")
  public static void setAppManager(MainPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}

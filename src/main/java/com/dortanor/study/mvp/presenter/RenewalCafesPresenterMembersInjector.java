/*
 * Fills the injected fields of a RenewalCafesPresenter after it has been constructed. The
 * constructor or create captures one Provider per dependency. injectMembers fetches one value from
 * each and calls the static setter of the same name, in the order error handler, application,
 * image loader, app manager. Because the setters are static, plain field assignments, a factory
 * can call them directly without building this injector.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RenewalCafesPresenterMembersInjector implements MembersInjector<RenewalCafesPresenter> {
  /**
   * Providers are kept so that each injectMembers call obtains values at that moment rather than
   * at construction.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public RenewalCafesPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public void injectMembers(RenewalCafesPresenter instance) {
    // Results are stored without any null check; running this twice on the same presenter replaces
    // all four fields.
    setErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

  /**
   * Equivalent to the constructor; hands back the object typed as MembersInjector.
   */
  public static MembersInjector<RenewalCafesPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new RenewalCafesPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.RenewalCafesPresenter.mErrorHandler")
  public static void setErrorHandler(RenewalCafesPresenter instance, RxErrorHandler errorHandler) {
    // Direct field assignment requires the presenter field to be visible within this package;
    // making it private breaks compilation.
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.RenewalCafesPresenter.mApplication")
  public static void setApplication(RenewalCafesPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.RenewalCafesPresenter.mImageLoader")
  public static void setImageLoader(RenewalCafesPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.RenewalCafesPresenter.mAppManager")
  public static void setAppManager(RenewalCafesPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}

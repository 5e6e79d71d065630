/*
 * Fills the four framework fields of an existing ClockListPresenter: error handler, application,
 * image loader and app manager. One Provider per field is kept from construction. When
 * injectMembers runs, it pulls one value from each provider and hands it to a static setter that
 * assigns the field. ClockListPresenterFactory calls those same static setters directly after
 * constructing a presenter, so both paths write the fields in the same way.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ClockListPresenterMembersInjector implements MembersInjector<ClockListPresenter> {
  /**
   * Held as a Provider so the value is resolved on each injectMembers call rather than once at
   * construction.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ClockListPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Returns a new injector on every call, with the four providers passed through unchanged.
   */
  public static MembersInjector<ClockListPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
      return new ClockListPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(ClockListPresenter instance) {  
    // Each provider's get is called once per injection, in this order. A throwing provider leaves
    // the later fields untouched.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Assigns the given value, null included, to the field named in the annotation.
   */
  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.ClockListPresenter.mErrorHandler")
  public static void injectErrorHandler(ClockListPresenter instance, RxErrorHandler errorHandler) {  
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.ClockListPresenter.mApplication")
  public static void injectApplication(ClockListPresenter instance, Application application) {  
    instance.mApplication = application;
  }

  /**
   * Also called directly by ClockListPresenterFactory.get, not only by injectMembers.
   */
  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.ClockListPresenter.mImageLoader")
  public static void injectImageLoader(ClockListPresenter instance, ImageLoader imageLoader) {  
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.ClockListPresenter.mAppManager")
  public static void injectAppManager(ClockListPresenter instance, AppManager appManager) {  
    instance.mAppManager = appManager;
  }
}

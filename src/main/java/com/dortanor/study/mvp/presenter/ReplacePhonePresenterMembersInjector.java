/*
 * Completes a ReplacePhonePresenter that already exists by writing four fields: error handler,
 * application, image loader and app manager. The injector captures a Provider for each field when
 * it is built. Each injectMembers call then reads all four providers once and forwards the values
 * to public static setters that assign the fields directly. Because the setters need an instance,
 * injection can only happen after the presenter's constructor has run, so code in that constructor
 * sees these fields unset.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReplacePhonePresenterMembersInjector implements MembersInjector<ReplacePhonePresenter> {
  /**
   * Kept as a Provider so the value is fetched on each injection rather than at construction.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ReplacePhonePresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Builds and returns a new injector holding the given providers unchanged.
   */
  public static MembersInjector<ReplacePhonePresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
      return new ReplacePhonePresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(ReplacePhonePresenter instance) {  
    // Setter calls run in a fixed order. If a provider fails partway, the fields written before it
    // stay set and the rest are left unchanged.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Writes the given value, even null, straight into the field that the annotation names.
   */
  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.ReplacePhonePresenter.mErrorHandler")
  public static void injectErrorHandler(ReplacePhonePresenter instance, RxErrorHandler errorHandler) {  
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.ReplacePhonePresenter.mApplication")
  public static void injectApplication(ReplacePhonePresenter instance, Application application) {  
    instance.mApplication = application;
  }

  /**
   * Like the other setters, it can be called without an injector instance because it is static.
   */
  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.ReplacePhonePresenter.mImageLoader")
  public static void injectImageLoader(ReplacePhonePresenter instance, ImageLoader imageLoader) {  
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.ReplacePhonePresenter.mAppManager")
  public static void injectAppManager(ReplacePhonePresenter instance, AppManager appManager) {  
    instance.mAppManager = appManager;
  }
}

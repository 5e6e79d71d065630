/*
 * Injects four dependencies into a HomePresenter after it has been constructed: an RxErrorHandler,
 * the Application, an ImageLoader and an AppManager. The injector keeps one Provider per
 * dependency. On each injectMembers call it reads every provider once and passes the result to the
 * matching public static method, which assigns the field directly. Those static methods can also
 * be used on their own to set a single field.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenterMembersInjector implements MembersInjector<HomePresenter> {
  /**
   * Stored as a Provider so the error handler is only fetched when injectMembers runs.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public HomePresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Same as calling the constructor; every call yields a separate injector.
   */
  public static MembersInjector<HomePresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
      return new HomePresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {  
    // Order is fixed: error handler, application, image loader, app manager. An exception from a
    // provider stops the sequence, leaving later fields as they were.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * No null check is made here; the value is written to the field named in the annotation exactly
   * as passed.
   */
  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.HomePresenter.mErrorHandler")
  public static void injectErrorHandler(HomePresenter instance, RxErrorHandler errorHandler) {  
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.HomePresenter.mApplication")
  public static void injectApplication(HomePresenter instance, Application application) {  
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.HomePresenter.mImageLoader")
  public static void injectImageLoader(HomePresenter instance, ImageLoader imageLoader) {  
    instance.mImageLoader = imageLoader;
  }

  /**
   * Last of the four setters that injectMembers calls.
   */
  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.HomePresenter.mAppManager")
  public static void injectAppManager(HomePresenter instance, AppManager appManager) {  
    instance.mAppManager = appManager;
  }
}

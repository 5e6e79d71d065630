/*
 * Injects an RxErrorHandler, the Application, an ImageLoader and an AppManager into an already
 * constructed WhiteListPresenter. The injector stores one Provider per dependency. On
 * injectMembers, it obtains a value from each provider and hands it to the matching static setter,
 * which assigns the field directly. The static setters are public, so a single field can also be
 * set without an injector. Injection must follow construction, so these fields are empty while the
 * presenter's constructor runs.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WhiteListPresenterMembersInjector implements MembersInjector<WhiteListPresenter> {
  /**
   * Provider held rather than a value, deferring lookup until injectMembers.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WhiteListPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static alternative to the constructor; each call returns a new injector.
   */
  public static MembersInjector<WhiteListPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
      return new WhiteListPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(WhiteListPresenter instance) {  
    // Each provider is queried exactly once per call, in this order. A throwing provider leaves
    // the following fields unset.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * The value is assigned with no null check to the field named in the annotation.
   */
  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.WhiteListPresenter.mErrorHandler")
  public static void injectErrorHandler(WhiteListPresenter instance, RxErrorHandler errorHandler) {  
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.WhiteListPresenter.mApplication")
  public static void injectApplication(WhiteListPresenter instance, Application application) {  
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.WhiteListPresenter.mImageLoader")
  public static void injectImageLoader(WhiteListPresenter instance, ImageLoader imageLoader) {  
    instance.mImageLoader = imageLoader;
  }

  /**
   * Writes the last of the four fields that injectMembers sets.
   */
  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.WhiteListPresenter.mAppManager")
  public static void injectAppManager(WhiteListPresenter instance, AppManager appManager) {  
    instance.mAppManager = appManager;
  }
}

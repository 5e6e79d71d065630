/*
 * Sets four fields on a NewsPresenter that already exists: errorHandler, application, imageLoader
 * and appManager. The injector stores one Provider for each. When injectMembers is called, it
 * pulls a value from every provider and passes it to a public static setter that assigns the
 * corresponding field. Since the setters write the fields directly, those fields must stay
 * accessible from this package. They also cannot be set before the presenter's constructor has
 * completed.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewsPresenterMembersInjector implements MembersInjector<NewsPresenter> {
  /**
   * Provider kept so the error handler is obtained lazily, on each injectMembers call.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public NewsPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Creates a new injector per call from the four providers, with no validation.
   */
  public static MembersInjector<NewsPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
      return new NewsPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(NewsPresenter instance) {  
    // Values are fetched and written one by one in this order. A provider that throws leaves the
    // fields after it unset.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.NewsPresenter.mErrorHandler")
  public static void injectErrorHandler(NewsPresenter instance, RxErrorHandler errorHandler) {  
    // Assigns the presenter's errorHandler field directly with the value passed, including null.
    instance.errorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.NewsPresenter.mApplication")
  public static void injectApplication(NewsPresenter instance, Application application) {  
    instance.application = application;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.NewsPresenter.mImageLoader")
  public static void injectImageLoader(NewsPresenter instance, ImageLoader imageLoader) {  
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.NewsPresenter.mAppManager")
  public static void injectAppManager(NewsPresenter instance, AppManager appManager) {  
    // Writes the appManager field; this is the final step of injectMembers.
    instance.appManager = appManager;
  }
}

/*
 * Sets four fields on a ChallengePresenter that already exists: an RxErrorHandler, the
 * Application, an ImageLoader and an AppManager. The constructor, or create, stores one Provider
 * for each field. Later, injectMembers asks each provider for a value and passes it to the
 * matching public static inject method, which writes the field directly. These fields can only be
 * filled after the presenter's constructor has returned, so the constructor cannot rely on them.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChallengePresenterMembersInjector implements MembersInjector<ChallengePresenter> {
  /**
   * Providers are stored instead of values, so no dependency is looked up until injectMembers
   * runs.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ChallengePresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static counterpart of the constructor; it builds a new injector on every call and does not
   * check the providers.
   */
  public static MembersInjector<ChallengePresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
      return new ChallengePresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(ChallengePresenter instance) {  
    // Fields are written in a fixed order. If any provider's get throws, fields already written
    // keep their values and the remaining ones stay unset.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * The annotation names the presenter field this method writes. Whatever value arrives, null
   * included, is assigned without a check.
   */
  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.ChallengePresenter.mErrorHandler")
  public static void injectErrorHandler(ChallengePresenter instance, RxErrorHandler errorHandler) {  
    instance.mErrorHandler = errorHandler;
  }

  /**
   * Public and static so a factory can set this one field without holding an injector instance.
   */
  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.ChallengePresenter.mApplication")
  public static void injectApplication(ChallengePresenter instance, Application application) {  
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.ChallengePresenter.mImageLoader")
  public static void injectImageLoader(ChallengePresenter instance, ImageLoader imageLoader) {  
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.ChallengePresenter.mAppManager")
  public static void injectAppManager(ChallengePresenter instance, AppManager appManager) {  
    instance.mAppManager = appManager;
  }
}

package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.g_2;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the four injected fields of a HomePresenter that is built elsewhere. Construction is not
 * done here.
 */
public final class HomePresenterMembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<g_2> appManagerProvider;

  public HomePresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<c_2> imageLoaderProvider, Provider<g_2> appManagerProvider) {  
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<HomePresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<c_2> imageLoaderProvider, Provider<g_2> appManagerProvider) {  
      return new HomePresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {  
    // The providers are read in this order on every call. A null instance fails with
    // NullPointerException at the first assignment.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Must match the field name in HomePresenter. This class writes that field directly, so the
   * field cannot be private.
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
  public static void injectImageLoader(HomePresenter instance, c_2 imageLoader) {  
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.HomePresenter.mAppManager")
  public static void injectAppManager(HomePresenter instance, g_2 appManager) {  
    instance.mAppManager = appManager;
  }
}

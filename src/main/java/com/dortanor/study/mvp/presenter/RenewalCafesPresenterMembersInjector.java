package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.g_2;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills the four injected fields of an already built RenewalCafesPresenter. It does not create the
 * presenter.
 */
public final class RenewalCafesPresenterMembersInjector implements MembersInjector<RenewalCafesPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<g_2> appManagerProvider;

  /**
   * Only stores the providers. Values are fetched when injectMembers runs, not here.
   */
  public RenewalCafesPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<c_2> imageLoaderProvider, Provider<g_2> appManagerProvider) {

    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public void injectMembers(RenewalCafesPresenter instance) {
    setErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

  public static MembersInjector<RenewalCafesPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<c_2> imageLoaderProvider, Provider<g_2> appManagerProvider) {
    return new RenewalCafesPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * The static setters allow writing a single field without providers. Each annotation records the
   * field written, which must remain non-private to this package.
   */
  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.RenewalCafesPresenter.mErrorHandler")
  public static void setErrorHandler(RenewalCafesPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.RenewalCafesPresenter.mApplication")
  public static void setApplication(RenewalCafesPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.RenewalCafesPresenter.mImageLoader")
  public static void setImageLoader(RenewalCafesPresenter instance, c_2 imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.RenewalCafesPresenter.mAppManager")
  public static void setAppManager(RenewalCafesPresenter instance, g_2 appManager) {
    instance.mAppManager = appManager;
  }
}

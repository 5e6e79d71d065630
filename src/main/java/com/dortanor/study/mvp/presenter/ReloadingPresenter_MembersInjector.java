package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.g_2;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills the four non-constructor fields of a ReloadingPresenter. ReloadingPresenter_Factory calls
 * these static setters directly instead of injectMembers, so their names and parameters must stay
 * as they are.
 */
public final class ReloadingPresenter_MembersInjector implements MembersInjector<ReloadingPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<g_2> appManagerProvider;

  public ReloadingPresenter_MembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<ReloadingPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    return new ReloadingPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Queries each provider once per call, so the providers alone decide whether presenters share
   * these objects.
   */
  @Override
  public void injectMembers(ReloadingPresenter instance) {
    setErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

  /**
   * The string must keep naming the field that this setter assigns.
   */
  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.ReloadingPresenter.mErrorHandler")
  public static void setErrorHandler(ReloadingPresenter instance, RxErrorHandler errorHandler) {
    // Plain field write from this class; the field must not be private.
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.ReloadingPresenter.mApplication")
  public static void setApplication(ReloadingPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.ReloadingPresenter.mImageLoader")
  public static void setImageLoader(ReloadingPresenter instance, c_2 imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.ReloadingPresenter.mAppManager")
  public static void setAppManager(ReloadingPresenter instance, g_2 appManager) {
    instance.mAppManager = appManager;
  }
}

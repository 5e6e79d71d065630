package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.g_2;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns four fields on an existing AgreementPresenter. AgreementPresenterFactory calls the
 * static setters below directly.
 */
public final class AgreementPresenterMembersInjector implements MembersInjector<AgreementPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<g_2> appManagerProvider;

  /**
   * Keeps the providers unresolved until injection.
   */
  public AgreementPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<AgreementPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    return new AgreementPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Each call fetches fresh provider values and overwrites the fields. Nulls are stored without a
   * check, and a throw stops the remaining assignments.
   */
  @Override
  public void injectMembers(AgreementPresenter instance) {
    setErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

  /**
   * The string must name the field written below. The field must stay visible from this package
   * for the direct assignment to compile.
   */
  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.AgreementPresenter.mErrorHandler")
  public static void setErrorHandler(
      AgreementPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.AgreementPresenter.mApplication")
  public static void setApplication(AgreementPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.AgreementPresenter.mImageLoader")
  public static void setImageLoader(AgreementPresenter instance, c_2 imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.AgreementPresenter.mAppManager")
  public static void setAppManager(AgreementPresenter instance, g_2 appManager) {
    instance.mAppManager = appManager;
  }
}

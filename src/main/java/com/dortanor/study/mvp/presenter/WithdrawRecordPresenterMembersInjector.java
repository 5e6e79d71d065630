/*
 * Sets the error handler, Application, image loader and app manager fields of a
 * WithdrawRecordPresenter. The providers are stored once through create or the constructor. Each
 * injectMembers call then pulls a fresh value from every provider and hands it to a static setter
 * that assigns the field. The setters are public and static, so one field can be assigned directly
 * without going through injectMembers.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class WithdrawRecordPresenterMembersInjector implements MembersInjector<WithdrawRecordPresenter> {

  /**
   * The provider is stored rather than its value, so get runs each time a presenter is injected.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WithdrawRecordPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {

    this.errorHandlerProvider = errorHandlerProvider;

    this.applicationProvider = applicationProvider;

    this.imageLoaderProvider = imageLoaderProvider;

    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<WithdrawRecordPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {

    // Only forwards to the constructor, keeping the same parameter order.
    return new WithdrawRecordPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(WithdrawRecordPresenter instance) {

    // The four assignments run in a fixed order; an exception from any provider stops the
    // remaining assignments for this instance.
    injectMErrorHandler(instance, errorHandlerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, appManagerProvider.get());
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.WithdrawRecordPresenter.mErrorHandler")
  public static void injectMErrorHandler(
      WithdrawRecordPresenter instance, RxErrorHandler mErrorHandler) {
    // Plain field assignment on the instance; the annotation names the exact field this setter
    // targets.
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.WithdrawRecordPresenter.mApplication")
  public static void injectMApplication(WithdrawRecordPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.WithdrawRecordPresenter.mImageLoader")
  public static void injectMImageLoader(WithdrawRecordPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.WithdrawRecordPresenter.mAppManager")
  public static void injectMAppManager(WithdrawRecordPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}

/*
 * Fills the mErrorHandler, mApplication, mImageLoader and mAppManager fields of a
 * RecordStatisticalPresenter that already exists. It keeps four Providers from the constructor or
 * create. injectMembers reads each one once and passes the value to the matching static method,
 * which is a single assignment. RecordStatisticalPresenterFactory also calls those static methods,
 * with its own providers, right after it constructs a presenter, so both paths write the same
 * fields in the same order.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RecordStatisticalPresenterMembersInjector implements MembersInjector<RecordStatisticalPresenter> {
  /**
   * Not read at construction; each injectMembers call fetches from it again.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public RecordStatisticalPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<RecordStatisticalPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Same as the constructor, handed back as a MembersInjector<RecordStatisticalPresenter>.
    return new RecordStatisticalPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(RecordStatisticalPresenter instance) {
    // The order matters only on failure: if a provider throws, the fields after it are left as
    // they were.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.RecordStatisticalPresenter.mErrorHandler")
  public static void injectErrorHandler(RecordStatisticalPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Overwrites the previous value, if any, and accepts null.
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.RecordStatisticalPresenter.mApplication")
  public static void injectApplication(RecordStatisticalPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.RecordStatisticalPresenter.mImageLoader")
  public static void injectImageLoader(RecordStatisticalPresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.RecordStatisticalPresenter.mAppManager")
  public static void injectAppManager(RecordStatisticalPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}

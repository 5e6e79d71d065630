/*
 * Copies four shared app-level objects into fields of a CafesManagePresenter that already exists:
 * an RxErrorHandler, the Application, an ImageLoader and an AppManager. Each one comes from a
 * javax.inject Provider that the constructor or create captures once. A call to injectMembers asks
 * every provider for a value and passes it to the matching static inject method, which is a bare
 * field write. Those static methods take a ready value rather than a provider, so a caller that
 * already holds the objects can set one field alone.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CafesManagePresenterMembersInjector implements MembersInjector<CafesManagePresenter> {
  /**
   * Stored, not read, at construction; its get() runs once for every injectMembers call.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public CafesManagePresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<CafesManagePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Same as calling the constructor, but the result is typed as
    // MembersInjector<CafesManagePresenter>.
    return new CafesManagePresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(CafesManagePresenter instance) {
    // The writes happen in this fixed order; if a provider's get() throws, the fields after it
    // keep whatever the presenter held before.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.CafesManagePresenter.mErrorHandler")
  public static void injectErrorHandler(CafesManagePresenter instance, RxErrorHandler mErrorHandler) {
    // There is no null check, so a null is stored as is, and a later call overwrites the earlier
    // value.
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.CafesManagePresenter.mApplication")
  public static void injectApplication(CafesManagePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.CafesManagePresenter.mImageLoader")
  public static void injectImageLoader(CafesManagePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.CafesManagePresenter.mAppManager")
  public static void injectAppManager(CafesManagePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}

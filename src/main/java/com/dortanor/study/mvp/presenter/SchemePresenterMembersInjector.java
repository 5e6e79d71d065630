/*
 * Fills four injected fields of a SchemePresenter (error handler, Application, image loader and
 * app manager) from Providers captured when this object is built. The caller builds it through
 * create or the constructor, then calls injectMembers on each presenter instance. injectMembers
 * calls get on every provider once and passes the value to a static setter, which writes the
 * matching field directly. The static setters also work on their own, so a single field can be set
 * without any provider.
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
public final class SchemePresenterMembersInjector implements MembersInjector<SchemePresenter> {

  /**
   * Kept as a Provider rather than a value, so the dependency is fetched on each injectMembers
   * call, not when this object is built.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SchemePresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {

    this.errorHandlerProvider = errorHandlerProvider;

    this.applicationProvider = applicationProvider;

    this.imageLoaderProvider = imageLoaderProvider;

    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<SchemePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {

    // Forwards the four providers to the constructor in the same order; swapping two of the same
    // declared type is not possible because every type differs.
    return new SchemePresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(SchemePresenter instance) {

    // Fields are set in this order; if a provider's get throws, the fields after it stay unset on
    // that instance.
    injectMErrorHandler(instance, errorHandlerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, appManagerProvider.get());
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.SchemePresenter.mErrorHandler")
  public static void injectMErrorHandler(
      SchemePresenter instance, RxErrorHandler mErrorHandler) {
    // Writes the field directly, so the field must be accessible from this package; the annotation
    // records the full name of the field being set.
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.SchemePresenter.mApplication")
  public static void injectMApplication(SchemePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.SchemePresenter.mImageLoader")
  public static void injectMImageLoader(SchemePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.SchemePresenter.mAppManager")
  public static void injectMAppManager(SchemePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}

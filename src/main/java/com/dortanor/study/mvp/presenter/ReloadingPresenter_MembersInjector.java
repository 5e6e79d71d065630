/*
 * Assigns four dependencies to an existing ReloadingPresenter. injectMembers takes one value from
 * each stored provider and passes it to a static setter that writes the presenter's mErrorHandler,
 * mApplication, mImageLoader or mAppManager field. ReloadingPresenter_Factory calls those same
 * static setters directly after constructing a presenter, so both paths fill the fields in the
 * same way.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Only the four final providers are kept, so the injector carries nothing from one presenter to
 * the next.
 */
public final class ReloadingPresenter_MembersInjector implements MembersInjector<ReloadingPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ReloadingPresenter_MembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<ReloadingPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // No validation here; a null provider causes a NullPointerException at the first injectMembers
    // call.
    return new ReloadingPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(ReloadingPresenter instance) {
    // Setters run in this order, and a throwing provider aborts the rest, leaving earlier fields
    // updated and later ones unchanged. Repeated calls overwrite all four fields.
    setErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

  /**
   * The annotation gives the fully qualified name of the field this setter writes; the value is
   * stored exactly as passed, null included.
   */
  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.ReloadingPresenter.mErrorHandler")
  public static void setErrorHandler(ReloadingPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.ReloadingPresenter.mApplication")
  public static void setApplication(ReloadingPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.ReloadingPresenter.mImageLoader")
  public static void setImageLoader(ReloadingPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.ReloadingPresenter.mAppManager")
  public static void setAppManager(ReloadingPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}

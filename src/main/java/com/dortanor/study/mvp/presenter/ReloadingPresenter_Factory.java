/*
 * Creates ReloadingPresenter objects by constructing each with a model and view. It then hands the
 * error handler, Application, image loader and app manager to the static setters of
 * ReloadingPresenter_MembersInjector, which assign the presenter's mErrorHandler, mApplication,
 * mImageLoader and mAppManager fields. All six providers come in through the constructor or create
 * and are kept final.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.ReloadingContract.ReloadingModel;
import com.dortanor.study.module.contract.ReloadingContract.ReloadingView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * get never reuses a presenter: each call constructs one and queries all six providers once.
 */
public final class ReloadingPresenter_Factory implements Factory<ReloadingPresenter> {
  private final Provider<ReloadingModel> model;

  private final Provider<ReloadingView> view;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ReloadingPresenter_Factory(
      Provider<ReloadingModel> model,
      Provider<ReloadingView> view,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.model = model;
    this.view = view;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ReloadingPresenter get() {
    // Fields are assigned only after construction, so inside ReloadingPresenter's constructor the
    // four fields have not been set by this path. If a later provider throws, get fails and the
    // new presenter is lost.
    ReloadingPresenter instance = newInstance(model.get(), view.get());
    ReloadingPresenter_MembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    ReloadingPresenter_MembersInjector.setApplication(instance, applicationProvider.get());
    ReloadingPresenter_MembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    ReloadingPresenter_MembersInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Same as the constructor; it performs no checks, so a null provider fails only when get calls
   * it.
   */
  public static ReloadingPresenter_Factory create(
      Provider<ReloadingModel> model,
      Provider<ReloadingView> view,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ReloadingPresenter_Factory(model, view, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Skips the setters, so a presenter returned here still needs its four fields assigned, for
   * example through the static setters of ReloadingPresenter_MembersInjector.
   */
  public static ReloadingPresenter newInstance(ReloadingModel model, ReloadingView view) {
    return new ReloadingPresenter(model, view);
  }
}

/*
 * Builds CancelAccountPresenter objects in two steps. First the model and view from their
 * providers go to the constructor through newInstance. Then the error handler, Application, image
 * loader and app manager are fetched and passed to the static setters of
 * CancelAccountPresenterMembersInjector. All six providers are given once, through the constructor
 * or the static create, and kept in final fields.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.CancelAccountContract.CancelAccountModel;
import com.dortanor.study.module.contract.CancelAccountContract.CancelAccountView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every call of get returns a new presenter, since newInstance always uses new; the factory keeps
 * no instance between calls.
 */
public final class CancelAccountPresenter_Factory implements Factory<CancelAccountPresenter> {
  private final Provider<CancelAccountModel> model;

  private final Provider<CancelAccountView> view;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public CancelAccountPresenter_Factory(
      Provider<CancelAccountModel> model,
      Provider<CancelAccountView> view,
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
  public CancelAccountPresenter get() {
    // The model and view are fetched before any field is set, so while the presenter's constructor
    // runs, the four later values have not yet been supplied by this factory.
    CancelAccountPresenter instance = newInstance(model.get(), view.get());
    CancelAccountPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    CancelAccountPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    CancelAccountPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    CancelAccountPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static CancelAccountPresenter_Factory create(
      Provider<CancelAccountModel> model,
      Provider<CancelAccountView> view,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CancelAccountPresenter_Factory(model, view, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Takes only the constructor arguments, so a presenter built here has none of the four later
   * values; a caller using it alone must supply them itself.
   */
  public static CancelAccountPresenter newInstance(CancelAccountModel model,
      CancelAccountView view) {
    return new CancelAccountPresenter(model, view);
  }
}

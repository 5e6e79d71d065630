/*
 * Builds RenewalCafesPresenter objects. get first pulls the model and view and passes them to the
 * constructor via newInstance. It then pulls the error handler, Application, image loader and app
 * manager and hands each to a static setter on RenewalCafesPresenterMembersInjector. The six
 * providers are fixed when the factory is made, by the constructor or create.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.RenewalCafesContract.RenewalCafesModel;
import com.dortanor.study.module.contract.RenewalCafesContract.RenewalCafesView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The factory caches nothing: each get call returns a newly constructed presenter and queries
 * every provider again.
 */
public final class RenewalCafesPresenter_Factory implements Factory<RenewalCafesPresenter> {
  private final Provider<RenewalCafesModel> model;

  private final Provider<RenewalCafesView> view;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public RenewalCafesPresenter_Factory(
      Provider<RenewalCafesModel> model,
      Provider<RenewalCafesView> view,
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
  public RenewalCafesPresenter get() {
    // Construction comes before the setters, so the four values are not available to the
    // presenter's constructor through this factory. If any provider throws, the exception leaves
    // get and the half-built presenter is never returned.
    RenewalCafesPresenter instance = newInstance(model.get(), view.get());
    RenewalCafesPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    RenewalCafesPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    RenewalCafesPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    RenewalCafesPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Passes the providers through unchanged, with no null checks.
   */
  public static RenewalCafesPresenter_Factory create(
      Provider<RenewalCafesModel> model,
      Provider<RenewalCafesView> view,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new RenewalCafesPresenter_Factory(model, view, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds from ready values only, leaving the four extra fields for the caller.
   */
  public static RenewalCafesPresenter newInstance(RenewalCafesModel model, RenewalCafesView view) {
    return new RenewalCafesPresenter(model, view);
  }
}

/*
 * Produces a ready DynamicPresenter. get() calls newInstance with a model and view from two
 * providers, then hands the same object to the four static inject methods of
 * DynamicPresenterMembersInjector for the error handler, Application, image loader and app
 * manager. Providers are captured in the constructor and read only inside get(), with one get()
 * call each per presenter.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.DynamicContract.DynamicModel;
import com.dortanor.study.module.contract.DynamicContract.DynamicView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get() returns a new presenter, and no earlier result is cached.
 */
public final class DynamicPresenterFactory implements dagger.internal.Factory<DynamicPresenter> {
  private final Provider<DynamicModel> modelProvider;

  private final Provider<DynamicView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public DynamicPresenterFactory(
      Provider<DynamicModel> modelProvider,
      Provider<DynamicView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public DynamicPresenter get() {
    // Model is fetched before view, then the constructor runs. Field injection has to follow
    // because it writes into this instance.
    DynamicPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // Calls the injector's static methods rather than an injector object, so no MembersInjector is
    // built per call.
    DynamicPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    DynamicPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    DynamicPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    DynamicPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Only wraps the constructor and checks nothing, so a null provider surfaces as a
   * NullPointerException on the first get().
   */
  public static DynamicPresenterFactory create(
      Provider<DynamicModel> modelProvider,
      Provider<DynamicView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DynamicPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Bare construction; this method sets none of the four framework fields.
   */
  public static DynamicPresenter newInstance(DynamicModel model, DynamicView rootView) {
    return new DynamicPresenter(model, rootView);
  }
}

/*
 * Builds a fresh FansPresenter on each get() call. The FansModel and FansView providers feed the
 * constructor. After that, the error handler, Application, image loader and app manager providers
 * are read, and their values are written into the new presenter through the static setters of
 * FansPresenterMembersInjector. create is a static alias for the constructor and only stores the
 * six providers.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.FansContract.FansModel;
import com.dortanor.study.module.contract.FansContract.FansView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FansPresenterFactory implements Factory<FansPresenter> {
  /**
   * Read on every get() call, so the model's lifetime depends on the provider; this class keeps no
   * model of its own.
   */
  private final Provider<FansModel> modelProvider;

  private final Provider<FansView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public FansPresenterFactory(
      Provider<FansModel> modelProvider,
      Provider<FansView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public FansPresenter get() {
    // The model is fetched before the view, and both before any field provider, so a failing
    // constructor skips all four field lookups.
    FansPresenter fansPresenter =
        newFansPresenter(modelProvider.get(), repositoryProvider.get());
    FansPresenterMembersInjector.setErrorHandler(fansPresenter, errorHandlerProvider.get());
    FansPresenterMembersInjector.setApplication(fansPresenter, applicationProvider.get());
    FansPresenterMembersInjector.setImageLoader(fansPresenter, imageLoaderProvider.get());
    FansPresenterMembersInjector.setAppManager(fansPresenter, appManagerProvider.get());
    return fansPresenter;
  }

  public static FansPresenterFactory create(
      Provider<FansModel> modelProvider,
      Provider<FansView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new FansPresenterFactory(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Builds the presenter from given values with none of the four fields set; callers using it must
   * fill them afterwards, as get() does.
   */
  public static FansPresenter newFansPresenter(FansModel model, FansView repository) {
    return new FansPresenter(model, repository);
  }
}

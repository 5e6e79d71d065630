/*
 * Supplies StreetListPresenter objects from six providers. The model and view providers feed the
 * constructor through newStreetListPresenter. The error handler, Application, image loader and app
 * manager providers feed four fields, which get() sets by calling the static setters of
 * StreetListPresenterMembersInjector. Every provider is read once per get(), model first and app
 * manager last.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.StreetListContract.StreetListModel;
import com.dortanor.study.module.contract.StreetListContract.StreetListView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new StreetListPresenter on every get(). Its model type is StreetListModel, which becomes
 * the first constructor argument.
 */
public final class StreetListPresenterFactory implements Factory<StreetListPresenter> {
  private final Provider<StreetListModel> modelProvider;

  /**
   * Gives the StreetListView that the constructor takes as its second argument, named repository
   * there.
   */
  private final Provider<StreetListView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public StreetListPresenterFactory(
      Provider<StreetListModel> modelProvider,
      Provider<StreetListView> repositoryProvider,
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
  public StreetListPresenter get() {
    // The constructor runs before any field is set, so StreetListPresenter's constructor cannot
    // depend on the error handler, application, image loader or app manager.
    StreetListPresenter streetListPresenter =
        newStreetListPresenter(modelProvider.get(), repositoryProvider.get());
    // If any get() from here on throws, the partly filled presenter is dropped and never returned.
    StreetListPresenterMembersInjector.setErrorHandler(
        streetListPresenter, errorHandlerProvider.get());
    StreetListPresenterMembersInjector.setApplication(
        streetListPresenter, applicationProvider.get());
    StreetListPresenterMembersInjector.setImageLoader(
        streetListPresenter, imageLoaderProvider.get());
    StreetListPresenterMembersInjector.setAppManager(
        streetListPresenter, appManagerProvider.get());
    return streetListPresenter;
  }

  /**
   * Only stores the providers; no provider is read until get() is called.
   */
  public static StreetListPresenterFactory create(
      Provider<StreetListModel> modelProvider,
      Provider<StreetListView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new StreetListPresenterFactory(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Builds the presenter from ready values; callers get it without the four injected fields.
   */
  public static StreetListPresenter newStreetListPresenter(
      StreetListModel model, StreetListView repository) {
    return new StreetListPresenter(model, repository);
  }
}

/*
 * Makes a new PlusImagePresenter each time get() is called. A PlusImageModel and a PlusImageView
 * come from the first two providers and go into the constructor. Values from the remaining four
 * providers are then stored in the presenter by the static setters of
 * PlusImagePresenterMembersInjector. The factory keeps no presenter between calls, so it never
 * hands out the same presenter twice.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.PlusImageContract.PlusImageModel;
import com.dortanor.study.module.contract.PlusImageContract.PlusImageView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PlusImagePresenterFactory implements Factory<PlusImagePresenter> {
  private final Provider<PlusImageModel> modelProvider;

  /**
   * Holds the view provider; its value becomes the second argument of newPlusImagePresenter.
   */
  private final Provider<PlusImageView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PlusImagePresenterFactory(
      Provider<PlusImageModel> modelProvider,
      Provider<PlusImageView> repositoryProvider,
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
  public PlusImagePresenter get() {
    // Model and view are resolved first because the constructor needs them; the four fields can
    // only be set on an object that already exists.
    PlusImagePresenter plusImagePresenter =
        newPlusImagePresenter(modelProvider.get(), repositoryProvider.get());
    // These setters write fields named errorHandler, application, imageLoader and appManager on
    // the presenter, so get() depends on those names.
    PlusImagePresenterMembersInjector.setErrorHandler(
        plusImagePresenter, errorHandlerProvider.get());
    PlusImagePresenterMembersInjector.setApplication(plusImagePresenter, applicationProvider.get());
    PlusImagePresenterMembersInjector.setImageLoader(plusImagePresenter, imageLoaderProvider.get());
    PlusImagePresenterMembersInjector.setAppManager(plusImagePresenter, appManagerProvider.get());
    return plusImagePresenter;
  }

  public static PlusImagePresenterFactory create(
      Provider<PlusImageModel> modelProvider,
      Provider<PlusImageView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PlusImagePresenterFactory(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Performs the constructor call alone; a presenter built here has none of the four injected
   * fields set.
   */
  public static PlusImagePresenter newPlusImagePresenter(
      PlusImageModel model, PlusImageView repository) {
    return new PlusImagePresenter(model, repository);
  }
}

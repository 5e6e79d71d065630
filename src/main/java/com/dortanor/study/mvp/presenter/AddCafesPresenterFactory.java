/*
 * Builds a fully wired AddCafesPresenter in two stages. First newInstance runs the constructor
 * with a model and view, then get() sets the error handler, Application, image loader and app
 * manager through static setters on AddCafesPresenterMembersInjector. The six providers are fixed
 * at construction and read only inside get(), so each call asks every provider once. Whether the
 * objects come back shared or fresh depends on how each provider is bound.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.AddCafesContract.AddCafesModel;
import com.dortanor.study.module.contract.AddCafesContract.AddCafesView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a new AddCafesPresenter on every get(), passing the model and an AddCafesView to
 * the constructor.
 */
public final class AddCafesPresenterFactory implements dagger.internal.Factory<AddCafesPresenter> {
  /**
   * Queried before viewProvider, since Java evaluates the newInstance arguments left to right.
   */
  private final Provider<AddCafesModel> modelProvider;

  private final Provider<AddCafesView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AddCafesPresenterFactory(
      Provider<AddCafesModel> modelProvider,
      Provider<AddCafesView> viewProvider,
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
  public AddCafesPresenter get() {
    // Constructor first, because the field setters below need an existing instance to write into.
    AddCafesPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // If any provider throws from here on, the half-filled presenter is dropped and never
    // returned.
    AddCafesPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    AddCafesPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    AddCafesPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    AddCafesPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static AddCafesPresenterFactory create(
      Provider<AddCafesModel> modelProvider,
      Provider<AddCafesView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddCafesPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Static so callers holding a model and view can build the presenter without a factory. No
   * fields are injected here.
   */
  public static AddCafesPresenter newInstance(AddCafesModel model, AddCafesView rootView) {
    return new AddCafesPresenter(model, rootView);
  }
}

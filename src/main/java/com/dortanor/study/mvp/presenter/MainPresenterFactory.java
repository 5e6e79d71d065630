/*
 * Creates MainPresenter instances for injection. Six providers are kept: a MainModel and a
 * MainView, which are passed into the constructor, and four more whose values get() writes into
 * fields through the static setters of MainPresenterMembersInjector. Each get() builds a new
 * presenter and queries every provider once, model first and app manager last.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.MainContract.MainModel;
import com.dortanor.study.module.contract.MainContract.MainView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final Provider<MainModel> modelProvider;

  /**
   * Supplies the MainView, which newMainPresenter takes under the parameter name repository.
   */
  private final Provider<MainView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MainPresenterFactory(
      Provider<MainModel> modelProvider,
      Provider<MainView> repositoryProvider,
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
  public MainPresenter get() {
    // The presenter is complete only after the four setter calls below; until then its injected
    // fields still hold whatever construction left in them.
    MainPresenter mainPresenter = newMainPresenter(modelProvider.get(), repositoryProvider.get());
    MainPresenterMembersInjector.setErrorHandler(mainPresenter, errorHandlerProvider.get());
    MainPresenterMembersInjector.setApplication(mainPresenter, applicationProvider.get());
    MainPresenterMembersInjector.setImageLoader(mainPresenter, imageLoaderProvider.get());
    MainPresenterMembersInjector.setAppManager(mainPresenter, appManagerProvider.get());
    // Returned only after all six provider calls succeed; an exception from any get() propagates
    // and no presenter is returned.
    return mainPresenter;
  }

  public static MainPresenterFactory create(
      Provider<MainModel> modelProvider,
      Provider<MainView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MainPresenterFactory(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * A static entry point that does only the constructor call, leaving the error handler,
   * application, image loader and app manager unset.
   */
  public static MainPresenter newMainPresenter(MainModel model, MainView repository) {
    return new MainPresenter(model, repository);
  }
}

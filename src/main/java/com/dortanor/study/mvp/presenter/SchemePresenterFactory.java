/*
 * Produces SchemePresenter objects for the dependency graph. get() constructs a presenter from a
 * SchemeModel and a SchemeView pulled from providers. It then hands that presenter to four static
 * methods of SchemePresenterMembersInjector along with an error handler, the Application, an image
 * loader and the app manager. The six providers are stored once and queried again on each get(),
 * so each call yields a separate presenter.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.SchemeContract.SchemeModel;
import com.dortanor.study.module.contract.SchemeContract.SchemeView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SchemePresenterFactory implements dagger.internal.Factory<SchemePresenter> {
  private final Provider<SchemeModel> modelProvider;

  /**
   * Supplies the SchemeView given to the constructor as its second argument.
   */
  private final Provider<SchemeView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SchemePresenterFactory(
      Provider<SchemeModel> modelProvider,
      Provider<SchemeView> repositoryProvider,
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
  public SchemePresenter get() {
    // The presenter has to exist before the four injector calls can receive it. Its constructor
    // therefore runs before any of those four values are handed over.
    SchemePresenter presenter = newInstance(modelProvider.get(), repositoryProvider.get());
    // Each provider is queried exactly once per get(), in this fixed order.
    SchemePresenterMembersInjector.injectMErrorHandler(presenter, errorHandlerProvider.get());
    SchemePresenterMembersInjector.injectMApplication(presenter, applicationProvider.get());
    SchemePresenterMembersInjector.injectMImageLoader(presenter, imageLoaderProvider.get());
    SchemePresenterMembersInjector.injectMAppManager(presenter, appManagerProvider.get());
    return presenter;
  }

  public static SchemePresenterFactory create(
      Provider<SchemeModel> modelProvider,
      Provider<SchemeView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SchemePresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Runs only the constructor; none of the four injector calls are made for a presenter created
   * this way.
   */
  public static SchemePresenter newInstance(
      SchemeModel model, SchemeView repository) {
    return new SchemePresenter(model, repository);
  }
}

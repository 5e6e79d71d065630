/*
 * Creates ConcentrationPresenter instances for the dependency graph. get() builds each one through
 * its two-argument constructor, using a model and a view pulled from providers. It then assigns
 * four further dependencies through the static setters of ConcentrationPresenterMembersInjector.
 * The six providers are fixed at construction and queried again on every get(), so each call
 * returns a new presenter.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.ConcentrationContract.ConcentrationModel;
import com.dortanor.study.module.contract.ConcentrationContract.ConcentrationView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConcentrationPresenterFactory implements dagger.internal.Factory<ConcentrationPresenter> {
  private final Provider<ConcentrationModel> modelProvider;

  /**
   * Supplies the ConcentrationView passed as the presenter's second constructor argument.
   */
  private final Provider<ConcentrationView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ConcentrationPresenterFactory(
      Provider<ConcentrationModel> modelProvider,
      Provider<ConcentrationView> repositoryProvider,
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
  public ConcentrationPresenter get() {
    // Construction has to come first because the setters below need an instance. It also means the
    // presenter's constructor runs before errorHandler, application, imageLoader and appManager
    // are assigned, so it cannot use them.
    ConcentrationPresenter presenter = newInstance(modelProvider.get(), repositoryProvider.get());
    // Each of the four providers is queried once per get(), in this fixed order from error handler
    // to app manager.
    ConcentrationPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    ConcentrationPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    ConcentrationPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    ConcentrationPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
    return presenter;
  }

  public static ConcentrationPresenterFactory create(
      Provider<ConcentrationModel> modelProvider,
      Provider<ConcentrationView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ConcentrationPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * A presenter built here has only its model and view; the four injected fields stay unassigned
   * unless the caller also runs the MembersInjector setters.
   */
  public static ConcentrationPresenter newInstance(
      ConcentrationModel model, ConcentrationView repository) {
    return new ConcentrationPresenter(model, repository);
  }
}

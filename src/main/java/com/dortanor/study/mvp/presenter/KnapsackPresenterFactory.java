/*
 * Produces KnapsackPresenter objects for the dependency graph. get() first constructs the
 * presenter from a KnapsackModel and a KnapsackView obtained from providers. It then passes the
 * new object to the four static setters of KnapsackPresenterMembersInjector. The providers are
 * stored once and consulted again on each get(), so every call yields a distinct presenter.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.KnapsackContract.KnapsackModel;
import com.dortanor.study.module.contract.KnapsackContract.KnapsackView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class KnapsackPresenterFactory implements dagger.internal.Factory<KnapsackPresenter> {
  private final Provider<KnapsackModel> modelProvider;

  /**
   * Supplies the KnapsackView handed to the constructor as its second argument.
   */
  private final Provider<KnapsackView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public KnapsackPresenterFactory(
      Provider<KnapsackModel> modelProvider,
      Provider<KnapsackView> repositoryProvider,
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
  public KnapsackPresenter get() {
    // The constructor runs before the four setters below, so code inside it sees errorHandler,
    // application, imageLoader and appManager still unassigned.
    KnapsackPresenter presenter = newInstance(modelProvider.get(), repositoryProvider.get());
    // The order is fixed: error handler, application, image loader, then app manager, each
    // provider queried exactly once per get().
    KnapsackPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    KnapsackPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    KnapsackPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    KnapsackPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
    return presenter;
  }

  /**
   * This is a static entry point equivalent to the public constructor, taking the same six
   * providers in the same order.
   */
  public static KnapsackPresenterFactory create(
      Provider<KnapsackModel> modelProvider,
      Provider<KnapsackView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new KnapsackPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * This builds only the constructor part; the four framework fields are left for the
   * MembersInjector setters.
   */
  public static KnapsackPresenter newInstance(
      KnapsackModel model, KnapsackView repository) {
    return new KnapsackPresenter(model, repository);
  }
}

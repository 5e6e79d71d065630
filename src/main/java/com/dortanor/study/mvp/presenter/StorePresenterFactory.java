/*
 * Assembles a StorePresenter in two steps. The constructor gets a model and view through
 * newInstance, then StorePresenterMembersInjector's static methods set the error handler,
 * Application, image loader and app manager. Providers are stored at construction and read only in
 * get(), with one call each per presenter.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.StoreContract.StoreModel;
import com.dortanor.study.module.contract.StoreContract.StoreView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Produces a new StorePresenter per get(). Unlike the other factories here, the model argument is
 * a StoreModel.
 */
public final class StorePresenterFactory implements dagger.internal.Factory<StorePresenter> {
  /**
   * Asked first in get(), before viewProvider, because Java evaluates arguments left to right.
   */
  private final Provider<StoreModel> modelProvider;

  private final Provider<StoreView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public StorePresenterFactory(
      Provider<StoreModel> modelProvider,
      Provider<StoreView> viewProvider,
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

  /**
   * Never caches, so two calls give two distinct presenters. They may still share dependencies if
   * the providers return shared objects.
   */
  @Override
  public StorePresenter get() {
    StorePresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // Field injection must come after construction, since it writes into the new instance. A
    // provider failure here drops the presenter without returning it.
    StorePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    StorePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    StorePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    StorePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Passes the providers through unchecked, so a null provider fails only on get().
   */
  public static StorePresenterFactory create(
      Provider<StoreModel> modelProvider,
      Provider<StoreView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new StorePresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Constructor only; none of the four framework fields are set here.
   */
  public static StorePresenter newInstance(StoreModel model, StoreView rootView) {
    return new StorePresenter(model, rootView);
  }
}

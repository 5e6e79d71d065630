/*
 * Creates a NewestDynamicPresenter on each get call and fills it in two stages. The model and view
 * Providers feed the presenter constructor through newInstance. The other four Providers are read
 * next, and their values go through the static methods of NewestDynamicPresenterMembersInjector,
 * which store them in the presenter's errorHandler, application, imageLoader and appManager
 * fields. All six providers are kept from construction and asked for a value once per get.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.NewestDynamicContract.NewestDynamicModel;
import com.dortanor.study.module.contract.NewestDynamicContract.NewestDynamicView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewestDynamicPresenterFactory implements Factory<NewestDynamicPresenter> {
  /**
   * Stored only; the first get call is the first time any of these providers is read.
   */
  private final Provider<NewestDynamicModel> modelProvider;

  private final Provider<NewestDynamicView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public NewestDynamicPresenterFactory(
      Provider<NewestDynamicModel> modelProvider,
      Provider<NewestDynamicView> viewProvider,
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

  public static NewestDynamicPresenterFactory create(
      Provider<NewestDynamicModel> modelProvider,
      Provider<NewestDynamicView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new NewestDynamicPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Constructor stage only; the four fields that get fills afterwards keep whatever the presenter
   * constructor leaves in them.
   */
  public static NewestDynamicPresenter newInstance(NewestDynamicModel model, NewestDynamicView view) {
    return new NewestDynamicPresenter(model, view);
  }

  @Override
  public NewestDynamicPresenter get() {
    NewestDynamicPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // These static helpers are plain assignments, so the values land in the fields in this order
    // with no checks.
    NewestDynamicPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    NewestDynamicPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    NewestDynamicPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    NewestDynamicPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // Returns the instance after all four assignments; nothing is kept for the next get.
    return instance;
  }
}

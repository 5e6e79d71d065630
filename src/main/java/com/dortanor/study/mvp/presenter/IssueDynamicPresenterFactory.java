/*
 * Produces IssueDynamicPresenter objects for Dagger. get() builds one from the model and view
 * providers, then sets four further fields via static methods of
 * IssueDynamicPresenterMembersInjector. All six providers are held for the factory's lifetime and
 * asked for values again on each get() call, and each call constructs a new presenter.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.IssueDynamicContract.IssueDynamicModel;
import com.dortanor.study.module.contract.IssueDynamicContract.IssueDynamicView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IssueDynamicPresenterFactory implements dagger.internal.Factory<IssueDynamicPresenter> {
  private final Provider<IssueDynamicModel> modelProvider;

  private final Provider<IssueDynamicView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public IssueDynamicPresenterFactory(
      Provider<IssueDynamicModel> modelProvider,
      Provider<IssueDynamicView> viewProvider,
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
  public IssueDynamicPresenter get() {
    // The model provider is queried before the view provider because arguments are evaluated left
    // to right. A failure in either means no presenter is built and no field is injected.
    IssueDynamicPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // The four fields are written only after the constructor returns, so code inside the
    // IssueDynamicPresenter constructor sees none of them set by this factory.
    IssueDynamicPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    IssueDynamicPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    IssueDynamicPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    IssueDynamicPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Convenience wrapper around the constructor that keeps no state of its own.
   */
  public static IssueDynamicPresenterFactory create(
      Provider<IssueDynamicModel> modelProvider,
      Provider<IssueDynamicView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new IssueDynamicPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Skips field injection entirely; get() adds it afterwards.
   */
  public static IssueDynamicPresenter newInstance(IssueDynamicModel model,
      IssueDynamicView rootView) {
    return new IssueDynamicPresenter(model, rootView);
  }
}

/*
 * Builds a WithdrawPresenter in two stages for Dagger. get() constructs it from the model and view
 * providers, then assigns four more fields using the static methods of
 * WithdrawPresenterMembersInjector. No presenter is cached, so every get() call constructs a new
 * one and asks all six providers again.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.WithdrawContract.WithdrawModel;
import com.dortanor.study.module.contract.WithdrawContract.WithdrawView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WithdrawPresenterFactory implements dagger.internal.Factory<WithdrawPresenter> {
  private final Provider<WithdrawModel> modelProvider;

  private final Provider<WithdrawView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WithdrawPresenterFactory(
      Provider<WithdrawModel> modelProvider,
      Provider<WithdrawView> viewProvider,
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
  public WithdrawPresenter get() {
    // The model provider is asked before the view provider, matching Java's left-to-right argument
    // evaluation. Both values go to the constructor, and nothing else in get() uses them again.
    WithdrawPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Injection runs after construction in the order error handler, application, image loader, app
    // manager, so the constructor cannot rely on this factory having set these fields.
    WithdrawPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    WithdrawPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    WithdrawPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    WithdrawPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Wraps the constructor and holds no state beyond the providers passed in.
   */
  public static WithdrawPresenterFactory create(
      Provider<WithdrawModel> modelProvider,
      Provider<WithdrawView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new WithdrawPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Constructor-only path with no field injection.
   */
  public static WithdrawPresenter newInstance(WithdrawModel model,
      WithdrawView rootView) {
    return new WithdrawPresenter(model, rootView);
  }
}

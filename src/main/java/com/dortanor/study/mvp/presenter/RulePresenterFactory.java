/*
 * Supplies RulePresenter instances. get() calls newInstance with a model and view from their
 * providers, then sets the error handler, application, image loader and app manager through
 * RulePresenterMembersInjector's static methods. Each get() builds a new presenter and queries all
 * six providers again.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.RuleContract.RuleModel;
import com.dortanor.study.module.contract.RuleContract.RuleView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RulePresenterFactory implements dagger.internal.Factory<RulePresenter> {
  private final Provider<RuleModel> modelProvider;

  private final Provider<RuleView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public RulePresenterFactory(
      Provider<RuleModel> modelProvider,
      Provider<RuleView> viewProvider,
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
  public RulePresenter get() {
    // Only the model and view reach the constructor, and the model provider is queried first
    // because arguments are evaluated left to right.
    RulePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // The remaining fields are assigned after the constructor returns, so the RulePresenter
    // constructor must not depend on them. A throwing provider here leaves behind a partly
    // injected presenter that get() never returns.
    RulePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    RulePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    RulePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    RulePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the constructor with the same six providers.
   */
  public static RulePresenterFactory create(
      Provider<RuleModel> modelProvider,
      Provider<RuleView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new RulePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Bypasses field injection, leaving the four injected fields of the returned presenter as the
   * constructor left them.
   */
  public static RulePresenter newInstance(RuleModel model, RuleView rootView) {
    return new RulePresenter(model, rootView);
  }
}

/*
 * Creates an InformPresenter whenever get() is called. It passes an InformModel and an InformView
 * from their providers into the constructor, then writes four framework fields through
 * InformPresenterMembersInjector's static setters. Because construction has to finish before any
 * field can be written, those four fields are still empty while the constructor body runs. All
 * providers are captured once and queried on every get(), and each call returns a new presenter
 * instance.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.InformContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InformPresenterFactory implements Factory<InformPresenter> {
  /**
   * Supplies the model that becomes the constructor's first argument.
   */
  private final Provider<InformContract.InformModel> modelProvider;

  /**
   * Provides the InformContract.InformView that is handed to the constructor as rootView.
   */
  private final Provider<InformContract.InformView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public InformPresenterFactory(Provider<InformContract.InformModel> modelProvider, Provider<InformContract.InformView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public InformPresenter get() {  
    // Builds the presenter from its two constructor dependencies before any field injection
    // happens.
    InformPresenter result = newInformPresenter(modelProvider.get(), repositoryProvider.get());
    // Field injection follows, in the order error handler, application, image loader, app manager.
    // If a provider throws, the partly built presenter is not returned.
    InformPresenterMembersInjector.injectErrorHandler(result, errorHandlerProvider.get());
    InformPresenterMembersInjector.injectApplication(result, applicationProvider.get());
    InformPresenterMembersInjector.injectImageLoader(result, imageLoaderProvider.get());
    InformPresenterMembersInjector.injectAppManager(result, appManagerProvider.get());
    return result;
  }

  /**
   * Static entry point equivalent to the constructor; it stores the six providers as given.
   */
  public static InformPresenterFactory create(Provider<InformContract.InformModel> modelProvider, Provider<InformContract.InformView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
      return new InformPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Runs only the constructor, so the caller receives a presenter whose four injected fields have
   * not been set.
   */
  public static InformPresenter newInformPresenter(InformContract.InformModel model, InformContract.InformView rootView) {  
    return new InformPresenter(model, rootView);
  }
}

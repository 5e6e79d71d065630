/*
 * Builds a WhiteNoisePresenter on each call to get(). It first invokes the constructor with a
 * WhiteNoiseModel and a WhiteNoiseView drawn from providers, then assigns four framework fields
 * through WhiteNoisePresenterMembersInjector's static setters. The six providers are captured once
 * at construction and read again on every get(), so each call yields a new presenter instance.
 * Because field writes come after construction, the constructor body cannot use the error handler,
 * application, image loader or app manager fields.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.WhiteNoiseContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WhiteNoisePresenterFactory implements Factory<WhiteNoisePresenter> {
  /**
   * Supplies the WhiteNoiseModel given to the constructor as its model argument.
   */
  private final Provider<WhiteNoiseContract.WhiteNoiseModel> modelProvider;

  /**
   * Provides the WhiteNoiseContract.WhiteNoiseView used as rootView.
   */
  private final Provider<WhiteNoiseContract.WhiteNoiseView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WhiteNoisePresenterFactory(Provider<WhiteNoiseContract.WhiteNoiseModel> modelProvider, Provider<WhiteNoiseContract.WhiteNoiseView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public WhiteNoisePresenter get() {  
    // Constructor injection happens first; the setters below need the finished instance.
    WhiteNoisePresenter result = newWhiteNoisePresenter(modelProvider.get(), repositoryProvider.get());
    // The four fields are set in the order error handler, application, image loader, app manager.
    // If any provider throws, get() ends without returning the presenter.
    WhiteNoisePresenterMembersInjector.injectErrorHandler(result, errorHandlerProvider.get());
    WhiteNoisePresenterMembersInjector.injectApplication(result, applicationProvider.get());
    WhiteNoisePresenterMembersInjector.injectImageLoader(result, imageLoaderProvider.get());
    WhiteNoisePresenterMembersInjector.injectAppManager(result, appManagerProvider.get());
    return result;
  }

  /**
   * Static counterpart of the constructor; the providers are stored exactly as passed.
   */
  public static WhiteNoisePresenterFactory create(Provider<WhiteNoiseContract.WhiteNoiseModel> modelProvider, Provider<WhiteNoiseContract.WhiteNoiseView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
      return new WhiteNoisePresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Performs construction only, so the returned presenter's four injected fields are not yet set.
   */
  public static WhiteNoisePresenter newWhiteNoisePresenter(WhiteNoiseContract.WhiteNoiseModel model, WhiteNoiseContract.WhiteNoiseView rootView) {  
    return new WhiteNoisePresenter(model, rootView);
  }
}

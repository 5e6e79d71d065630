/*
 * Produces PayPresenter instances on demand. The get() method constructs one from a PayModel and a
 * PayView taken from providers, then assigns four framework fields through
 * PayPresenterMembersInjector's static setters. The providers are stored at construction time and
 * queried again on every get(), so each call constructs a new presenter with freshly obtained
 * arguments. The static methods let callers create the factory, or the bare presenter, without
 * extra setup.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.PayContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayPresenterFactory implements Factory<PayPresenter> {
  /**
   * Supplies the PayModel passed as the constructor's model argument.
   */
  private final Provider<PayContract.PayModel> modelProvider;

  /**
   * Holds the PayContract.PayView that becomes the presenter's rootView.
   */
  private final Provider<PayContract.PayView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PayPresenterFactory(Provider<PayContract.PayModel> modelProvider, Provider<PayContract.PayView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public PayPresenter get() {  
    // The constructor runs before any setter, so the injected fields cannot be used inside the
    // PayPresenter constructor.
    PayPresenter result = newPayPresenter(modelProvider.get(), repositoryProvider.get());
    // Fields are set in the order error handler, application, image loader, app manager. An
    // exception from any provider aborts get() without returning the presenter.
    PayPresenterMembersInjector.injectErrorHandler(result, errorHandlerProvider.get());
    PayPresenterMembersInjector.injectApplication(result, applicationProvider.get());
    PayPresenterMembersInjector.injectImageLoader(result, imageLoaderProvider.get());
    PayPresenterMembersInjector.injectAppManager(result, appManagerProvider.get());
    return result;
  }

  /**
   * Equivalent to calling the constructor; each call yields a separate factory.
   */
  public static PayPresenterFactory create(Provider<PayContract.PayModel> modelProvider, Provider<PayContract.PayView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
      return new PayPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Only constructs the presenter; its four injected fields remain unset.
   */
  public static PayPresenter newPayPresenter(PayContract.PayModel model, PayContract.PayView rootView) {  
    return new PayPresenter(model, rootView);
  }
}

package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.core.contract.WithdrawContract.WithdrawContractModel;
import com.dortanor.study.core.contract.WithdrawContract.WithdrawContractView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new WithdrawPresenter per get() call from six providers. Two go to the constructor and
 * four are set as fields afterwards.
 */
public final class WithdrawPresenterFactory implements dagger.internal.Factory<WithdrawPresenter> {
  private final Provider<WithdrawContractModel> modelProvider;

  private final Provider<WithdrawContractView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WithdrawPresenterFactory(
      Provider<WithdrawContractModel> modelProvider,
      Provider<WithdrawContractView> viewProvider,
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
    // The order matters. Construction comes first, then the four setters, so the constructor must
    // not use those values. A throwing provider aborts get() and returns nothing.
    WithdrawPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    WithdrawPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    WithdrawPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    WithdrawPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    WithdrawPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static WithdrawPresenterFactory create(
      Provider<WithdrawContractModel> modelProvider,
      Provider<WithdrawContractView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new WithdrawPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Leaves the four injected fields unset. Only get() fills them.
   */
  public static WithdrawPresenter newInstance(WithdrawContractModel model,
      WithdrawContractView rootView) {
    return new WithdrawPresenter(model, rootView);
  }
}

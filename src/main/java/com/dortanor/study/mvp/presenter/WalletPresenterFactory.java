/*
 * Builds WalletPresenter objects. newInstance calls the constructor with a wallet model and view.
 * get() then passes the error handler, application, image loader and app manager to the static
 * setters of WalletPresenterMembersInjector, which assign the presenter's fields directly. The six
 * providers are stored once and each is read once per get(). Because the setters run after
 * construction, the presenter's constructor cannot use those four fields.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.WalletContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WalletPresenterFactory implements Factory<WalletPresenter> {
  /**
   * Only the model and view providers supply constructor arguments.
   */
  private final Provider<WalletContract.WalletModel> walletModelProvider;

  private final Provider<WalletContract.WalletView> walletViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WalletPresenterFactory(Provider<WalletContract.WalletModel> walletModelProvider, Provider<WalletContract.WalletView> walletViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

    this.walletModelProvider = walletModelProvider;
    this.walletViewProvider = walletViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public WalletPresenter get() {
    // Left-to-right evaluation fetches the model before the view.
    WalletPresenter instance = newInstance(walletModelProvider.get(), walletViewProvider.get());
    // If a provider throws partway through, the presenter is left partly filled and is not
    // returned.
    WalletPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    WalletPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    WalletPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    WalletPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    // Each get() returns a distinct presenter, because newInstance always uses new.
    return instance;
  }

  public static WalletPresenterFactory create(Provider<WalletContract.WalletModel> walletModelProvider, Provider<WalletContract.WalletView> walletViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new WalletPresenterFactory(walletModelProvider, walletViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Does not set the four injected fields.
   */
  public static WalletPresenter newInstance(WalletContract.WalletModel walletModel, WalletContract.WalletView walletView) {
    return new WalletPresenter(walletModel, walletView);
  }
}

/*
 * Creates AccountLogoutPresenter objects for a Dagger graph from six providers stored at
 * construction. Each get() asks the model and view providers for the constructor arguments. It
 * then pulls an error handler, application, image loader and app manager and passes each one to a
 * static setter on AccountLogoutPresenterMembersInjector. The static create() builds the factory
 * itself, while newInstance() builds a presenter that has only its model and view.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.AccountLogoutContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountLogoutPresenterFactory implements Factory<AccountLogoutPresenter> {
  /**
   * The providers are read only inside get(), never in the constructor. Every get() asks all six
   * again, so whether two presenters share an object depends on each provider's own scoping.
   */
  private final Provider<AccountLogoutContract.AccountLogoutModel> modelProvider;

  private final Provider<AccountLogoutContract.AccountLogoutView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AccountLogoutPresenterFactory(
      Provider<AccountLogoutContract.AccountLogoutModel> modelProvider,
      Provider<AccountLogoutContract.AccountLogoutView> viewProvider,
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
  public AccountLogoutPresenter get() {
    // The model and view are fetched first, and the constructor runs before any setter. During the
    // AccountLogoutPresenter constructor, none of the four members set below have been assigned by
    // this factory.
    AccountLogoutPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // The setters run in a fixed order: error handler, application, image loader, app manager. If
    // a provider throws partway through, the half-filled instance is never returned.
    AccountLogoutPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    AccountLogoutPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    AccountLogoutPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    AccountLogoutPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * This does the same as the public constructor; it gives callers a static entry point with the
   * same six providers in the same order.
   */
  public static AccountLogoutPresenterFactory create(
      Provider<AccountLogoutContract.AccountLogoutModel> modelProvider,
      Provider<AccountLogoutContract.AccountLogoutView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AccountLogoutPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * This skips the four setters, so a presenter built here has only what its own constructor
   * assigns.
   */
  public static AccountLogoutPresenter newInstance(
      AccountLogoutContract.AccountLogoutModel model, AccountLogoutContract.AccountLogoutView rootView) {
    return new AccountLogoutPresenter(model, rootView);
  }
}

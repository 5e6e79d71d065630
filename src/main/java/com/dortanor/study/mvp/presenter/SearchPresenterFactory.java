/*
 * Creates SearchPresenter objects for a Dagger graph. get() builds the presenter from the model
 * and view providers, then fills four further members using static setters on
 * SearchPresenterMembersInjector. Each call reads every provider anew and returns a new
 * SearchPresenter.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.SearchContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchPresenterFactory implements Factory<SearchPresenter> {
  /**
   * The model and view providers feed the constructor; the other four providers feed the setters
   * after construction.
   */
  private final Provider<SearchContract.SearchModel> modelProvider;

  private final Provider<SearchContract.SearchView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SearchPresenterFactory(
      Provider<SearchContract.SearchModel> modelProvider,
      Provider<SearchContract.SearchView> viewProvider,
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
  public SearchPresenter get() {
    // Construction comes first, so SearchPresenter's constructor runs before any of the four
    // setter calls.
    SearchPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // The setter order is fixed at error handler, application, image loader, app manager. A
    // provider failure leaves the instance unreturned.
    SearchPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    SearchPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    SearchPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    SearchPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * This forwards its arguments to the constructor unchanged.
   */
  public static SearchPresenterFactory create(
      Provider<SearchContract.SearchModel> modelProvider,
      Provider<SearchContract.SearchView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SearchPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * This builds a presenter with only model and view; the four setter-assigned members are left as
   * the constructor leaves them.
   */
  public static SearchPresenter newInstance(
      SearchContract.SearchModel model, SearchContract.SearchView rootView) {
    return new SearchPresenter(model, rootView);
  }
}

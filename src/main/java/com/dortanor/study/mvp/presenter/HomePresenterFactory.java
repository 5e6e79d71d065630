/*
 * Creates HomePresenter objects. newInstance calls the constructor with a model and a view. get()
 * adds the error handler, application, image loader and app manager through
 * HomePresenterMembersInjector's static inject methods. All six providers are stored once and
 * queried on every get(). Since the four fields are set only after the constructor returns, the
 * constructor cannot use them.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.HomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenterFactory implements Factory<HomePresenter> {
  /**
   * Model and view go to the constructor; the four later providers are used only for field
   * injection.
   */
  private final Provider<HomeContract.HomeModel> homeModelProvider;

  private final Provider<HomeContract.HomeView> homeViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public HomePresenterFactory(
      Provider<HomeContract.HomeModel> homeModelProvider,
      Provider<HomeContract.HomeView> homeViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.homeModelProvider = homeModelProvider;
    this.homeViewProvider = homeViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public HomePresenter get() {
    // The model is obtained before the view because of left-to-right argument evaluation.
    HomePresenter instance = newInstance(homeModelProvider.get(), homeViewProvider.get());
    // An exception from any of these providers abandons the partly injected presenter; get() then
    // returns nothing.
    HomePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    HomePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    HomePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    HomePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // A new presenter is returned on every call because newInstance always constructs one.
    return instance;
  }

  public static HomePresenterFactory create(
      Provider<HomeContract.HomeModel> homeModelProvider,
      Provider<HomeContract.HomeView> homeViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new HomePresenterFactory(
        homeModelProvider,
        homeViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Builds the presenter without field injection; callers must set the four injected fields
   * themselves.
   */
  public static HomePresenter newInstance(
      HomeContract.HomeModel homeModel, HomeContract.HomeView homeView) {
    return new HomePresenter(homeModel, homeView);
  }
}

/*
 * Stores six providers, captured by the constructor or by create, and reads each one once per
 * get(). The model and then the view go to the presenter's constructor. The error handler,
 * application, image loader and app manager go, in that order, to the static inject methods of
 * WhiteListPresenterMembersInjector. Because those fields are set only after the constructor
 * returns, the presenter cannot use them during construction. newInstance alone gives a presenter
 * that is constructed but not field-injected.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.WhiteListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Constructs a WhiteListPresenter from a WhiteListModel and its view, then fills its four injected
 * fields. Each get() creates a new presenter.
 */
public final class WhiteListPresenterFactory implements Factory<WhiteListPresenter> {
  /**
   * The model and view providers supply constructor arguments; the last four providers are used
   * only after construction.
   */
  private final Provider<WhiteListContract.WhiteListModel> whiteListModelProvider;

  private final Provider<WhiteListContract.WhiteListView> whiteListViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WhiteListPresenterFactory(
      Provider<WhiteListContract.WhiteListModel> whiteListModelProvider,
      Provider<WhiteListContract.WhiteListView> whiteListViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.whiteListModelProvider = whiteListModelProvider;
    this.whiteListViewProvider = whiteListViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public WhiteListPresenter get() {
    // With Java's left-to-right argument evaluation, the model provider is called before the view
    // provider.
    WhiteListPresenter instance =
        newInstance(whiteListModelProvider.get(), whiteListViewProvider.get());
    // If any of these providers throws, the partly injected presenter is discarded and get()
    // returns nothing.
    WhiteListPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    WhiteListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    WhiteListPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    WhiteListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Gives the same result as calling the constructor with the same six providers.
   */
  public static WhiteListPresenterFactory create(
      Provider<WhiteListContract.WhiteListModel> whiteListModelProvider,
      Provider<WhiteListContract.WhiteListView> whiteListViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new WhiteListPresenterFactory(
        whiteListModelProvider,
        whiteListViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Sets none of the four injected fields; callers who need them must use get() or set the fields
   * themselves.
   */
  public static WhiteListPresenter newInstance(
      WhiteListContract.WhiteListModel whiteListModel,
      WhiteListContract.WhiteListView whiteListView) {
    return new WhiteListPresenter(whiteListModel, whiteListView);
  }
}

/*
 * Supplies NewsDetailPresenter objects, one new object per get call. Of its six stored Providers,
 * the model and view feed the constructor through newInstance. The error handler, Application,
 * ImageLoader and AppManager are read afterwards, and each is passed with the instance to a
 * set-prefixed static method of NewsDetailPresenter_MembersInjector. Building the factory reads no
 * provider.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.NewsDetailContract.NewsDetailModel;
import com.dortanor.study.module.contract.NewsDetailContract.NewsDetailView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewsDetailPresenterFactory implements Factory<NewsDetailPresenter> {
  /**
   * Along with the other five providers, this is read once per get and never outside it.
   */
  private final Provider<NewsDetailModel> modelProvider;

  private final Provider<NewsDetailView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public NewsDetailPresenterFactory(
      Provider<NewsDetailModel> modelProvider,
      Provider<NewsDetailView> viewProvider,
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

  public static NewsDetailPresenterFactory create(
      Provider<NewsDetailModel> modelProvider,
      Provider<NewsDetailView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new NewsDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Constructor step only; none of the four set calls from get is made on the result.
   */
  public static NewsDetailPresenter newInstance(NewsDetailModel model, NewsDetailView view) {
    return new NewsDetailPresenter(model, view);
  }

  @Override
  public NewsDetailPresenter get() {
    NewsDetailPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Runs after the presenter exists, so these four values are not there while its constructor
    // runs.
    NewsDetailPresenter_MembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    NewsDetailPresenter_MembersInjector.setApplication(instance, applicationProvider.get());
    NewsDetailPresenter_MembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    NewsDetailPresenter_MembersInjector.setAppManager(instance, appManagerProvider.get());
    // A failure from any provider or set call ends get without returning a presenter.
    return instance;
  }
}

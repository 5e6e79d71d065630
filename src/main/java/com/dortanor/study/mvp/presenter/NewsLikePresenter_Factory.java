/*
 * Creates NewsLikePresenter objects on demand. get asks the model and view providers first and
 * builds the presenter through newInstance. It then asks the four remaining providers and passes
 * the error handler, Application, image loader and app manager to static setters of
 * NewsLikePresenterMembersInjector. The providers are stored once and never changed.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.NewsLikeContract.NewsLikeModel;
import com.dortanor.study.module.contract.NewsLikeContract.NewsLikeView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get call makes a fresh presenter; holding on to one is up to the caller.
 */
public final class NewsLikePresenter_Factory implements Factory<NewsLikePresenter> {
  private final Provider<NewsLikeModel> model;

  private final Provider<NewsLikeView> view;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public NewsLikePresenter_Factory(
      Provider<NewsLikeModel> model,
      Provider<NewsLikeView> view,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.model = model;
    this.view = view;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public NewsLikePresenter get() {
    // The presenter is constructed before the four setters run, so its constructor cannot use
    // those values from this factory. An exception from any provider propagates, and the partly
    // built presenter is dropped.
    NewsLikePresenter instance = newInstance(model.get(), view.get());
    NewsLikePresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    NewsLikePresenterMembersInjector.setApplication(instance, applicationProvider.get());
    NewsLikePresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    NewsLikePresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static NewsLikePresenter_Factory create(
      Provider<NewsLikeModel> model,
      Provider<NewsLikeView> view,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new NewsLikePresenter_Factory(model, view, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds a presenter from ready values only, without the four extra fields.
   */
  public static NewsLikePresenter newInstance(NewsLikeModel model, NewsLikeView view) {
    return new NewsLikePresenter(model, view);
  }
}

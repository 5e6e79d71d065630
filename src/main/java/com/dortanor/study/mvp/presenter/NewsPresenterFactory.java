/*
 * Produces NewsPresenter objects. newInstance runs the constructor with a news model and a news
 * view. get() then passes the error handler, application, image loader and app manager to
 * NewsPresenterMembersInjector's static inject methods. The six providers are fixed at
 * construction or by create and are each read once per get(). Field injection follows
 * construction, so none of the four fields is available inside the presenter's constructor.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.NewsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewsPresenterFactory implements Factory<NewsPresenter> {
  /**
   * The first two providers supply constructor arguments; the last four supply injected fields.
   */
  private final Provider<NewsContract.NewsModel> newsModelProvider;

  private final Provider<NewsContract.NewsView> newsViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public NewsPresenterFactory(
      Provider<NewsContract.NewsModel> newsModelProvider,
      Provider<NewsContract.NewsView> newsViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.newsModelProvider = newsModelProvider;
    this.newsViewProvider = newsViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public NewsPresenter get() {
    // The model provider runs first, then the view provider, following Java's left-to-right
    // argument order.
    NewsPresenter instance = newInstance(newsModelProvider.get(), newsViewProvider.get());
    // If a provider throws here, the partly injected presenter is dropped and never returned.
    NewsPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    NewsPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    NewsPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    NewsPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // Each get() returns a distinct presenter, because newInstance always calls new.
    return instance;
  }

  public static NewsPresenterFactory create(
      Provider<NewsContract.NewsModel> newsModelProvider,
      Provider<NewsContract.NewsView> newsViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new NewsPresenterFactory(
        newsModelProvider,
        newsViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Does no field injection; use get() when the four injected fields are needed.
   */
  public static NewsPresenter newInstance(
      NewsContract.NewsModel newsModel, NewsContract.NewsView newsView) {
    return new NewsPresenter(newsModel, newsView);
  }
}

/*
 * Creates a CommentNewsPresenter in two stages. First, get() passes the model and view from their
 * providers to the constructor. Then it fills four more fields through static methods of
 * CommentNewsPresenterMembersInjector. The six providers are stored once and queried again on
 * every get() call. newInstance performs only the constructor stage.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.CommentNewsContract.CommentNewsModel;
import com.dortanor.study.module.contract.CommentNewsContract.CommentNewsView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommentNewsPresenterFactory implements dagger.internal.Factory<CommentNewsPresenter> {
  private final Provider<CommentNewsModel> modelProvider;

  private final Provider<CommentNewsView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public CommentNewsPresenterFactory(
      Provider<CommentNewsModel> modelProvider,
      Provider<CommentNewsView> viewProvider,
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
  public CommentNewsPresenter get() {
    // Java evaluates arguments left to right, so the model provider is asked before the view
    // provider. This factory has not yet set the four injected fields while the presenter
    // constructor runs, so that constructor cannot depend on them.
    CommentNewsPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Fields are set after construction in a fixed order: error handler, application, image
    // loader, app manager. Renaming the injector's static methods would break these calls.
    CommentNewsPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CommentNewsPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CommentNewsPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CommentNewsPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static CommentNewsPresenterFactory create(
      Provider<CommentNewsModel> modelProvider,
      Provider<CommentNewsView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CommentNewsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Runs only the constructor, so a presenter obtained solely here lacks all four injected fields.
   */
  public static CommentNewsPresenter newInstance(CommentNewsModel model,
      CommentNewsView rootView) {
    return new CommentNewsPresenter(model, rootView);
  }
}

/*
 * Produces LikePresenter objects for a Dagger graph. get() builds the presenter from the model and
 * view providers. It then writes four more dependencies into it through
 * LikePresenterMembersInjector's static inject methods. Every get() queries all six providers
 * again and returns a new LikePresenter.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.LikeContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LikePresenterFactory implements Factory<LikePresenter> {
  /**
   * All six provider fields are final and are read only in get().
   */
  private final Provider<LikeContract.LikeModel> modelProvider;

  private final Provider<LikeContract.LikeView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public LikePresenterFactory(
      Provider<LikeContract.LikeModel> modelProvider,
      Provider<LikeContract.LikeView> viewProvider,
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
  public LikePresenter get() {
    // The constructor runs before injection, so the four injected fields are not yet assigned by
    // this factory while LikePresenter's constructor executes.
    LikePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Injection happens in a fixed order: error handler, application, image loader, app manager. A
    // throwing provider prevents the instance from being returned.
    LikePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    LikePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    LikePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LikePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * The static create() forwards the six providers unchanged to the constructor.
   */
  public static LikePresenterFactory create(
      Provider<LikeContract.LikeModel> modelProvider,
      Provider<LikeContract.LikeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new LikePresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * A LikePresenter made here has only model and view. Its four injected fields stay at whatever
   * the constructor leaves them.
   */
  public static LikePresenter newInstance(
      LikeContract.LikeModel model, LikeContract.LikeView rootView) {
    return new LikePresenter(model, rootView);
  }
}

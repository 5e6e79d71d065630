/*
 * Builds ChallengePresenter objects in two phases. First, newInstance runs the constructor with a
 * model and a view. Then get() sets four more fields through the static inject methods of
 * ChallengePresenterMembersInjector. The six providers are captured once, by the constructor or by
 * create, and all are read on every get(). Because field injection happens after construction, the
 * error handler, application, image loader and app manager are not yet set while the presenter's
 * constructor runs.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.ChallengeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChallengePresenterFactory implements Factory<ChallengePresenter> {
  /**
   * Only the model and view providers feed the constructor; the other four feed field injection.
   */
  private final Provider<ChallengeContract.ChallengeModel> challengeModelProvider;

  private final Provider<ChallengeContract.ChallengeView> challengeViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ChallengePresenterFactory(
      Provider<ChallengeContract.ChallengeModel> challengeModelProvider,
      Provider<ChallengeContract.ChallengeView> challengeViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.challengeModelProvider = challengeModelProvider;
    this.challengeViewProvider = challengeViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ChallengePresenter get() {
    // The model provider is called before the view provider, because Java evaluates arguments left
    // to right.
    ChallengePresenter instance =
        newInstance(challengeModelProvider.get(), challengeViewProvider.get());
    // If any provider throws from here on, the presenter is left partly filled and is never
    // returned.
    ChallengePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ChallengePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ChallengePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ChallengePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // Each call yields a new presenter, since newInstance always uses new.
    return instance;
  }

  public static ChallengePresenterFactory create(
      Provider<ChallengeContract.ChallengeModel> challengeModelProvider,
      Provider<ChallengeContract.ChallengeView> challengeViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ChallengePresenterFactory(
        challengeModelProvider,
        challengeViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Performs no field injection, so a caller using this directly gets a presenter whose four
   * injected fields this method has not set.
   */
  public static ChallengePresenter newInstance(
      ChallengeContract.ChallengeModel challengeModel,
      ChallengeContract.ChallengeView challengeView) {
    return new ChallengePresenter(challengeModel, challengeView);
  }
}

/*
 * Produces a fresh FriendConcentrationPresenter on every get call from six Providers held since
 * construction. The model and view values go straight into the presenter constructor by way of
 * newInstance. The remaining four values (error handler, Application, ImageLoader and AppManager)
 * are then passed one by one, with the instance, to the set-prefixed static methods of
 * FriendConcentrationPresenter_MembersInjector. The factory keeps no presenter between calls, so
 * two get calls give two separate objects.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.FriendConcentrationContract.FriendConcentrationModel;
import com.dortanor.study.module.contract.FriendConcentrationContract.FriendConcentrationView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FriendConcentrationPresenterFactory implements Factory<FriendConcentrationPresenter> {
  /**
   * The providers are only stored here; none of them is queried until get runs.
   */
  private final Provider<FriendConcentrationModel> modelProvider;

  private final Provider<FriendConcentrationView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public FriendConcentrationPresenterFactory(
      Provider<FriendConcentrationModel> modelProvider,
      Provider<FriendConcentrationView> viewProvider,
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

  public static FriendConcentrationPresenterFactory create(
      Provider<FriendConcentrationModel> modelProvider,
      Provider<FriendConcentrationView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new FriendConcentrationPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds the presenter without any of the four set calls that get adds afterwards.
   */
  public static FriendConcentrationPresenter newInstance(FriendConcentrationModel model,
      FriendConcentrationView view) {
    return new FriendConcentrationPresenter(model, view);
  }

  @Override
  public FriendConcentrationPresenter get() {
    FriendConcentrationPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Each set call receives the instance after construction, in the same order as the provider
    // fields are declared.
    FriendConcentrationPresenter_MembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    FriendConcentrationPresenter_MembersInjector.setApplication(instance, applicationProvider.get());
    FriendConcentrationPresenter_MembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    FriendConcentrationPresenter_MembersInjector.setAppManager(instance, appManagerProvider.get());
    // If any provider or set call throws, this call returns no presenter.
    return instance;
  }
}

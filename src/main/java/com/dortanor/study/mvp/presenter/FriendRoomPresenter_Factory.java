/*
 * Produces FriendRoomPresenter objects. get fetches the model and view and constructs the
 * presenter with them via newInstance. It then fetches the error handler, Application, image
 * loader and app manager and passes each to a static setter on FriendRoomPresenterMembersInjector.
 * The six providers arrive once, through the constructor or create, and stay fixed.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.FriendRoomContract.FriendRoomModel;
import com.dortanor.study.module.contract.FriendRoomContract.FriendRoomView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * No presenter is cached; two calls of get yield two distinct presenters, each asking all six
 * providers again.
 */
public final class FriendRoomPresenter_Factory implements Factory<FriendRoomPresenter> {
  private final Provider<FriendRoomModel> model;

  private final Provider<FriendRoomView> view;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public FriendRoomPresenter_Factory(
      Provider<FriendRoomModel> model,
      Provider<FriendRoomView> view,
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
  public FriendRoomPresenter get() {
    // Constructor arguments come first, so the four setter values are fetched only after the
    // presenter exists; if the model or view provider throws, no setter provider is asked at all.
    FriendRoomPresenter instance = newInstance(model.get(), view.get());
    FriendRoomPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    FriendRoomPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    FriendRoomPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    FriendRoomPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static FriendRoomPresenter_Factory create(
      Provider<FriendRoomModel> model,
      Provider<FriendRoomView> view,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new FriendRoomPresenter_Factory(model, view, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Static, so a caller with its own model and view can build a presenter without providers; it
   * sets none of the four extra fields.
   */
  public static FriendRoomPresenter newInstance(FriendRoomModel model, FriendRoomView view) {
    return new FriendRoomPresenter(model, view);
  }
}

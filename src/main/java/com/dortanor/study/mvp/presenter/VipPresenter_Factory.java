/*
 * Makes VipPresenter objects. The model and view go to the constructor through newInstance. Then
 * the error handler, Application, image loader and app manager are passed to the static setters of
 * VipPresenter_MembersInjector, which assign the presenter's mErrorHandler, mApplication,
 * mImageLoader and mAppManager fields. The providers are stored once in final fields.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.VipContract.VipModel;
import com.dortanor.study.module.contract.VipContract.VipView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Not a cache: each get builds a distinct presenter and asks all six providers again.
 */
public final class VipPresenter_Factory implements Factory<VipPresenter> {
  private final Provider<VipModel> model;

  private final Provider<VipView> view;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public VipPresenter_Factory(
      Provider<VipModel> model,
      Provider<VipView> view,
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
  public VipPresenter get() {
    // The model and view are fetched first and the four fields are written afterwards, so the
    // VipPresenter constructor runs before they are set here. A throwing provider ends get without
    // returning the presenter.
    VipPresenter instance = newInstance(model.get(), view.get());
    VipPresenter_MembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    VipPresenter_MembersInjector.setApplication(instance, applicationProvider.get());
    VipPresenter_MembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    VipPresenter_MembersInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Does no validation; a null provider throws NullPointerException only when get uses it.
   */
  public static VipPresenter_Factory create(
      Provider<VipModel> model,
      Provider<VipView> view,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new VipPresenter_Factory(model, view, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Returns a presenter with none of the four fields assigned by this method.
   */
  public static VipPresenter newInstance(VipModel model, VipView view) {
    return new VipPresenter(model, view);
  }
}

/*
 * Returns a new VipPowerPresenter on every get call. The constructor or create captures six
 * Providers. get reads the model and view first and passes them to the presenter constructor
 * through newInstance. It then reads the error handler, Application, ImageLoader and AppManager
 * and uses the static methods of VipPowerPresenterMembersInjector to store them in the presenter's
 * mErrorHandler, mApplication, mImageLoader and mAppManager fields.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.VipPowerContract.VipPowerModel;
import com.dortanor.study.module.contract.VipPowerContract.VipPowerView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Works like the other presenter factories; the model provider field keeps the name modelProvider.
 */
public final class VipPowerPresenterFactory implements Factory<VipPowerPresenter> {
  private final Provider<VipPowerModel> modelProvider;

  /**
   * get reads this before any of the four providers below, because the view is a constructor
   * argument.
   */
  private final Provider<VipPowerView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public VipPowerPresenterFactory(
      Provider<VipPowerModel> modelProvider,
      Provider<VipPowerView> viewProvider,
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

  public static VipPowerPresenterFactory create(
      Provider<VipPowerModel> modelProvider,
      Provider<VipPowerView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new VipPowerPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Constructor stage alone; the four m-prefixed fields are not written here.
   */
  public static VipPowerPresenter newInstance(VipPowerModel model, VipPowerView view) {
    return new VipPowerPresenter(model, view);
  }

  @Override
  public VipPowerPresenter get() {
    VipPowerPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // These are the same static helpers that VipPowerPresenterMembersInjector.injectMembers uses,
    // so both paths write the fields in one order.
    VipPowerPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    VipPowerPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    VipPowerPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    VipPowerPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // No reference is kept, so the next get builds and fills a separate presenter.
    return instance;
  }
}

/*
 * Creates ReplacePhonePresenter objects in two steps. newInstance runs the constructor with a
 * ReplacePhoneModel and a ReplacePhoneView. get() then sets the error handler, application, image
 * loader and app manager through ReplacePhonePresenterMembersInjector's static inject methods. All
 * six providers are captured once, by the constructor or by create, and each is queried once per
 * get(). Since those four fields are assigned only after the constructor returns, the presenter's
 * constructor cannot depend on them.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.ReplacePhoneContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReplacePhonePresenterFactory implements Factory<ReplacePhonePresenter> {
  /**
   * The model and view providers feed the constructor; the other four feed field injection only.
   */
  private final Provider<ReplacePhoneContract.ReplacePhoneModel> replacePhoneModelProvider;

  private final Provider<ReplacePhoneContract.ReplacePhoneView> replacePhoneViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ReplacePhonePresenterFactory(
      Provider<ReplacePhoneContract.ReplacePhoneModel> replacePhoneModelProvider,
      Provider<ReplacePhoneContract.ReplacePhoneView> replacePhoneViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.replacePhoneModelProvider = replacePhoneModelProvider;
    this.replacePhoneViewProvider = replacePhoneViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ReplacePhonePresenter get() {
    // Java's left-to-right argument evaluation means the model is fetched before the view.
    ReplacePhonePresenter instance =
        newInstance(replacePhoneModelProvider.get(), replacePhoneViewProvider.get());
    // The four fields are set one after another; an exception from a provider leaves the presenter
    // partly filled, and get() does not return it.
    ReplacePhonePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ReplacePhonePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ReplacePhonePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ReplacePhonePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // Every call returns a new presenter, since newInstance always constructs one.
    return instance;
  }

  public static ReplacePhonePresenterFactory create(
      Provider<ReplacePhoneContract.ReplacePhoneModel> replacePhoneModelProvider,
      Provider<ReplacePhoneContract.ReplacePhoneView> replacePhoneViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ReplacePhonePresenterFactory(
        replacePhoneModelProvider,
        replacePhoneViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Bypasses field injection; a presenter built this way has none of its four injected fields set
   * by this method.
   */
  public static ReplacePhonePresenter newInstance(
      ReplacePhoneContract.ReplacePhoneModel replacePhoneModel,
      ReplacePhoneContract.ReplacePhoneView replacePhoneView) {
    return new ReplacePhonePresenter(replacePhoneModel, replacePhoneView);
  }
}

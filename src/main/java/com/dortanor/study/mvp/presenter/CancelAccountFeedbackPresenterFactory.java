/*
 * Builds a new CancelAccountFeedbackPresenter each time get is called, using six Providers that
 * the constructor or create stores without reading. The model and view are fetched first and
 * passed to the presenter constructor through newInstance. The error handler, Application,
 * ImageLoader and AppManager are fetched next, and each is handed with the new instance to a
 * static method of CancelAccountFeedbackPresenter_MembersInjector. Every provider is asked once
 * per get, in the order the fields are declared.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.CancelAccountFeedbackContract.CancelAccountFeedbackModel;
import com.dortanor.study.module.contract.CancelAccountFeedbackContract.CancelAccountFeedbackView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CancelAccountFeedbackPresenterFactory implements Factory<CancelAccountFeedbackPresenter> {
  /**
   * Like the five fields below it, this is read only inside get and never by the constructor.
   */
  private final Provider<CancelAccountFeedbackModel> modelProvider;

  private final Provider<CancelAccountFeedbackView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public CancelAccountFeedbackPresenterFactory(
      Provider<CancelAccountFeedbackModel> modelProvider,
      Provider<CancelAccountFeedbackView> viewProvider,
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

  public static CancelAccountFeedbackPresenterFactory create(
      Provider<CancelAccountFeedbackModel> modelProvider,
      Provider<CancelAccountFeedbackView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CancelAccountFeedbackPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Runs the constructor step alone; a presenter built here is not passed to any of the four
   * follow-up calls that get makes.
   */
  public static CancelAccountFeedbackPresenter newInstance(CancelAccountFeedbackModel model,
      CancelAccountFeedbackView view) {
    return new CancelAccountFeedbackPresenter(model, view);
  }

  @Override
  public CancelAccountFeedbackPresenter get() {
    CancelAccountFeedbackPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // These four calls come after construction, so none of their values is available while the
    // presenter constructor runs.
    CancelAccountFeedbackPresenter_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    CancelAccountFeedbackPresenter_MembersInjector.injectMApplication(instance, applicationProvider.get());
    CancelAccountFeedbackPresenter_MembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    CancelAccountFeedbackPresenter_MembersInjector.injectMAppManager(instance, appManagerProvider.get());
    // The instance returned is the one that went through all four calls; if any provider or call
    // throws, get returns nothing.
    return instance;
  }
}

/*
 * Builds a new RecordStatisticalPresenter for each get call. The model and view, read from their
 * Providers, go into the constructor through newInstance. Next, the error handler, Application,
 * ImageLoader and AppManager are read and written into the presenter's mErrorHandler,
 * mApplication, mImageLoader and mAppManager fields through the static methods of
 * RecordStatisticalPresenterMembersInjector. The constructor or create supplies the six providers,
 * and none of them is touched until get runs.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.RecordStatisticalContract.RecordStatisticalModel;
import com.dortanor.study.module.contract.RecordStatisticalContract.RecordStatisticalView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RecordStatisticalPresenterFactory implements Factory<RecordStatisticalPresenter> {
  /**
   * Only held here; get asks it for a model each time a presenter is built.
   */
  private final Provider<RecordStatisticalModel> modelProvider;

  private final Provider<RecordStatisticalView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public RecordStatisticalPresenterFactory(
      Provider<RecordStatisticalModel> modelProvider,
      Provider<RecordStatisticalView> viewProvider,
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

  public static RecordStatisticalPresenterFactory create(
      Provider<RecordStatisticalModel> modelProvider,
      Provider<RecordStatisticalView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new RecordStatisticalPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Produces the presenter without the four field writes that get performs after it.
   */
  public static RecordStatisticalPresenter newInstance(RecordStatisticalModel model, RecordStatisticalView view) {
    return new RecordStatisticalPresenter(model, view);
  }

  @Override
  public RecordStatisticalPresenter get() {
    RecordStatisticalPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // These are plain assignments in a fixed order, so a null from a provider is stored without
    // complaint.
    RecordStatisticalPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    RecordStatisticalPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    RecordStatisticalPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    RecordStatisticalPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // Each call returns a separate object, and the factory keeps no reference to it.
    return instance;
  }
}

/*
 * Builds ConsumerListPresenter objects on demand for a Dagger graph. get() constructs the
 * presenter from a model and view, then hands four further dependencies to
 * ConsumerListPresenterMembersInjector's static inject methods. These are the same methods that
 * injector's injectMembers uses, so both paths fill the same fields. The providers are held from
 * construction and queried again on every get().
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.ConsumerListContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConsumerListPresenterFactory implements Factory<ConsumerListPresenter> {
  /**
   * The model and view providers supply the two constructor arguments; the remaining four supply
   * values written into fields after construction.
   */
  private final Provider<ConsumerListContract.ConsumerListModel> modelProvider;

  private final Provider<ConsumerListContract.ConsumerListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ConsumerListPresenterFactory(
      Provider<ConsumerListContract.ConsumerListModel> modelProvider,
      Provider<ConsumerListContract.ConsumerListView> viewProvider,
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
  public ConsumerListPresenter get() {
    // Construction happens before injection, so the presenter's constructor cannot rely on the
    // error handler, application, image loader or app manager fields from this factory.
    ConsumerListPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // The four inject calls run in a fixed order. A provider that throws stops the sequence, and
    // no presenter is returned.
    ConsumerListPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ConsumerListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ConsumerListPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ConsumerListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * The static create() is equivalent to calling the constructor with the same providers in the
   * same order.
   */
  public static ConsumerListPresenterFactory create(
      Provider<ConsumerListContract.ConsumerListModel> modelProvider,
      Provider<ConsumerListContract.ConsumerListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ConsumerListPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * This returns a presenter with only its model and view set. Anyone using it directly must fill
   * the four injected fields through ConsumerListPresenterMembersInjector.
   */
  public static ConsumerListPresenter newInstance(
      ConsumerListContract.ConsumerListModel model, ConsumerListContract.ConsumerListView rootView) {
    return new ConsumerListPresenter(model, rootView);
  }
}

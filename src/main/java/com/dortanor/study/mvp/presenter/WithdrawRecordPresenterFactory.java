/*
 * Builds WithdrawRecordPresenter instances for the dependency graph. get() calls the presenter's
 * constructor with a WithdrawRecordModel and a WithdrawRecordView from providers. It then passes
 * the new presenter, with one value from each remaining provider, to four static methods of
 * WithdrawRecordPresenterMembersInjector. The six providers are fixed when the factory is created
 * and queried again on each get(), so each call returns a fresh presenter.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.WithdrawRecordContract.WithdrawRecordModel;
import com.dortanor.study.module.contract.WithdrawRecordContract.WithdrawRecordView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WithdrawRecordPresenterFactory implements dagger.internal.Factory<WithdrawRecordPresenter> {
  private final Provider<WithdrawRecordModel> modelProvider;

  /**
   * Supplies the WithdrawRecordView used as the second constructor argument.
   */
  private final Provider<WithdrawRecordView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WithdrawRecordPresenterFactory(
      Provider<WithdrawRecordModel> modelProvider,
      Provider<WithdrawRecordView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public WithdrawRecordPresenter get() {
    // Construction must come before the four injector calls that receive the presenter. As a
    // result, its constructor executes before those dependencies are handed over.
    WithdrawRecordPresenter presenter = newInstance(modelProvider.get(), repositoryProvider.get());
    // The four providers are read once per get(), in the order error handler, application, image
    // loader, app manager.
    WithdrawRecordPresenterMembersInjector.injectMErrorHandler(presenter, errorHandlerProvider.get());
    WithdrawRecordPresenterMembersInjector.injectMApplication(presenter, applicationProvider.get());
    WithdrawRecordPresenterMembersInjector.injectMImageLoader(presenter, imageLoaderProvider.get());
    WithdrawRecordPresenterMembersInjector.injectMAppManager(presenter, appManagerProvider.get());
    return presenter;
  }

  /**
   * Static counterpart of the public constructor, taking the same six providers in the same order.
   */
  public static WithdrawRecordPresenterFactory create(
      Provider<WithdrawRecordModel> modelProvider,
      Provider<WithdrawRecordView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new WithdrawRecordPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds a presenter with only its model and view; none of the four injector calls happen on
   * this path.
   */
  public static WithdrawRecordPresenter newInstance(
      WithdrawRecordModel model, WithdrawRecordView repository) {
    return new WithdrawRecordPresenter(model, repository);
  }
}

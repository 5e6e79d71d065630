/*
 * Builds a ClockListPresenter in two stages. First, get() calls the constructor with a model and a
 * view taken from their providers. Then it sets four more fields through the static inject methods
 * of ClockListPresenterMembersInjector. All six providers are stored at construction and only
 * queried inside get(), so every call draws values again and returns a newly constructed
 * presenter. The static create and newClockListPresenter methods offer the same steps without an
 * existing factory.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.ClockListContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ClockListPresenterFactory implements Factory<ClockListPresenter> {
  private final Provider<ClockListContract.ClockListModel> modelProvider;

  /**
   * Supplies the ClockListContract.ClockListView that the constructor receives as rootView.
   */
  private final Provider<ClockListContract.ClockListView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ClockListPresenterFactory(Provider<ClockListContract.ClockListModel> modelProvider, Provider<ClockListContract.ClockListView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ClockListPresenter get() {  
    // The constructor must run first because the field setters need an instance. As a result, the
    // four injected fields are still unset while the ClockListPresenter constructor executes.
    ClockListPresenter result = newClockListPresenter(modelProvider.get(), repositoryProvider.get());
    // Reuses the injector's static setters rather than an injector object. The order is error
    // handler, application, image loader, then app manager.
    ClockListPresenterMembersInjector.injectErrorHandler(result, errorHandlerProvider.get());
    ClockListPresenterMembersInjector.injectApplication(result, applicationProvider.get());
    ClockListPresenterMembersInjector.injectImageLoader(result, imageLoaderProvider.get());
    ClockListPresenterMembersInjector.injectAppManager(result, appManagerProvider.get());
    return result;
  }

  public static ClockListPresenterFactory create(Provider<ClockListContract.ClockListModel> modelProvider, Provider<ClockListContract.ClockListView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
      return new ClockListPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Calls only the constructor, so the returned presenter still has its four injected fields unset
   * until the caller fills them.
   */
  public static ClockListPresenter newClockListPresenter(ClockListContract.ClockListModel model, ClockListContract.ClockListView rootView) {  
    return new ClockListPresenter(model, rootView);
  }
}

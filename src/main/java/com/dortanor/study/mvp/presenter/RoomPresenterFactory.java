package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.RoomContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Constructs RoomPresenter through newRoomPresenter, then assigns four fields via
 * RoomPresenterMembersInjector.
 */
public final class RoomPresenterFactory implements Factory<RoomPresenter> {
  private final Provider<RoomContract.RoomModel> modelProvider;

  /**
   * Supplies the RoomContract.RoomView that is passed as rootView.
   */
  private final Provider<RoomContract.RoomView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public RoomPresenterFactory(Provider<RoomContract.RoomModel> modelProvider, Provider<RoomContract.RoomView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public RoomPresenter get() {  
    // Fields are assigned only after construction ends. Constructor code that reads them finds
    // null.
    RoomPresenter result = newRoomPresenter(modelProvider.get(), repositoryProvider.get());
    // These are the setters an injector would use, called statically so no injector instance is
    // needed.
    RoomPresenterMembersInjector.injectErrorHandler(result, errorHandlerProvider.get());
    RoomPresenterMembersInjector.injectApplication(result, applicationProvider.get());
    RoomPresenterMembersInjector.injectImageLoader(result, imageLoaderProvider.get());
    RoomPresenterMembersInjector.injectAppManager(result, appManagerProvider.get());
    return result;
  }

  public static RoomPresenterFactory create(Provider<RoomContract.RoomModel> modelProvider, Provider<RoomContract.RoomView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
      return new RoomPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Does no field injection.
   */
  public static RoomPresenter newRoomPresenter(RoomContract.RoomModel model, RoomContract.RoomView rootView) {  
    return new RoomPresenter(model, rootView);
  }
}

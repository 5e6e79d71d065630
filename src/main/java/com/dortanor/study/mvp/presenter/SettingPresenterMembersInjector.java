package com.dortanor.study.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.g_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes four fields of an already built SettingPresenter and never constructs one. Each call to
 * injectMembers asks every provider again.
 */
public final class SettingPresenterMembersInjector implements c.g_2<SettingPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<g_2> appManagerProvider;

  public SettingPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static c.g_2<SettingPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    return new SettingPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(SettingPresenter instance) {
    // Fields are set in this order. Whatever a provider returns is stored as is, null included. If
    // a later provider throws, the earlier fields stay written.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * The string names the field written below, so rename both together. The field must stay visible
   * from this package.
   */
  @c.l.i("com.dortanor.study.mvp.presenter.SettingPresenter.mErrorHandler")
  public static void injectErrorHandler(SettingPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.SettingPresenter.mApplication")
  public static void injectApplication(SettingPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.SettingPresenter.mImageLoader")
  public static void injectImageLoader(SettingPresenter instance, c_2 mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.SettingPresenter.mAppManager")
  public static void injectAppManager(SettingPresenter instance, g_2 mAppManager) {
    instance.mAppManager = mAppManager;
  }
}

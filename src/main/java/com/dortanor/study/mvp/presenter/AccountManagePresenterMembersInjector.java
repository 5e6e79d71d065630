package com.dortanor.study.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.g_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills the four shared fields of an AccountManagePresenter after it exists; construction happens
 * elsewhere.
 */
public final class AccountManagePresenterMembersInjector
    implements c.g_2<AccountManagePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<g_2> appManagerProvider;

  public AccountManagePresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static c.g_2<AccountManagePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g_2> appManagerProvider) {
    return new AccountManagePresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(AccountManagePresenter instance) {
    // Every call fetches fresh values from the providers. Whether two presenters share one handler
    // depends on those providers, not on this class.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Assigns the field directly, so mErrorHandler may not be private. The annotation string must
   * keep naming this exact field.
   */
  @c.l.i(
      "com.dortanor.study.mvp.presenter.AccountManagePresenter.mErrorHandler")
  public static void injectErrorHandler(
      AccountManagePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.AccountManagePresenter.mApplication")
  public static void injectApplication(
      AccountManagePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.AccountManagePresenter.mImageLoader")
  public static void injectImageLoader(
      AccountManagePresenter instance, c_2 mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @c.l.i("com.dortanor.study.mvp.presenter.AccountManagePresenter.mAppManager")
  public static void injectAppManager(
      AccountManagePresenter instance, g_2 mAppManager) {
    instance.mAppManager = mAppManager;
  }
}

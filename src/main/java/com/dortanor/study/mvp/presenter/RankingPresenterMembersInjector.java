/*
 * Assigns four services to an already constructed RankingPresenter. The injector keeps one
 * Provider per service. injectMembers fetches each value and passes it to a static setter that
 * writes one field. RankingPresenterFactory reuses these static setters right after construction,
 * so both paths share the same assignment code.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RankingPresenterMembersInjector implements MembersInjector<RankingPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public RankingPresenterMembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // A null provider is accepted here without complaint. It fails with a NullPointerException
    // when injectMembers calls get on it.
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<RankingPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Returns the instance typed as the MembersInjector interface.
    return new RankingPresenterMembersInjector(
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(RankingPresenter instance) {
    // All providers are queried again on every call, and each field is overwritten with the new
    // value. The order is error handler, application, image loader, app manager.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The annotation string names the field this setter assigns. Whatever value is passed, null
   * included, is stored unchanged, and a null instance throws a NullPointerException on the
   * assignment.
   */
  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.RankingPresenter.mErrorHandler")
  public static void injectMErrorHandler(RankingPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.RankingPresenter.mApplication")
  public static void injectMApplication(RankingPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.RankingPresenter.mImageLoader")
  public static void injectMImageLoader(RankingPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.RankingPresenter.mAppManager")
  public static void injectMAppManager(RankingPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}

/*
 * Fills four dependency fields of an already constructed CancelAccountFeedbackPresenter: an error
 * handler, the Application, an image loader and an app manager. The injector keeps one Provider
 * per field. injectMembers asks each provider for a value and hands it to the matching static
 * inject method, which writes it straight into the presenter's field. The static methods can also
 * be called on their own with a ready value, which skips the providers.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The four providers are set once in the constructor and never replaced, so one injector can fill
 * any number of presenters.
 */
public final class CancelAccountFeedbackPresenter_MembersInjector implements MembersInjector<CancelAccountFeedbackPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public CancelAccountFeedbackPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<CancelAccountFeedbackPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // No null check is made here; a null provider fails only later, with a NullPointerException
    // when injectMembers calls get on it.
    return new CancelAccountFeedbackPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(CancelAccountFeedbackPresenter instance) {
    // Fields are filled in this fixed order. If a provider throws, the fields before it stay set
    // and the later ones keep whatever value they had. Each call asks every provider again, so
    // each presenter gets whatever the providers return at that moment.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The annotation names, by fully qualified name, the presenter field this method writes. The
   * body is a plain assignment with no check, so passing null stores null.
   */
  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.CancelAccountFeedbackPresenter.mErrorHandler")
  public static void injectMErrorHandler(CancelAccountFeedbackPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.CancelAccountFeedbackPresenter.mApplication")
  public static void injectMApplication(CancelAccountFeedbackPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.CancelAccountFeedbackPresenter.mImageLoader")
  public static void injectMImageLoader(CancelAccountFeedbackPresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.dortanor.study.mvp.presenter.CancelAccountFeedbackPresenter.mAppManager")
  public static void injectMAppManager(CancelAccountFeedbackPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}

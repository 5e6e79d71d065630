/*
 * Produces AgreementPresenter instances from six providers. The first two supply the constructor
 * arguments, an AgreementModel and an AgreementView. The other four supply field values, which
 * get() writes through the static setters of AgreementPresenterMembersInjector, so this class
 * relies on those setters keeping their names and signatures. No instance of the injector class is
 * made here.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.AgreementContract.AgreementModel;
import com.dortanor.study.module.contract.AgreementContract.AgreementView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get() creates a new AgreementPresenter from a model and an AgreementView, and then
 * fills four fields.
 */
public final class AgreementPresenterFactory implements Factory<AgreementPresenter> {
  private final Provider<AgreementModel> modelProvider;

  /**
   * Yields the AgreementView, which newAgreementPresenter receives as its repository parameter.
   */
  private final Provider<AgreementView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AgreementPresenterFactory(
      Provider<AgreementModel> modelProvider,
      Provider<AgreementView> repositoryProvider,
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
  public AgreementPresenter get() {
    // Construction comes first, so the four fields below are not yet assigned while the
    // AgreementPresenter constructor runs, and code there cannot rely on them.
    AgreementPresenter agreementPresenter =
        newAgreementPresenter(modelProvider.get(), repositoryProvider.get());
    // Each field provider is queried on every get() call, so two presenters receive whatever those
    // providers return on two separate calls.
    AgreementPresenterMembersInjector.setErrorHandler(agreementPresenter, errorHandlerProvider.get());
    AgreementPresenterMembersInjector.setApplication(agreementPresenter, applicationProvider.get());
    AgreementPresenterMembersInjector.setImageLoader(agreementPresenter, imageLoaderProvider.get());
    AgreementPresenterMembersInjector.setAppManager(agreementPresenter, appManagerProvider.get());
    return agreementPresenter;
  }

  public static AgreementPresenterFactory create(
      Provider<AgreementModel> modelProvider,
      Provider<AgreementView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AgreementPresenterFactory(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Static so a caller that already holds both values can build the presenter without providers;
   * it sets none of the four fields.
   */
  public static AgreementPresenter newAgreementPresenter(
      AgreementModel model, AgreementView repository) {
    return new AgreementPresenter(model, repository);
  }
}

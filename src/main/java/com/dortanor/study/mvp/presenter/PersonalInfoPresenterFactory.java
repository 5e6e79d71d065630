/*
 * Constructs PersonalInfoPresenter objects for a Dagger graph from six stored providers. get()
 * obtains the model and view for the constructor, then passes the other four provider results to
 * static setters on PersonalInfoPresenterMembersInjector. create() and newInstance() offer static
 * ways to build the factory or a presenter that has only its constructor arguments.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.PersonalInfoContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonalInfoPresenterFactory implements Factory<PersonalInfoPresenter> {
  /**
   * These fields hold providers, not values. get() asks each one again on every call, so sharing
   * across presenters comes only from provider scoping.
   */
  private final Provider<PersonalInfoContract.PersonalInfoModel> modelProvider;

  private final Provider<PersonalInfoContract.PersonalInfoView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PersonalInfoPresenterFactory(
      Provider<PersonalInfoContract.PersonalInfoModel> modelProvider,
      Provider<PersonalInfoContract.PersonalInfoView> viewProvider,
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
  public PersonalInfoPresenter get() {
    // Because the presenter is constructed before the setters run, its constructor sees none of
    // the four values this factory sets afterwards.
    PersonalInfoPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // The setters are called in a fixed order: error handler, application, image loader, app
    // manager. An exception from any provider aborts get() with no presenter returned.
    PersonalInfoPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    PersonalInfoPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    PersonalInfoPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    PersonalInfoPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to the public constructor with the six providers in the same order.
   */
  public static PersonalInfoPresenterFactory create(
      Provider<PersonalInfoContract.PersonalInfoModel> modelProvider,
      Provider<PersonalInfoContract.PersonalInfoView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PersonalInfoPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Callers of this method get a presenter without the four setter-assigned members and must
   * supply them separately.
   */
  public static PersonalInfoPresenter newInstance(
      PersonalInfoContract.PersonalInfoModel model, PersonalInfoContract.PersonalInfoView rootView) {
    return new PersonalInfoPresenter(model, rootView);
  }
}

/*
 * Creates a PersonalDynamicPresenter whenever get() is called. The constructor receives a model
 * and view from their providers, and four more fields are then assigned through static methods of
 * PersonalDynamicPresenterMembersInjector. The factory keeps six providers and no cached
 * presenter, so each get() returns a newly constructed object.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.PersonalDynamicContract.PersonalDynamicModel;
import com.dortanor.study.module.contract.PersonalDynamicContract.PersonalDynamicView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonalDynamicPresenterFactory implements dagger.internal.Factory<PersonalDynamicPresenter> {
  private final Provider<PersonalDynamicModel> modelProvider;

  private final Provider<PersonalDynamicView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PersonalDynamicPresenterFactory(
      Provider<PersonalDynamicModel> modelProvider,
      Provider<PersonalDynamicView> viewProvider,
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
  public PersonalDynamicPresenter get() {
    // Construction comes first and depends only on the model and view. The model provider runs
    // before the view provider because Java evaluates arguments left to right.
    PersonalDynamicPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Injection follows construction, so the presenter constructor must not use these four fields.
    // If one of these providers throws, the presenter is dropped with only the earlier fields set.
    PersonalDynamicPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PersonalDynamicPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PersonalDynamicPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PersonalDynamicPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Builds a factory around the same six providers; no provider is queried until get().
   */
  public static PersonalDynamicPresenterFactory create(
      Provider<PersonalDynamicModel> modelProvider,
      Provider<PersonalDynamicView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PersonalDynamicPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Constructor-only path, so the resulting presenter has none of the four injected fields set.
   */
  public static PersonalDynamicPresenter newInstance(PersonalDynamicModel model,
      PersonalDynamicView rootView) {
    return new PersonalDynamicPresenter(model, rootView);
  }
}

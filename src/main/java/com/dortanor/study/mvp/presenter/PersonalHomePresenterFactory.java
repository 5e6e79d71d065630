/*
 * Supplies PersonalHomePresenter instances to the dependency graph. get() constructs a presenter
 * from a PersonalHomeModel and a PersonalHomeView obtained from providers. It then passes that
 * presenter to the four static setters of PersonalHomePresenterMembersInjector. All six providers
 * are kept from construction and consulted again on each get(), so every call returns a new
 * presenter.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.PersonalHomeContract.PersonalHomeModel;
import com.dortanor.study.module.contract.PersonalHomeContract.PersonalHomeView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonalHomePresenterFactory implements dagger.internal.Factory<PersonalHomePresenter> {
  private final Provider<PersonalHomeModel> modelProvider;

  /**
   * Supplies the PersonalHomeView used as the presenter's second constructor argument.
   */
  private final Provider<PersonalHomeView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PersonalHomePresenterFactory(
      Provider<PersonalHomeModel> modelProvider,
      Provider<PersonalHomeView> repositoryProvider,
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
  public PersonalHomePresenter get() {
    // Construction precedes injection, so the presenter's constructor cannot use errorHandler,
    // application, imageLoader or appManager; those fields are written only afterwards by the
    // calls below.
    PersonalHomePresenter presenter = newInstance(modelProvider.get(), repositoryProvider.get());
    // Each provider is read exactly once per get(), in the order error handler, application, image
    // loader, app manager.
    PersonalHomePresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    PersonalHomePresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    PersonalHomePresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    PersonalHomePresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
    return presenter;
  }

  public static PersonalHomePresenterFactory create(
      Provider<PersonalHomeModel> modelProvider,
      Provider<PersonalHomeView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PersonalHomePresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * A presenter built here has its model and view but none of the four framework fields.
   */
  public static PersonalHomePresenter newInstance(
      PersonalHomeModel model, PersonalHomeView repository) {
    return new PersonalHomePresenter(model, repository);
  }
}

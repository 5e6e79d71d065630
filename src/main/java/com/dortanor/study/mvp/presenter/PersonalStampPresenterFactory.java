/*
 * Builds a PersonalStampPresenter. newInstance runs the constructor with a model and view, then
 * PersonalStampPresenterMembersInjector's static methods fill in the error handler, Application,
 * image loader and app manager. Each of the six providers is stored once and read once per get(),
 * so every call returns a new presenter holding whatever those providers yield at that moment.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.PersonalStampContract.PersonalStampModel;
import com.dortanor.study.module.contract.PersonalStampContract.PersonalStampView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps no presenter between calls.
 */
public final class PersonalStampPresenterFactory implements dagger.internal.Factory<PersonalStampPresenter> {
  private final Provider<PersonalStampModel> modelProvider;

  private final Provider<PersonalStampView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PersonalStampPresenterFactory(
      Provider<PersonalStampModel> modelProvider,
      Provider<PersonalStampView> viewProvider,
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
  public PersonalStampPresenter get() {
    // Construction comes before field injection because the setters below write into this object.
    // The model is fetched before the view.
    PersonalStampPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // The presenter is not returned until the fourth call finishes, so a throwing provider leaves
    // no partially set presenter with the caller.
    PersonalStampPresenterMembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    PersonalStampPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PersonalStampPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PersonalStampPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Thin static wrapper around the constructor, with no checks on its arguments.
   */
  public static PersonalStampPresenterFactory create(
      Provider<PersonalStampModel> modelProvider,
      Provider<PersonalStampView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PersonalStampPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Builds the presenter without any of the four framework fields. Use the factory's get() to have
   * them set.
   */
  public static PersonalStampPresenter newInstance(
      PersonalStampModel model, PersonalStampView rootView) {
    return new PersonalStampPresenter(model, rootView);
  }
}

/*
 * Builds a PersonalHomeModel on each get call. The repository manager goes through the
 * constructor, then Gson and Application are written into fields through the static setters of
 * PersonalHomeModelMembersInjector. The factory only holds the three providers and calls each one
 * once per get.
 */
package com.dortanor.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class PersonalHomeModelFactory implements dagger.internal.Factory<PersonalHomeModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PersonalHomeModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PersonalHomeModel get() {
    // Construction comes first because the field setters need an instance, so the constructor body
    // cannot see the injected mGson or mApplication values.
    PersonalHomeModel instance = newInstance(repositoryManagerProvider.get());
    PersonalHomeModelMembersInjector.injectGson(instance, gsonProvider.get());
    PersonalHomeModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static PersonalHomeModelFactory create(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PersonalHomeModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Static so the repository manager can be supplied directly without providers; it does not
   * inject mGson or mApplication, so a caller using it must set them as get does.
   */
  public static PersonalHomeModel newInstance(com.jess.arms.integration.IRepositoryManager repositoryManager) {
    return new PersonalHomeModel(repositoryManager);
  }
}

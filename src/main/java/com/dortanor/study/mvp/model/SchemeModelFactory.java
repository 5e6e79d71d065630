/*
 * Creates a SchemeModel per get call by passing the repository manager to its constructor and then
 * filling mGson and mApplication through the static setters of SchemeModelMembersInjector. The
 * three providers are kept from construction, and create is a static shortcut for the constructor.
 */
package com.dortanor.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class SchemeModelFactory implements dagger.internal.Factory<SchemeModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SchemeModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SchemeModel get() {
    // The constructor runs before either field is set, so code inside it cannot use the injected
    // mGson or mApplication.
    SchemeModel instance = newInstance(repositoryManagerProvider.get());
    SchemeModelMembersInjector.injectGson(instance, gsonProvider.get());
    SchemeModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static SchemeModelFactory create(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SchemeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Only constructs the model; anyone calling this instead of get must set the two fields
   * themselves.
   */
  public static SchemeModel newInstance(com.jess.arms.integration.IRepositoryManager repositoryManager) {
    return new SchemeModel(repositoryManager);
  }
}

/*
 * Produces a WithdrawRecordModel on each get call. The repository manager is passed to the
 * constructor, after which the static setters of WithdrawRecordModelMembersInjector write mGson
 * and mApplication. Each provider is asked once per call, so any reuse of objects comes from how
 * the providers are bound.
 */
package com.dortanor.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class WithdrawRecordModelFactory implements dagger.internal.Factory<WithdrawRecordModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WithdrawRecordModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WithdrawRecordModel get() {
    // Both field setters need the built instance, so construction must come first and the
    // constructor cannot depend on the injected fields.
    WithdrawRecordModel instance = newInstance(repositoryManagerProvider.get());
    WithdrawRecordModelMembersInjector.injectGson(instance, gsonProvider.get());
    WithdrawRecordModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static WithdrawRecordModelFactory create(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WithdrawRecordModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Builds the model without injecting its fields, leaving that step to the caller.
   */
  public static WithdrawRecordModel newInstance(com.jess.arms.integration.IRepositoryManager repositoryManager) {
    return new WithdrawRecordModel(repositoryManager);
  }
}

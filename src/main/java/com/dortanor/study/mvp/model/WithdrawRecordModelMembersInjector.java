/*
 * Assigns Gson and Application to the mGson and mApplication fields of an existing
 * WithdrawRecordModel. The two providers are stored at construction. injectMembers takes one value
 * from each and passes it to the matching static setter, the same setters
 * WithdrawRecordModelFactory calls after constructing a model.
 */
package com.dortanor.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class WithdrawRecordModelMembersInjector implements dagger.MembersInjector<WithdrawRecordModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WithdrawRecordModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static dagger.MembersInjector<WithdrawRecordModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new WithdrawRecordModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(WithdrawRecordModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Writes the field directly with no check, so a null Gson is stored as null and a second call
   * overwrites the first value.
   */
  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.model.WithdrawRecordModel.mGson")
  public static void injectGson(WithdrawRecordModel instance, Gson gson) {
    instance.mGson = gson;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.model.WithdrawRecordModel.mApplication")
  public static void injectApplication(WithdrawRecordModel instance, Application application) {
    instance.mApplication = application;
  }
}

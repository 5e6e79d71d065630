/*
 * Assigns the Gson and Application fields of an existing KnapsackModel, taking each value from the
 * provider stored when this injector was made. create is a static shortcut for the constructor.
 * injectMembers fetches both values and hands them to the two static setters, which write the
 * fields directly.
 */
package com.dortanor.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class KnapsackModelMembersInjector implements dagger.MembersInjector<KnapsackModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public KnapsackModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static dagger.MembersInjector<KnapsackModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new KnapsackModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(KnapsackModel instance) {
    // Whatever the provider returns, null included, is written into the field as is.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.model.KnapsackModel.mGson")
  public static void injectGson(KnapsackModel instance, Gson gson) {
    instance.mGson = gson;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.model.KnapsackModel.mApplication")
  public static void injectApplication(KnapsackModel instance, Application application) {
    instance.mApplication = application;
  }
}

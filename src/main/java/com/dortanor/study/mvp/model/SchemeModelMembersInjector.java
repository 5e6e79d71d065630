/*
 * Sets the Gson and Application fields on a SchemeModel instance that already exists.
 * injectMembers pulls one value from each provider and delegates to the static setters, which
 * SchemeModelFactory also calls right after it constructs a model.
 */
package com.dortanor.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class SchemeModelMembersInjector implements dagger.MembersInjector<SchemeModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SchemeModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static dagger.MembersInjector<SchemeModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SchemeModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(SchemeModel instance) {
    // Gson is assigned before Application; neither setter reads the other field, so swapping the
    // two calls would not change the result.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.model.SchemeModel.mGson")
  public static void injectGson(SchemeModel instance, Gson gson) {
    instance.mGson = gson;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.model.SchemeModel.mApplication")
  public static void injectApplication(SchemeModel instance, Application application) {
    instance.mApplication = application;
  }
}

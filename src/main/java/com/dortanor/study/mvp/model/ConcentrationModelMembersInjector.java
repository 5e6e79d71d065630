/*
 * Fills the Gson and Application fields of an already constructed ConcentrationModel by pulling
 * one value from each provider passed in at construction. injectMembers calls the two static
 * setters in a fixed order, Gson first. The static setters can also be called directly with values
 * already in hand.
 */
package com.dortanor.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class ConcentrationModelMembersInjector implements dagger.MembersInjector<ConcentrationModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ConcentrationModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static dagger.MembersInjector<ConcentrationModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ConcentrationModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(ConcentrationModel instance) {
    // Each call to injectMembers asks the providers afresh, so whether instances are shared
    // depends on how those providers are bound.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.model.ConcentrationModel.mGson")
  public static void injectGson(ConcentrationModel instance, Gson gson) {
    instance.mGson = gson;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.model.ConcentrationModel.mApplication")
  public static void injectApplication(ConcentrationModel instance, Application application) {
    instance.mApplication = application;
  }
}

/*
 * Writes Gson and Application values into the mGson and mApplication fields of a
 * PersonalHomeModel. injectMembers reads one value from each stored provider and passes it to the
 * matching static setter. PersonalHomeModelFactory calls these same setters directly right after
 * constructing the model.
 */
package com.dortanor.study.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class PersonalHomeModelMembersInjector implements dagger.MembersInjector<PersonalHomeModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PersonalHomeModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static dagger.MembersInjector<PersonalHomeModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new PersonalHomeModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(PersonalHomeModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * The annotation names the field this setter writes; the plain assignment compiles because that
   * field is accessible from this package.
   */
  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.model.PersonalHomeModel.mGson")
  public static void injectGson(PersonalHomeModel instance, Gson gson) {
    instance.mGson = gson;
  }

  @dagger.internal.InjectedFieldSignature("com.dortanor.study.mvp.model.PersonalHomeModel.mApplication")
  public static void injectApplication(PersonalHomeModel instance, Application application) {
    instance.mApplication = application;
  }
}

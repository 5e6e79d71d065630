/*
 * Sets the presenter on a PersonalDynamicFragment. The constructor keeps a Provider of
 * PersonalDynamicPresenter, and every injectMembers call obtains a presenter from it and hands it
 * with the fragment to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.dortanor.study.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.dortanor.study.mvp.presenter.PersonalDynamicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalDynamicFragmentInjector implements MembersInjector<PersonalDynamicFragment> {
  private final Provider<PersonalDynamicPresenter> presenterProvider;

  public PersonalDynamicFragmentInjector(Provider<PersonalDynamicPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Factory that returns a new injector for the provider it is given.
   */
  public static MembersInjector<PersonalDynamicFragment> create(
      Provider<PersonalDynamicPresenter> presenterProvider) {
    return new PersonalDynamicFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonalDynamicFragment instance) {
    // Each call fetches from the provider, so injecting two fragments asks it twice.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }

}

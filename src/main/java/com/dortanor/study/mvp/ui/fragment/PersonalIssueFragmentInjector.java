/*
 * Injects a PersonalIssuePresenter into a PersonalIssueFragment. The Provider is held from
 * construction, and injectMembers takes one presenter from it and sets it on the fragment via
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.dortanor.study.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.dortanor.study.mvp.presenter.PersonalIssuePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalIssueFragmentInjector implements MembersInjector<PersonalIssueFragment> {
  private final Provider<PersonalIssuePresenter> presenterProvider;

  public PersonalIssueFragmentInjector(Provider<PersonalIssuePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Builds an injector around the provider and returns it as MembersInjector.
   */
  public static MembersInjector<PersonalIssueFragment> create(
      Provider<PersonalIssuePresenter> presenterProvider) {
    return new PersonalIssueFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonalIssueFragment instance) {
    // Called for each fragment; every call asks the provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }

}

/*
 * Fills in the presenter of an IssueDynamicFragment. A Provider of IssueDynamicPresenter is held
 * from construction, and injectMembers takes one instance from it and passes it with the fragment
 * to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.dortanor.study.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.dortanor.study.mvp.presenter.IssueDynamicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IssueDynamicFragmentInjector implements MembersInjector<IssueDynamicFragment> {
  private final Provider<IssueDynamicPresenter> presenterProvider;

  public IssueDynamicFragmentInjector(Provider<IssueDynamicPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Factory that wraps the given provider in a new injector.
   */
  public static MembersInjector<IssueDynamicFragment> create(
      Provider<IssueDynamicPresenter> presenterProvider) {
    return new IssueDynamicFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IssueDynamicFragment instance) {
    // The provider is asked again on each call.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }

}

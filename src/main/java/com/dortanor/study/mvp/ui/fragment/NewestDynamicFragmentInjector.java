/*
 * Supplies a NewestDynamicFragment with its presenter. The stored Provider of
 * NewestDynamicPresenter is queried inside injectMembers, and
 * BaseFragment_MembersInjector.injectMPresenter writes the result into the fragment, so nothing is
 * resolved until a fragment is injected.
 */
package com.dortanor.study.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.dortanor.study.mvp.presenter.NewestDynamicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewestDynamicFragmentInjector implements MembersInjector<NewestDynamicFragment> {
  private final Provider<NewestDynamicPresenter> presenterProvider;

  public NewestDynamicFragmentInjector(Provider<NewestDynamicPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory and the constructor give the same result.
   */
  public static MembersInjector<NewestDynamicFragment> create(
      Provider<NewestDynamicPresenter> presenterProvider) {
    return new NewestDynamicFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewestDynamicFragment instance) {
    // Resolving here, not in the constructor, defers creating the presenter until injection.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }

}

/*
 * Gives a FollowDynamicFragment its presenter through Dagger's MembersInjector contract. The
 * injector keeps one Provider, and each injectMembers call takes a FollowDynamicPresenter from it
 * and stores that in the fragment's presenter field via BaseFragment_MembersInjector.
 */
package com.dortanor.study.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.dortanor.study.mvp.presenter.FollowDynamicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowDynamicFragmentInjector implements MembersInjector<FollowDynamicFragment> {
  private final Provider<FollowDynamicPresenter> presenterProvider;

  public FollowDynamicFragmentInjector(Provider<FollowDynamicPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returned under the MembersInjector
   * interface.
   */
  public static MembersInjector<FollowDynamicFragment> create(
      Provider<FollowDynamicPresenter> presenterProvider) {
    return new FollowDynamicFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FollowDynamicFragment instance) {
    // get() runs on every injection, so the provider's binding decides whether fragments share a
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }

}

/*
 * Injects a LoadingPresenter into a LoadingFragment. The constructor or create keeps the provider,
 * and injectMembers pulls a presenter from it and sets it on the fragment through
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.dortanor.study.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.dortanor.study.mvp.presenter.LoadingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingFragmentInjector implements MembersInjector<LoadingFragment> {
  private final Provider<LoadingPresenter> presenterProvider;

  public LoadingFragmentInjector(Provider<LoadingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns a new injector typed as MembersInjector.
   */
  public static MembersInjector<LoadingFragment> create(
      Provider<LoadingPresenter> presenterProvider) {
    return new LoadingFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoadingFragment instance) {
    // One provider lookup for each fragment injected.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }

}

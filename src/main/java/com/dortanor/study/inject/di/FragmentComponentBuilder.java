/*
 * Wires a FollowDynamicFragment to its presenter. A caller gets a Builder from builder(), supplies
 * a non-null AppComponent and view, and calls build(). The resulting object keeps both. On each
 * inject call it hands the presenter factory suppliers that make a new model, return the stored
 * view, and fetch the error handler, application, image loader and app manager from the
 * AppComponent. The factory's result is written into the fragment's mPresenter through the
 * framework's fragment members injector, so that field is set only once inject has run.
 */
package com.dortanor.study.inject.di;

import com.dortanor.study.mvp.presenter.FollowDynamicPresenter;
import com.dortanor.study.mvp.presenter.FollowDynamicPresenterFactory;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of FollowDynamicFragment, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class FragmentComponentBuilder {
  /**
   * Read through method references inside inject, so each accessor is called only when the factory
   * asks for that dependency.
   */
  private final AppComponent appComponent;

  private final com.dortanor.study.module.contract.FollowDynamicContract.FollowDynamicView view;

  private FragmentComponentBuilder(AppComponent appComponent, com.dortanor.study.module.contract.FollowDynamicContract.FollowDynamicView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new model on every call, built over the AppComponent's repository manager, so two
   * supplier calls never share a model.
   */
  private com.dortanor.study.module.contract.FollowDynamicContract.FollowDynamicModel model() {
    return new com.dortanor.study.mvp.model.FollowDynamicModel(appComponent.repositoryManager());
  }

  /**
   * Makes a new factory on each call and calls get() on it at once; the lambda always returns the
   * single view captured at build time.
   */
  public void inject(com.dortanor.study.mvp.ui.fragment.FollowDynamicFragment screen) {
    BaseFragment_MembersInjector.injectMPresenter(screen, new FollowDynamicPresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private com.dortanor.study.module.contract.FollowDynamicContract.FollowDynamicView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Throws a NullPointerException right here on null instead of leaving the gap for build() to
      // find.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(com.dortanor.study.module.contract.FollowDynamicContract.FollowDynamicView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    public FragmentComponentBuilder build() {
      // Throws an IllegalStateException if a setter was never called; the two setters may be
      // called in either order.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, com.dortanor.study.module.contract.FollowDynamicContract.FollowDynamicView.class);
      return new FragmentComponentBuilder(appComponent, view);
    }
  }
}

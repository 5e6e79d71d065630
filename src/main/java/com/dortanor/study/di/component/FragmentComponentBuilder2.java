/*
 * Creates the presenter for the personal dynamic fragment and injects it through
 * BaseFragment_MembersInjector. The Builder holds the AppComponent and view until build() confirms
 * both are present. The component keeps them and, on inject(), assembles a presenter from a new
 * model, that view and AppComponent services supplied lazily.
 */
package com.dortanor.study.di.component;

import com.dortanor.study.mvp.presenter.PersonalDynamicPresenter;
import com.dortanor.study.mvp.presenter.PersonalDynamicPresenterFactory;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of PersonalDynamicFragment, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class FragmentComponentBuilder2 {
  private final AppComponent appComponent;

  /**
   * The view the presenter talks to, given to the factory through a lambda that returns this
   * field.
   */
  private final com.dortanor.study.module.contract.PersonalDynamicContract.PersonalDynamicView view;

  private FragmentComponentBuilder2(AppComponent appComponent, com.dortanor.study.module.contract.PersonalDynamicContract.PersonalDynamicView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call makes a new model over the shared repository manager.
   */
  private com.dortanor.study.module.contract.PersonalDynamicContract.PersonalDynamicModel model() {
    return new com.dortanor.study.mvp.model.PersonalDynamicModel(appComponent.repositoryManager());
  }

  public void inject(com.dortanor.study.mvp.ui.fragment.PersonalDynamicFragment screen) {
    // The factory is built and get() is called within one expression, so each inject() call goes
    // through a fresh factory.
    BaseFragment_MembersInjector.injectMPresenter(screen, new PersonalDynamicPresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private com.dortanor.study.module.contract.PersonalDynamicContract.PersonalDynamicView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull throws NullPointerException on null and returns the argument otherwise, so
      // this field only ever stores non-null values.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(com.dortanor.study.module.contract.PersonalDynamicContract.PersonalDynamicView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    public FragmentComponentBuilder2 build() {
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, com.dortanor.study.module.contract.PersonalDynamicContract.PersonalDynamicView.class);
      return new FragmentComponentBuilder2(appComponent, view);
    }
  }
}

/*
 * Hands a PersonalStampFragment its presenter. Calls run builder(), appComponent(...) and
 * view(...), build(), then inject(fragment); build() refuses a missing value, and inject() builds
 * a new model and presenter every time, storing the presenter through the fragment members
 * injector.
 */
package com.dortanor.study.di.component;

import com.dortanor.study.mvp.presenter.PersonalStampPresenter;
import com.dortanor.study.mvp.presenter.PersonalStampPresenterFactory;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of PersonalStampFragment, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class DaggerPersonalStampFragmentComponent {
  private final AppComponent appComponent;

  /**
   * Fixed at build(); every presenter from this component gets this same view.
   */
  private final com.dortanor.study.module.contract.PersonalStampContract.PersonalStampView view;

  /**
   * Reached only through build(), after both values passed their checks.
   */
  private DaggerPersonalStampFragmentComponent(AppComponent appComponent, com.dortanor.study.module.contract.PersonalStampContract.PersonalStampView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  private com.dortanor.study.module.contract.PersonalStampContract.PersonalStampModel model() {
    // Each call wraps the AppComponent's repository manager in a new model.
    return new com.dortanor.study.mvp.model.PersonalStampModel(appComponent.repositoryManager());
  }

  public void inject(com.dortanor.study.mvp.ui.fragment.PersonalStampFragment screen) {
    // The factory takes suppliers in its constructor's order and get() returns the presenter set
    // on the fragment; another call replaces it.
    BaseFragment_MembersInjector.injectMPresenter(screen, new PersonalStampPresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private com.dortanor.study.module.contract.PersonalStampContract.PersonalStampView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null throws NullPointerException here rather than later in build().
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(com.dortanor.study.module.contract.PersonalStampContract.PersonalStampView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * A skipped setter throws IllegalStateException naming the missing type.
     */
    public DaggerPersonalStampFragmentComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, com.dortanor.study.module.contract.PersonalStampContract.PersonalStampView.class);
      return new DaggerPersonalStampFragmentComponent(appComponent, view);
    }
  }
}

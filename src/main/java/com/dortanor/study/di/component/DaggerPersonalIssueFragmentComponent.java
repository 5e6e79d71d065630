/*
 * Supplies a PersonalIssueFragment with its presenter. The Builder takes the AppComponent and
 * view, build() checks both and stores them, and inject() makes a new model over the repository
 * manager and a new presenter around it, then stores that presenter in the fragment through the
 * fragment members injector.
 */
package com.dortanor.study.di.component;

import com.dortanor.study.mvp.presenter.PersonalIssuePresenter;
import com.dortanor.study.mvp.presenter.PersonalIssuePresenterFactory;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of PersonalIssueFragment, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class DaggerPersonalIssueFragmentComponent {
  /**
   * Source of the repository manager and of the four shared objects handed to the presenter.
   */
  private final AppComponent appComponent;

  private final com.dortanor.study.module.contract.PersonalIssueContract.PersonalIssueView view;

  private DaggerPersonalIssueFragmentComponent(AppComponent appComponent, com.dortanor.study.module.contract.PersonalIssueContract.PersonalIssueView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new model per call; reached only through the reference passed to the factory.
   */
  private com.dortanor.study.module.contract.PersonalIssueContract.PersonalIssueModel model() {
    return new com.dortanor.study.mvp.model.PersonalIssueModel(appComponent.repositoryManager());
  }

  public void inject(com.dortanor.study.mvp.ui.fragment.PersonalIssueFragment screen) {
    // Each call builds a new presenter and overwrites the fragment's mPresenter.
    BaseFragment_MembersInjector.injectMPresenter(screen, new PersonalIssuePresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private com.dortanor.study.module.contract.PersonalIssueContract.PersonalIssueView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Throws NullPointerException on null; the last value given wins.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(com.dortanor.study.module.contract.PersonalIssueContract.PersonalIssueView view) {
      // Same null check for the view, which later reaches the presenter through a lambda.
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * IllegalStateException if a setter was skipped, so the component holds no null.
     */
    public DaggerPersonalIssueFragmentComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, com.dortanor.study.module.contract.PersonalIssueContract.PersonalIssueView.class);
      return new DaggerPersonalIssueFragmentComponent(appComponent, view);
    }
  }
}

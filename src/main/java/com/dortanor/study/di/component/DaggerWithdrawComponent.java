/*
 * Fits a WithdrawActivity with a presenter. The Builder takes the AppComponent and the view;
 * build() checks both and creates the component; inject() builds a new model over the repository
 * manager and a new presenter from it, the view and shared AppComponent objects, and writes it to
 * mPresenter.
 */
package com.dortanor.study.di.component;

import com.dortanor.study.mvp.presenter.WithdrawPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of WithdrawActivity, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class DaggerWithdrawComponent {
  /**
   * Source of the repository manager and of the presenter's shared objects.
   */
  private final AppComponent appComponent;

  private final com.dortanor.study.module.contract.WithdrawContract.WithdrawView view;

  /**
   * Only build() calls this, after both checks pass.
   */
  private DaggerWithdrawComponent(AppComponent appComponent, com.dortanor.study.module.contract.WithdrawContract.WithdrawView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new model per call, reached only through this::model.
   */
  private com.dortanor.study.module.contract.WithdrawContract.WithdrawModel model() {
    return new com.dortanor.study.mvp.model.WithdrawModel(appComponent.repositoryManager());
  }

  public void inject(com.dortanor.study.mvp.ui.activity.WithdrawActivity screen) {
    // The factory's suppliers go in its constructor's order; a repeat call replaces mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(screen, new WithdrawPresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    /**
     * Null until view(...) sets it.
     */
    private com.dortanor.study.module.contract.WithdrawContract.WithdrawView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null throws NullPointerException; the last value wins.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(com.dortanor.study.module.contract.WithdrawContract.WithdrawView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws IllegalStateException if a setter was skipped.
     */
    public DaggerWithdrawComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, com.dortanor.study.module.contract.WithdrawContract.WithdrawView.class);
      return new DaggerWithdrawComponent(appComponent, view);
    }
  }
}

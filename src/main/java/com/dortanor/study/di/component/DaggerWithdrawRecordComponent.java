/*
 * Assembles the presenter of a WithdrawRecordActivity. The Builder takes the AppComponent and
 * view, build() checks both, and inject() makes a new presenter from a model, the view and shared
 * AppComponent objects. The model comes from a model factory fed the repository manager, gson and
 * application rather than from a plain constructor.
 */
package com.dortanor.study.di.component;

import com.dortanor.study.mvp.presenter.WithdrawRecordPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of WithdrawRecordActivity, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class DaggerWithdrawRecordComponent {
  /**
   * Also the source of the gson and application the model factory needs.
   */
  private final AppComponent appComponent;

  private final com.dortanor.study.module.contract.WithdrawRecordContract.WithdrawRecordView view;

  private DaggerWithdrawRecordComponent(AppComponent appComponent, com.dortanor.study.module.contract.WithdrawRecordContract.WithdrawRecordView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  private com.dortanor.study.module.contract.WithdrawRecordContract.WithdrawRecordModel model() {
    // A new model factory is built on each call and get() returns its model; the AppComponent
    // values pass as method references in that factory's constructor order.
    return new com.dortanor.study.mvp.model.WithdrawRecordModelFactory(appComponent::repositoryManager, appComponent::gson, appComponent::application).get();
  }

  public void inject(com.dortanor.study.mvp.ui.activity.WithdrawRecordActivity screen) {
    // Each call makes another presenter and replaces the screen's mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(screen, new WithdrawRecordPresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private com.dortanor.study.module.contract.WithdrawRecordContract.WithdrawRecordView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null throws NullPointerException; repeat calls overwrite.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(com.dortanor.study.module.contract.WithdrawRecordContract.WithdrawRecordView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * IllegalStateException if a setter was skipped, so the component never holds null.
     */
    public DaggerWithdrawRecordComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, com.dortanor.study.module.contract.WithdrawRecordContract.WithdrawRecordView.class);
      return new DaggerWithdrawRecordComponent(appComponent, view);
    }
  }
}

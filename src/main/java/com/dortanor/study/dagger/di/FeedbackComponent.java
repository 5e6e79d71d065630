/*
 * Wires FeedbackActivity's presenter from the app's shared objects. Calls go
 * builder().appComponent(...).activity(...).build(), then inject(screen); both setters reject null
 * and build() fails when either was skipped. Only the AppComponent and the view are held, so the
 * model and presenter factory are made in inject each time it runs.
 */
package com.dortanor.study.dagger.di;

import com.dortanor.study.mvp.presenter.FeedbackPresenter;
import com.dortanor.study.mvp.presenter.FeedbackPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of FeedbackActivity, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class FeedbackComponent {
  private final AppComponent appComponent;

  private final com.dortanor.study.module.contract.FeedbackContract.FeedbackView view;

  private FeedbackComponent(AppComponent appComponent, com.dortanor.study.module.contract.FeedbackContract.FeedbackView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new FeedbackModel over the repository manager on every call; the factory gets it as
   * a supplier.
   */
  private com.dortanor.study.module.contract.FeedbackContract.FeedbackModel model() {
    return new com.dortanor.study.mvp.model.FeedbackModel(appComponent.repositoryManager());
  }

  public void inject(com.dortanor.study.mvp.ui.activity.FeedbackActivity screen) {
    // The supplier order must follow FeedbackPresenterFactory's constructor, and the view supplier
    // always returns the one view given to the builder.
    BaseActivity_MembersInjector.injectMPresenter(screen, new FeedbackPresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private com.dortanor.study.module.contract.FeedbackContract.FeedbackView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Named activity, unlike the view(...) setters of the store and street list components, so
     * callers must use this name here.
     */
    public Builder activity(com.dortanor.study.module.contract.FeedbackContract.FeedbackView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    public FeedbackComponent build() {
      // Throws IllegalStateException when appComponent(...) was never called; the next check does
      // the same for activity(...).
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, com.dortanor.study.module.contract.FeedbackContract.FeedbackView.class);
      return new FeedbackComponent(appComponent, view);
    }
  }
}

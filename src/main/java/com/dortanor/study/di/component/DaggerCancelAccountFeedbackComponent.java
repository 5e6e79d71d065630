/*
 * Assembles the presenter that CancelAccountFeedbackActivity uses. It draws the repository
 * manager, error handler, application, image loader and app manager from AppComponent and pairs
 * them with the activity's view. The component stores both inputs in final fields, so every
 * inject() call shares them while still creating its own presenter.
 */
package com.dortanor.study.di.component;

import com.dortanor.study.mvp.presenter.CancelAccountFeedbackPresenter;
import com.dortanor.study.mvp.presenter.CancelAccountFeedbackPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of CancelAccountFeedbackActivity, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class DaggerCancelAccountFeedbackComponent {
  private final AppComponent appComponent;

  /**
   * Set once by the constructor from a builder value that was already checked for null.
   */
  private final com.dortanor.study.module.contract.CancelAccountFeedbackContract.CancelAccountFeedbackView view;

  private DaggerCancelAccountFeedbackComponent(AppComponent appComponent, com.dortanor.study.module.contract.CancelAccountFeedbackContract.CancelAccountFeedbackView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  private com.dortanor.study.module.contract.CancelAccountFeedbackContract.CancelAccountFeedbackModel model() {
    // Makes a new CancelAccountFeedbackModel on each call; nothing here keeps or reuses a model
    // instance.
    return new com.dortanor.study.mvp.model.CancelAccountFeedbackModel(appComponent.repositoryManager());
  }

  public void inject(com.dortanor.study.mvp.ui.activity.CancelAccountFeedbackActivity screen) {
    // Each dependency is wrapped in a provider, so the AppComponent getters and model() are called
    // only when the factory asks for them.
    BaseActivity_MembersInjector.injectMPresenter(screen, new CancelAccountFeedbackPresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private com.dortanor.study.module.contract.CancelAccountFeedbackContract.CancelAccountFeedbackView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(com.dortanor.study.module.contract.CancelAccountFeedbackContract.CancelAccountFeedbackView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Checks that both appComponent(...) and view(...) were called, and throws
     * IllegalStateException if either was skipped; only then does it create the component.
     */
    public DaggerCancelAccountFeedbackComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, com.dortanor.study.module.contract.CancelAccountFeedbackContract.CancelAccountFeedbackView.class);
      return new DaggerCancelAccountFeedbackComponent(appComponent, view);
    }
  }
}

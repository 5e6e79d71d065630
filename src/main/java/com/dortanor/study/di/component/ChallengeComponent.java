/*
 * Turns an AppComponent and a ChallengeView into presenters for ChallengeActivity screens. The
 * Builder gathers the two values, build() checks them, and the component keeps them unchanged.
 * Each inject(screen) call wires a model supplier, the view and four AppComponent services into a
 * new factory.
 */
package com.dortanor.study.di.component;

import com.dortanor.study.mvp.presenter.ChallengePresenter;
import com.dortanor.study.mvp.presenter.ChallengePresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.study.module.contract.ChallengeContract;

/**
 * The component of ChallengeActivity, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class ChallengeComponent {
  private final AppComponent appComponent;

  private final ChallengeContract.ChallengeView view;

  /**
   * Private, so components exist only by way of Builder.build() and its checks.
   */
  private ChallengeComponent(AppComponent appComponent, ChallengeContract.ChallengeView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a separate ChallengeModel every time it is invoked, backed by
   * appComponent.repositoryManager().
   */
  private ChallengeContract.ChallengeModel model() {
    return new com.dortanor.study.mvp.model.ChallengeModel(appComponent.repositoryManager());
  }

  public void inject(com.dortanor.study.mvp.ui.activity.ChallengeActivity screen) {
    // The AppComponent method references are called when the factory reads them, not when inject()
    // starts. Each call gets a new factory, and the component caches no presenter.
    BaseActivity_MembersInjector.injectMPresenter(screen, new ChallengePresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ChallengeContract.ChallengeView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(ChallengeContract.ChallengeView view) {
      // Rejects null with NullPointerException; later calls overwrite the view.
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    public ChallengeComponent build() {
      // Throws IllegalStateException when a required value was not set. The setters can be called
      // in any order before this.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, ChallengeContract.ChallengeView.class);
      return new ChallengeComponent(appComponent, view);
    }
  }
}

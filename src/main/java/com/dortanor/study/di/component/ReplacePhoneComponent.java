/*
 * Creates and injects the presenter of the replace phone activity. The Builder receives the
 * AppComponent and the view, and build() confirms both. inject() then constructs a presenter
 * factory from a model provider, the view and AppComponent services, and sets its product on the
 * activity.
 */
package com.dortanor.study.di.component;

import com.dortanor.study.module.contract.ReplacePhoneContract;
import com.dortanor.study.mvp.presenter.ReplacePhonePresenter;
import com.dortanor.study.mvp.presenter.ReplacePhonePresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of ReplacePhoneActivity, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class ReplacePhoneComponent {
  private final AppComponent appComponent;

  private final ReplacePhoneContract.ReplacePhoneView view;

  private ReplacePhoneComponent(AppComponent appComponent, ReplacePhoneContract.ReplacePhoneView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new model over the repository manager on each call, supplied lazily through
   * this::model.
   */
  private ReplacePhoneContract.ReplacePhoneModel model() {
    return new com.dortanor.study.mvp.model.ReplacePhoneModel(appComponent.repositoryManager());
  }

  public void inject(com.dortanor.study.mvp.ui.activity.ReplacePhoneActivity screen) {
    // Must follow build(); the error handler, application, image loader and app manager are read
    // only when the factory needs them.
    BaseActivity_MembersInjector.injectMPresenter(screen, new ReplacePhonePresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ReplacePhoneContract.ReplacePhoneView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Null throws NullPointerException right away; a repeated call overwrites the earlier view.
     */
    public Builder view(ReplacePhoneContract.ReplacePhoneView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Both setters are required; a missing one throws IllegalStateException.
     */
    public ReplacePhoneComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, ReplacePhoneContract.ReplacePhoneView.class);
      return new ReplacePhoneComponent(appComponent, view);
    }
  }
}

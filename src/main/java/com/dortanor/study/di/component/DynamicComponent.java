/*
 * Creates the presenter for the dynamic activity screen and places it in that screen. The Builder
 * gathers the AppComponent and the view, and build() refuses to proceed until both are set.
 * inject() then combines a new model, the stored view and services read from AppComponent into one
 * presenter.
 */
package com.dortanor.study.di.component;

import com.dortanor.study.mvp.presenter.DynamicPresenter;
import com.dortanor.study.mvp.presenter.DynamicPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of DynamicActivity, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class DynamicComponent {
  private final AppComponent appComponent;

  private final com.dortanor.study.module.contract.DynamicContract.DynamicView view;

  private DynamicComponent(AppComponent appComponent, com.dortanor.study.module.contract.DynamicContract.DynamicView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Constructs a new model over the repository manager on each call; inject() passes it as
   * this::model, so it runs only when the factory asks for a model.
   */
  private com.dortanor.study.module.contract.DynamicContract.DynamicModel model() {
    return new com.dortanor.study.mvp.model.DynamicModel(appComponent.repositoryManager());
  }

  /**
   * Services are handed over as method references, so AppComponent is queried only when the
   * factory reads them.
   */
  public void inject(com.dortanor.study.mvp.ui.activity.DynamicActivity screen) {
    BaseActivity_MembersInjector.injectMPresenter(screen, new DynamicPresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private com.dortanor.study.module.contract.DynamicContract.DynamicView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(com.dortanor.study.module.contract.DynamicContract.DynamicView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was never called; the setters may run in any
     * order.
     */
    public DynamicComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, com.dortanor.study.module.contract.DynamicContract.DynamicView.class);
      return new DynamicComponent(appComponent, view);
    }
  }
}

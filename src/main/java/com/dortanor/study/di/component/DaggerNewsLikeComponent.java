/*
 * Gives a NewsLikeActivity its presenter. builder() returns a fresh Builder; both setters must run
 * before build(), which passes the checked values into final fields. inject() then builds the
 * model from the repository manager and creates a new presenter on each call.
 */
package com.dortanor.study.di.component;

import com.dortanor.study.mvp.presenter.NewsLikePresenter_Factory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of NewsLikeActivity, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class DaggerNewsLikeComponent {
  private final AppComponent appComponent;

  /**
   * The same view instance is handed to every presenter this component creates.
   */
  private final com.dortanor.study.module.contract.NewsLikeContract.NewsLikeView view;

  private DaggerNewsLikeComponent(AppComponent appComponent, com.dortanor.study.module.contract.NewsLikeContract.NewsLikeView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Private and reached only via the method reference in inject(); each call returns a new model
   * over the repository manager.
   */
  private com.dortanor.study.module.contract.NewsLikeContract.NewsLikeModel model() {
    return new com.dortanor.study.mvp.model.NewsLikeModel(appComponent.repositoryManager());
  }

  public void inject(com.dortanor.study.mvp.ui.activity.NewsLikeActivity screen) {
    // The view goes in as a lambda over the field, and the AppComponent objects as method
    // references; get() yields a new presenter that overwrites mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(screen, new NewsLikePresenter_Factory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private com.dortanor.study.module.contract.NewsLikeContract.NewsLikeView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null fails here with NullPointerException; calling twice keeps the last value.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(com.dortanor.study.module.contract.NewsLikeContract.NewsLikeView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerNewsLikeComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, com.dortanor.study.module.contract.NewsLikeContract.NewsLikeView.class);
      return new DaggerNewsLikeComponent(appComponent, view);
    }
  }
}

/*
 * Hands CommentNewsActivity a presenter built from AppComponent's shared services and the
 * CommentNewsView given at build time. The Builder setters collect and null-check the two inputs,
 * and build() confirms that both are present. inject() then runs the presenter factory once per
 * call.
 */
package com.dortanor.study.di.component;

import com.dortanor.study.mvp.presenter.CommentNewsPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of CommentNewsActivity, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class DaggerCommentNewsComponent {
  /**
   * Kept for the lifetime of the component and read each time a provider in inject() is invoked.
   */
  private final AppComponent appComponent;

  private final com.dortanor.study.module.contract.CommentNewsContract.CommentNewsView view;

  private DaggerCommentNewsComponent(AppComponent appComponent, com.dortanor.study.module.contract.CommentNewsContract.CommentNewsView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  private com.dortanor.study.module.contract.CommentNewsContract.CommentNewsModel model() {
    // Returns a fresh CommentNewsModel on every call, bound to the repository manager from
    // AppComponent.
    return new com.dortanor.study.mvp.model.CommentNewsModel(appComponent.repositoryManager());
  }

  public void inject(com.dortanor.study.mvp.ui.activity.CommentNewsActivity screen) {
    // The model and app services are supplied through providers, so nothing is fetched from
    // AppComponent until the factory calls them. Calling inject() again creates a second presenter
    // rather than reusing the first.
    BaseActivity_MembersInjector.injectMPresenter(screen, new CommentNewsPresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private com.dortanor.study.module.contract.CommentNewsContract.CommentNewsView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent throws NullPointerException here instead of surviving until build().
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(com.dortanor.study.module.contract.CommentNewsContract.CommentNewsView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerCommentNewsComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, com.dortanor.study.module.contract.CommentNewsContract.CommentNewsView.class);
      return new DaggerCommentNewsComponent(appComponent, view);
    }
  }
}

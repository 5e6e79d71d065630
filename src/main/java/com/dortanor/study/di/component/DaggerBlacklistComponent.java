/*
 * Builds the presenter for BlacklistActivity from a BlacklistView and the application-level
 * AppComponent. Both must reach the Builder before build(), after which inject(screen) creates a
 * factory, feeds it suppliers for the model, the view and four AppComponent services, and sets the
 * presenter it returns on the screen.
 */
package com.dortanor.study.di.component;

import com.dortanor.study.mvp.presenter.BlacklistPresenter;
import com.dortanor.study.mvp.presenter.BlacklistPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of BlacklistActivity, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class DaggerBlacklistComponent {
  private final AppComponent appComponent;

  /**
   * The view fixed at build time; every inject() hands this same object to its factory through a
   * lambda.
   */
  private final com.dortanor.study.module.contract.BlacklistContract.BlacklistView view;

  /**
   * Private; Builder.build() is the only caller, and it passes values already checked.
   */
  private DaggerBlacklistComponent(AppComponent appComponent, com.dortanor.study.module.contract.BlacklistContract.BlacklistView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  private com.dortanor.study.module.contract.BlacklistContract.BlacklistModel model() {
    // Makes a new BlacklistModel on each call over appComponent.repositoryManager(); the component
    // keeps none of them.
    return new com.dortanor.study.mvp.model.BlacklistModel(appComponent.repositoryManager());
  }

  public void inject(com.dortanor.study.mvp.ui.activity.BlacklistActivity screen) {
    // The AppComponent method references call into the AppComponent only when the factory reads
    // them. A new factory is created per inject, and nothing is cached.
    BaseActivity_MembersInjector.injectMPresenter(screen, new BlacklistPresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private com.dortanor.study.module.contract.BlacklistContract.BlacklistView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(com.dortanor.study.module.contract.BlacklistContract.BlacklistView view) {
      // A null argument throws NullPointerException; a later call replaces the saved view.
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerBlacklistComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Raises IllegalStateException if either value is still null, so every component built has
      // both.
      dagger.internal.Preconditions.checkBuilderRequirement(view, com.dortanor.study.module.contract.BlacklistContract.BlacklistView.class);
      return new DaggerBlacklistComponent(appComponent, view);
    }
  }
}

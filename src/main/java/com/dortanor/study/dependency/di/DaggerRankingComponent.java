/*
 * Builds the presenter for a RankingActivity from two inputs fixed at build time: the AppComponent
 * and the RankingView. inject(screen) draws the repository manager, error handler, application,
 * image loader and app manager from the AppComponent, and nothing is prepared before inject runs.
 */
package com.dortanor.study.dependency.di;

import com.dortanor.study.mvp.presenter.RankingPresenter;
import com.dortanor.study.mvp.presenter.RankingPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.study.module.contract.RankingContract;

/**
 * The component of RankingActivity, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class DaggerRankingComponent {
  private final AppComponent appComponent;

  /**
   * Held for the component's whole life and handed to each factory through a lambda that returns
   * this field.
   */
  private final RankingContract.RankingView view;

  /**
   * Reached only from Builder.build(), so both arguments are already known to be non-null.
   */
  private DaggerRankingComponent(AppComponent appComponent, RankingContract.RankingView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Produces a new RankingModel per call, each wrapping appComponent.repositoryManager().
   */
  private com.dortanor.study.module.contract.RankingContract.RankingModel model() {
    return new com.dortanor.study.mvp.model.RankingModel(appComponent.repositoryManager());
  }

  public void inject(com.dortanor.study.mvp.ui.activity.RankingActivity screen) {
    // this::model is a supplier, so no RankingModel exists until the factory invokes it. A new
    // factory is created on every inject.
    BaseActivity_MembersInjector.injectMPresenter(screen, new RankingPresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private RankingContract.RankingView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The name activity refers to the RankingView it accepts. Null is rejected with
     * NullPointerException, and repeat calls overwrite.
     */
    public Builder activity(RankingContract.RankingView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerRankingComponent build() {
      // Each missing value makes this throw IllegalStateException before any component is created.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, RankingContract.RankingView.class);
      return new DaggerRankingComponent(appComponent, view);
    }
  }
}

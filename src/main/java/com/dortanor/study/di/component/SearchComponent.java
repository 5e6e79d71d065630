/*
 * Creates the search activity's presenter and injects it. The Builder collects the AppComponent
 * and the view, and build() refuses a missing one. inject() passes a model provider, the view and
 * AppComponent services to the presenter factory and sets what it returns.
 */
package com.dortanor.study.di.component;

import com.dortanor.study.mvp.presenter.SearchPresenter;
import com.dortanor.study.mvp.presenter.SearchPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.study.module.contract.SearchContract;

/**
 * The component of SearchActivity, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class SearchComponent {
  private final AppComponent appComponent;

  /**
   * Captured by the lambda in inject(), which returns this same instance to the factory.
   */
  private final SearchContract.SearchView view;

  private SearchComponent(AppComponent appComponent, SearchContract.SearchView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  private SearchContract.SearchModel model() {
    // Constructs a new model over the repository manager on each call.
    return new com.dortanor.study.mvp.model.SearchModel(appComponent.repositoryManager());
  }

  public void inject(com.dortanor.study.mvp.ui.activity.SearchActivity screen) {
    // Method references defer every AppComponent lookup until the factory reads it.
    BaseActivity_MembersInjector.injectMPresenter(screen, new SearchPresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private SearchContract.SearchView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(SearchContract.SearchView view) {
      // Null fails here with NullPointerException; a later call replaces the view.
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * A missing AppComponent or view throws IllegalStateException, with AppComponent checked
     * first.
     */
    public SearchComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, SearchContract.SearchView.class);
      return new SearchComponent(appComponent, view);
    }
  }
}

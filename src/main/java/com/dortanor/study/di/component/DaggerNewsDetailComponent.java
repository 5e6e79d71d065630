/*
 * Connects a NewsDetailActivity to its presenter: the Builder gathers the AppComponent and view,
 * build() checks and fixes them in final fields, and inject() draws fresh objects from them.
 * Nothing is cached, so each inject() call makes a new model and presenter over the same view.
 */
package com.dortanor.study.di.component;

import com.dortanor.study.mvp.presenter.NewsDetailPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of NewsDetailActivity, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class DaggerNewsDetailComponent {
  private final AppComponent appComponent;

  private final com.dortanor.study.module.contract.NewsDetailContract.NewsDetailView view;

  private DaggerNewsDetailComponent(AppComponent appComponent, com.dortanor.study.module.contract.NewsDetailContract.NewsDetailView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Used only through the this::model reference in inject(); each call wraps the AppComponent's
   * repository manager in a new model.
   */
  private com.dortanor.study.module.contract.NewsDetailContract.NewsDetailModel model() {
    return new com.dortanor.study.mvp.model.NewsDetailModel(appComponent.repositoryManager());
  }

  /**
   * Suppliers follow the factory constructor's order; get() builds the presenter, which replaces
   * the screen's mPresenter, so calling again swaps in a new one.
   */
  public void inject(com.dortanor.study.mvp.ui.activity.NewsDetailActivity screen) {
    BaseActivity_MembersInjector.injectMPresenter(screen, new NewsDetailPresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private com.dortanor.study.module.contract.NewsDetailContract.NewsDetailView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException here, before build() runs.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(com.dortanor.study.module.contract.NewsDetailContract.NewsDetailView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * An unset field makes checkBuilderRequirement throw IllegalStateException, so the constructor
     * never gets null.
     */
    public DaggerNewsDetailComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, com.dortanor.study.module.contract.NewsDetailContract.NewsDetailView.class);
      return new DaggerNewsDetailComponent(appComponent, view);
    }
  }
}

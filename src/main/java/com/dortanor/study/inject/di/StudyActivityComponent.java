/*
 * Wires a DynamicDetailActivity to its presenter in three steps. builder() hands out an empty
 * Builder, its appComponent and view setters store non-null values, and build() checks that both
 * were set before fixing them in a new component. inject then creates a
 * DynamicDetailPresenterFactory whose suppliers produce a new DynamicDetailModel over the
 * repository manager, return the stored view and forward to the AppComponent's services. It stores
 * the factory's product in the activity's mPresenter through the activity members injector.
 */
package com.dortanor.study.inject.di;

import com.dortanor.study.mvp.presenter.DynamicDetailPresenter;
import com.dortanor.study.mvp.presenter.DynamicDetailPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of DynamicDetailActivity, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class StudyActivityComponent {
  /**
   * Source of every shared service handed to the factory; it is never replaced after construction.
   */
  private final AppComponent appComponent;

  /**
   * The one view given to the Builder; every presenter built by inject receives this same
   * instance.
   */
  private final com.dortanor.study.module.contract.DynamicDetailContract.DynamicDetailView view;

  private StudyActivityComponent(AppComponent appComponent, com.dortanor.study.module.contract.DynamicDetailContract.DynamicDetailView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh model per call over the repository manager; it holds no state of its own in
   * this component.
   */
  private com.dortanor.study.module.contract.DynamicDetailContract.DynamicDetailModel model() {
    return new com.dortanor.study.mvp.model.DynamicDetailModel(appComponent.repositoryManager());
  }

  /**
   * Suppliers are passed rather than values, so model() and the AppComponent accessors run only
   * when the factory's get() asks for them.
   */
  public void inject(com.dortanor.study.mvp.ui.activity.DynamicDetailActivity screen) {
    BaseActivity_MembersInjector.injectMPresenter(screen, new DynamicDetailPresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private com.dortanor.study.module.contract.DynamicDetailContract.DynamicDetailView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws a NullPointerException immediately, so a stored field is either
      // unset or non-null.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(com.dortanor.study.module.contract.DynamicDetailContract.DynamicDetailView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    public StudyActivityComponent build() {
      // build() fails with an IllegalStateException naming the missing type when either setter was
      // skipped, and it never returns a half-filled component.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, com.dortanor.study.module.contract.DynamicDetailContract.DynamicDetailView.class);
      return new StudyActivityComponent(appComponent, view);
    }
  }
}

/*
 * Creates ClockListActivity's presenter by combining services exposed by AppComponent with the
 * ClockListView handed to the Builder. The required order is builder(), then appComponent(...) and
 * view(...) in either order, then build(), then inject(screen). The last step stores a newly made
 * presenter in the activity.
 */
package com.dortanor.study.di.component;

import com.dortanor.study.mvp.presenter.ClockListPresenter;
import com.dortanor.study.mvp.presenter.ClockListPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of ClockListActivity, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class DaggerClockListComponent {
  private final AppComponent appComponent;

  /**
   * The same view object is returned to the presenter factory on every request.
   */
  private final com.dortanor.study.module.contract.ClockListContract.ClockListView view;

  private DaggerClockListComponent(AppComponent appComponent, com.dortanor.study.module.contract.ClockListContract.ClockListView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  private com.dortanor.study.module.contract.ClockListContract.ClockListModel model() {
    // Builds the model on demand; each call makes another instance over the shared repository
    // manager.
    return new com.dortanor.study.mvp.model.ClockListModel(appComponent.repositoryManager());
  }

  public void inject(com.dortanor.study.mvp.ui.activity.ClockListActivity screen) {
    // Method references such as appComponent::imageLoader act as providers, so each getter is
    // deferred until the factory requests that value.
    BaseActivity_MembersInjector.injectMPresenter(screen, new ClockListPresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private com.dortanor.study.module.contract.ClockListContract.ClockListView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(com.dortanor.study.module.contract.ClockListContract.ClockListView view) {
      // Rejects null at once with NullPointerException; calling view(...) again replaces the
      // earlier value.
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerClockListComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Fails with IllegalStateException if view(...) was never called, the same check the line
      // above applies to appComponent.
      dagger.internal.Preconditions.checkBuilderRequirement(view, com.dortanor.study.module.contract.ClockListContract.ClockListView.class);
      return new DaggerClockListComponent(appComponent, view);
    }
  }
}

/*
 * Links a FollowActivity to its presenter in a fixed order: give the Builder an AppComponent and a
 * FollowView, call build(), then call inject(screen). Both values sit in final fields, so a built
 * component always serves that one view.
 */
package com.dortanor.study.dagger.di;

import com.dortanor.study.mvp.presenter.FollowPresenter;
import com.dortanor.study.mvp.presenter.FollowPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of FollowActivity, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class FollowComponent {
  private final AppComponent appComponent;

  private final com.dortanor.study.module.contract.FollowContract.FollowView view;

  private FollowComponent(AppComponent appComponent, com.dortanor.study.module.contract.FollowContract.FollowView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new FollowModel over the AppComponent's repository manager on every call. inject()
   * passes it as this::model, so a model is made only when that supplier is invoked.
   */
  private com.dortanor.study.module.contract.FollowContract.FollowModel model() {
    return new com.dortanor.study.mvp.model.FollowModel(appComponent.repositoryManager());
  }

  public void inject(com.dortanor.study.mvp.ui.activity.FollowActivity screen) {
    // Each call makes a new factory and takes one presenter from it. The component caches nothing
    // between calls, and the view and services reach the factory as suppliers.
    BaseActivity_MembersInjector.injectMPresenter(screen, new FollowPresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private com.dortanor.study.module.contract.FollowContract.FollowView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Takes the FollowView under the name activity. A null fails at once with
     * NullPointerException, and a later call replaces the earlier view.
     */
    public Builder activity(com.dortanor.study.module.contract.FollowContract.FollowView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    public FollowComponent build() {
      // Throws IllegalStateException if either setter was never called. The setters may run in any
      // order, but both must come before build().
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, com.dortanor.study.module.contract.FollowContract.FollowView.class);
      return new FollowComponent(appComponent, view);
    }
  }
}

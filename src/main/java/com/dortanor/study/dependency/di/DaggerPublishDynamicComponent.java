/*
 * Gives a PublishDynamicActivity a presenter assembled from the AppComponent's shared services and
 * the activity's own view. The flow is builder(), then appComponent(...) and activity(...) in
 * either order, then build(), and finally inject(screen), which may be called more than once on
 * the same component.
 */
package com.dortanor.study.dependency.di;

import com.dortanor.study.mvp.presenter.PublishDynamicPresenter;
import com.dortanor.study.mvp.presenter.PublishDynamicPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of PublishDynamicActivity, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class DaggerPublishDynamicComponent {
  private final AppComponent appComponent;

  /**
   * The view set on the Builder. inject() hands it to the factory through () -> view, and that
   * lambda always returns this same instance.
   */
  private final com.dortanor.study.module.contract.PublishDynamicContract.PublishDynamicView view;

  private DaggerPublishDynamicComponent(AppComponent appComponent, com.dortanor.study.module.contract.PublishDynamicContract.PublishDynamicView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each invocation constructs a separate PublishDynamicModel backed by the repository manager.
   * The component stores none of them.
   */
  private com.dortanor.study.module.contract.PublishDynamicContract.PublishDynamicModel model() {
    return new com.dortanor.study.mvp.model.PublishDynamicModel(appComponent.repositoryManager());
  }

  public void inject(com.dortanor.study.mvp.ui.activity.PublishDynamicActivity screen) {
    // The factory and the presenter it returns are made per call, so the component holds no
    // presenter of its own. BaseActivity_MembersInjector then writes the result into the screen's
    // mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(screen, new PublishDynamicPresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private com.dortanor.study.module.contract.PublishDynamicContract.PublishDynamicView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Named activity, but it takes the PublishDynamicView. A null throws NullPointerException here
     * rather than at build time.
     */
    public Builder activity(com.dortanor.study.module.contract.PublishDynamicContract.PublishDynamicView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerPublishDynamicComponent build() {
      // Fails with IllegalStateException if appComponent(...) or activity(...) was skipped.
      // Calling build() twice yields two components over the same two values.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, com.dortanor.study.module.contract.PublishDynamicContract.PublishDynamicView.class);
      return new DaggerPublishDynamicComponent(appComponent, view);
    }
  }
}

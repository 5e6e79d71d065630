package com.dortanor.study.injection.di;

import com.dortanor.study.module.contract.LikeContract;
import com.dortanor.study.mvp.presenter.LikePresenter;
import com.dortanor.study.mvp.presenter.LikePresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of LikeActivity, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class LikeComponent {
  private final AppComponent appComponent;

  private final LikeContract.LikeView view;

  /**
   * Reached only from build() with both values checked, so neither is null.
   */
  private LikeComponent(AppComponent appComponent, LikeContract.LikeView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  private LikeContract.LikeModel model() {
    // No caching; every call makes a new LikeModel.
    return new com.dortanor.study.mvp.model.LikeModel(appComponent.repositoryManager());
  }

  public void inject(com.dortanor.study.mvp.ui.activity.LikeActivity screen) {
    // Each call creates a new presenter and sets it on mPresenter. The view passed in is the
    // builder's, not the activity.
    BaseActivity_MembersInjector.injectMPresenter(screen, new LikePresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private LikeContract.LikeView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull rejects null with NullPointerException.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(LikeContract.LikeView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    public LikeComponent build() {
      // Throws IllegalStateException when a required value was never given.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, LikeContract.LikeView.class);
      return new LikeComponent(appComponent, view);
    }
  }
}

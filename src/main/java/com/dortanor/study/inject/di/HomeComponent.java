package com.dortanor.study.inject.di;

import com.dortanor.study.mvp.presenter.HomePresenter;
import com.dortanor.study.mvp.presenter.HomePresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.study.module.contract.HomeContract;

/**
 * The component of HomeActivity, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class HomeComponent {
  private final AppComponent appComponent;

  private final HomeContract.HomeView view;

  /**
   * Only build() calls this, once both values are checked, so neither field is null.
   */
  private HomeComponent(AppComponent appComponent, HomeContract.HomeView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new HomeModel each time; no instance is cached.
   */
  private HomeContract.HomeModel model() {
    return new com.dortanor.study.mvp.model.HomeModel(appComponent.repositoryManager());
  }

  public void inject(com.dortanor.study.mvp.ui.activity.HomeActivity screen) {
    // Every call builds a new presenter for the activity's mPresenter. The view comes from the
    // builder, not from the activity.
    BaseActivity_MembersInjector.injectMPresenter(screen, new HomePresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private HomeContract.HomeView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null fails here with NullPointerException.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(HomeContract.HomeView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    public HomeComponent build() {
      // Throws IllegalStateException if either value was never set.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, HomeContract.HomeView.class);
      return new HomeComponent(appComponent, view);
    }
  }
}

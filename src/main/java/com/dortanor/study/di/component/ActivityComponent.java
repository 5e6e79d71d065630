/*
 * Prepares WhiteNoiseActivity instances by giving each one a presenter built from a WhiteNoiseView
 * and the AppComponent's services. Use builder(), appComponent(...), view(...) and build(), then
 * call inject(screen). Both inputs are final, so the component cannot be pointed at another view
 * later.
 */
package com.dortanor.study.di.component;

import com.dortanor.study.mvp.presenter.WhiteNoisePresenter;
import com.dortanor.study.mvp.presenter.WhiteNoisePresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.study.module.contract.WhiteNoiseContract;

/**
 * The component of WhiteNoiseActivity, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class ActivityComponent {
  private final AppComponent appComponent;

  /**
   * The one view every presenter from this component receives, returned by the () -> view lambda
   * in inject().
   */
  private final WhiteNoiseContract.WhiteNoiseView view;

  private ActivityComponent(AppComponent appComponent, WhiteNoiseContract.WhiteNoiseView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new WhiteNoiseModel over the repository manager on each call. It is handed out as
   * this::model, so creation waits until the factory asks.
   */
  private WhiteNoiseContract.WhiteNoiseModel model() {
    return new com.dortanor.study.mvp.model.WhiteNoiseModel(appComponent.repositoryManager());
  }

  public void inject(com.dortanor.study.mvp.ui.activity.WhiteNoiseActivity screen) {
    // Builds a fresh factory on every call and sets the presenter it returns into the screen's
    // mPresenter. Nothing from earlier calls is reused by the component.
    BaseActivity_MembersInjector.injectMPresenter(screen, new WhiteNoisePresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private WhiteNoiseContract.WhiteNoiseView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(WhiteNoiseContract.WhiteNoiseView view) {
      // A null view throws NullPointerException straight away; a second call replaces the first
      // view.
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    public ActivityComponent build() {
      // Both checks must pass or build() throws IllegalStateException, so every component returned
      // holds a non-null AppComponent and view.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, WhiteNoiseContract.WhiteNoiseView.class);
      return new ActivityComponent(appComponent, view);
    }
  }
}

/*
 * Wires a LoadingFragment to its presenter. A Builder collects a non-null AppComponent and
 * LoadingView, and build() refuses to continue unless both are present. The component then holds
 * the two for its lifetime. Each inject call builds a LoadingPresenterFactory from suppliers for a
 * new LoadingModel, the stored view and the AppComponent's shared services. It puts the result
 * into the fragment's mPresenter through the fragment members injector.
 */
package com.dortanor.study.injection.di;

import com.dortanor.study.mvp.presenter.LoadingPresenter;
import com.dortanor.study.mvp.presenter.LoadingPresenterFactory;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of LoadingFragment, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class AppFragmentComponent {
  /**
   * Accessed lazily through method references in inject rather than copied into fields here.
   */
  private final AppComponent appComponent;

  /**
   * Captured by the view supplier lambda; every inject call hands out this same view.
   */
  private final com.dortanor.study.module.contract.LoadingContract.LoadingView view;

  private AppFragmentComponent(AppComponent appComponent, com.dortanor.study.module.contract.LoadingContract.LoadingView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a separate LoadingModel each time it is called, wrapping the AppComponent's repository
   * manager.
   */
  private com.dortanor.study.module.contract.LoadingContract.LoadingModel model() {
    return new com.dortanor.study.mvp.model.LoadingModel(appComponent.repositoryManager());
  }

  /**
   * Builds a new factory per call, so calling inject twice sets a presenter twice from two
   * factories.
   */
  public void inject(com.dortanor.study.mvp.ui.fragment.LoadingFragment screen) {
    BaseFragment_MembersInjector.injectMPresenter(screen, new LoadingPresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private com.dortanor.study.module.contract.LoadingContract.LoadingView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null with a NullPointerException before storing, and returns this for chaining.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(com.dortanor.study.module.contract.LoadingContract.LoadingView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    public AppFragmentComponent build() {
      // Both checks throw an IllegalStateException if the matching setter was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, com.dortanor.study.module.contract.LoadingContract.LoadingView.class);
      return new AppFragmentComponent(appComponent, view);
    }
  }
}

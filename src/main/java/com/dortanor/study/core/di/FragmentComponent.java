/*
 * Wires NewestDynamicFragment's presenter from the app's shared objects. Calls go
 * builder().appComponent(...).fragment(...).build(), then inject(screen); the setters reject null
 * at once and build() rejects a builder where either was skipped. Only the AppComponent and the
 * view are kept, so every inject makes a new presenter factory from them.
 */
package com.dortanor.study.core.di;

import com.dortanor.study.mvp.presenter.NewestDynamicPresenter;
import com.dortanor.study.mvp.presenter.NewestDynamicPresenterFactory;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of NewestDynamicFragment, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class FragmentComponent {
  private final AppComponent appComponent;

  private final com.dortanor.study.module.contract.NewestDynamicContract.NewestDynamicView view;

  private FragmentComponent(AppComponent appComponent, com.dortanor.study.module.contract.NewestDynamicContract.NewestDynamicView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new model on each call, over the AppComponent's repository manager; the factory
   * receives it as a supplier, not as a ready object.
   */
  private com.dortanor.study.module.contract.NewestDynamicContract.NewestDynamicModel model() {
    return new com.dortanor.study.mvp.model.NewestDynamicModel(appComponent.repositoryManager());
  }

  public void inject(com.dortanor.study.mvp.ui.fragment.NewestDynamicFragment screen) {
    // The six suppliers must follow the order of NewestDynamicPresenterFactory's constructor:
    // model, view, error handler, application, image loader, app manager; AppComponent members are
    // fetched only when the factory asks for them.
    BaseFragment_MembersInjector.injectMPresenter(screen, new NewestDynamicPresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private com.dortanor.study.module.contract.NewestDynamicContract.NewestDynamicView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull throws NullPointerException at once, so a null shows at the call site rather
      // than at build().
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Named fragment, unlike the view(...) setters of the store and street list components, so
     * callers must use this name here.
     */
    public Builder fragment(com.dortanor.study.module.contract.NewestDynamicContract.NewestDynamicView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    public FragmentComponent build() {
      // Each check throws IllegalStateException naming the class whose setter was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, com.dortanor.study.module.contract.NewestDynamicContract.NewestDynamicView.class);
      return new FragmentComponent(appComponent, view);
    }
  }
}

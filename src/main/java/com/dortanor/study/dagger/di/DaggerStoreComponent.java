/*
 * Wires StoreActivity's presenter from the app's shared objects:
 * builder().appComponent(...).view(...).build(), then inject(screen) once the activity exists.
 * Both setters reject null, build() rejects a builder where either was skipped, and only the
 * AppComponent and the view are kept; the model and the presenter factory are made inside inject.
 */
package com.dortanor.study.dagger.di;

import com.dortanor.study.mvp.presenter.StorePresenter;
import com.dortanor.study.mvp.presenter.StorePresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of StoreActivity, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class DaggerStoreComponent {
  private final AppComponent appComponent;

  private final com.dortanor.study.module.contract.StoreContract.StoreView view;

  private DaggerStoreComponent(AppComponent appComponent, com.dortanor.study.module.contract.StoreContract.StoreView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  private com.dortanor.study.module.contract.StoreContract.StoreModel model() {
    // A fresh StoreModel over the repository manager each time the factory asks for one.
    return new com.dortanor.study.mvp.model.StoreModel(appComponent.repositoryManager());
  }

  public void inject(com.dortanor.study.mvp.ui.activity.StoreActivity screen) {
    // mPresenter is set through MVPArms' BaseActivity injector; the supplier order must match
    // StorePresenterFactory's constructor, and the view supplier always returns the view given to
    // the builder.
    BaseActivity_MembersInjector.injectMPresenter(screen, new StorePresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private com.dortanor.study.module.contract.StoreContract.StoreView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Throws NullPointerException on null straight away rather than later at build().
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(com.dortanor.study.module.contract.StoreContract.StoreView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerStoreComponent build() {
      // Throws IllegalStateException when appComponent(...) was never called; the next line does
      // the same for view(...).
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, com.dortanor.study.module.contract.StoreContract.StoreView.class);
      return new DaggerStoreComponent(appComponent, view);
    }
  }
}

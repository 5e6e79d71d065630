/*
 * Equips MyCafesActivity with a presenter built from AppComponent's services and the MyCafesView
 * given to the Builder. The component can be built only once both inputs are present. It keeps
 * them in final fields that every inject() call reads.
 */
package com.dortanor.study.di.component;

import com.dortanor.study.mvp.presenter.MyCafesPresenter;
import com.dortanor.study.mvp.presenter.MyCafesPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of MyCafesActivity, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class DaggerMyCafesComponent {
  private final AppComponent appComponent;

  /**
   * Never null, because view(...) rejects null and build() rejects an unset value.
   */
  private final com.dortanor.study.module.contract.MyCafesContract.MyCafesView view;

  private DaggerMyCafesComponent(AppComponent appComponent, com.dortanor.study.module.contract.MyCafesContract.MyCafesView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  private com.dortanor.study.module.contract.MyCafesContract.MyCafesModel model() {
    // Each call constructs another MyCafesModel around AppComponent's repository manager.
    return new com.dortanor.study.mvp.model.MyCafesModel(appComponent.repositoryManager());
  }

  public void inject(com.dortanor.study.mvp.ui.activity.MyCafesActivity screen) {
    // The model, the view and four AppComponent services reach the factory as providers, so each
    // is evaluated only on demand. The presenter that get() returns becomes the activity's
    // mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(screen, new MyCafesPresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private com.dortanor.study.module.contract.MyCafesContract.MyCafesView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(com.dortanor.study.module.contract.MyCafesContract.MyCafesView view) {
      // A null value throws NullPointerException here; calling again replaces the stored view.
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerMyCafesComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Throws IllegalStateException when view(...) was skipped.
      dagger.internal.Preconditions.checkBuilderRequirement(view, com.dortanor.study.module.contract.MyCafesContract.MyCafesView.class);
      return new DaggerMyCafesComponent(appComponent, view);
    }
  }
}

/*
 * Wires a WhiteListActivity to its presenter. The Builder collects the AppComponent and view,
 * build() checks both were set and makes the component, and inject() creates a new model over the
 * repository manager and a new presenter around the model, the view and shared AppComponent
 * objects, then sets it as mPresenter.
 */
package com.dortanor.study.di.component;

import com.dortanor.study.mvp.presenter.WhiteListPresenter;
import com.dortanor.study.mvp.presenter.WhiteListPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of WhiteListActivity, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class DaggerWhiteListComponent {
  private final AppComponent appComponent;

  private final com.dortanor.study.module.contract.WhiteListContract.WhiteListView view;

  /**
   * Private; Builder.build() is the only caller and has already rejected null.
   */
  private DaggerWhiteListComponent(AppComponent appComponent, com.dortanor.study.module.contract.WhiteListContract.WhiteListView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  private com.dortanor.study.module.contract.WhiteListContract.WhiteListModel model() {
    // Each call gives a new model; used only via this::model.
    return new com.dortanor.study.mvp.model.WhiteListModel(appComponent.repositoryManager());
  }

  public void inject(com.dortanor.study.mvp.ui.activity.WhiteListActivity screen) {
    // Each call builds another presenter and replaces the screen's current one.
    BaseActivity_MembersInjector.injectMPresenter(screen, new WhiteListPresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private com.dortanor.study.module.contract.WhiteListContract.WhiteListView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // NullPointerException on null; repeat calls overwrite.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(com.dortanor.study.module.contract.WhiteListContract.WhiteListView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws IllegalStateException if a setter never ran, so no field is null after this.
     */
    public DaggerWhiteListComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, com.dortanor.study.module.contract.WhiteListContract.WhiteListView.class);
      return new DaggerWhiteListComponent(appComponent, view);
    }
  }
}

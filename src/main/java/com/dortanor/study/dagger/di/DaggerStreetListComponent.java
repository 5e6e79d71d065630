/*
 * Wires StreetListActivity's presenter from the app's shared objects. The order of calls is
 * builder().appComponent(...).view(...).build(), then inject(screen); a null setter argument fails
 * at once and a skipped setter fails in build(). The component holds just the AppComponent and the
 * view, and each inject makes a new presenter factory.
 */
package com.dortanor.study.dagger.di;

import com.dortanor.study.mvp.presenter.StreetListPresenter;
import com.dortanor.study.mvp.presenter.StreetListPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of StreetListActivity, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class DaggerStreetListComponent {
  private final AppComponent appComponent;

  private final com.dortanor.study.module.contract.StreetListContract.StreetListView view;

  private DaggerStreetListComponent(AppComponent appComponent, com.dortanor.study.module.contract.StreetListContract.StreetListView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call builds a new StreetListModel over the AppComponent's repository manager; it is
   * passed as a supplier, so the factory decides when it is made.
   */
  private com.dortanor.study.module.contract.StreetListContract.StreetListModel model() {
    return new com.dortanor.study.mvp.model.StreetListModel(appComponent.repositoryManager());
  }

  public void inject(com.dortanor.study.mvp.ui.activity.StreetListActivity screen) {
    // Supplier order must match StreetListPresenterFactory's constructor: model, view, error
    // handler, application, image loader, app manager; the result goes into the activity's
    // mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(screen, new StreetListPresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private com.dortanor.study.module.contract.StreetListContract.StreetListView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null fails here with NullPointerException, not later in build().
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(com.dortanor.study.module.contract.StreetListContract.StreetListView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerStreetListComponent build() {
      // IllegalStateException names the class of whichever required value was never set.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, com.dortanor.study.module.contract.StreetListContract.StreetListView.class);
      return new DaggerStreetListComponent(appComponent, view);
    }
  }
}

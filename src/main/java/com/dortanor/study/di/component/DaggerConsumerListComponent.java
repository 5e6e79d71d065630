/*
 * Supplies ConsumerListActivity with a presenter whose model, view, error handler, application,
 * image loader and app manager come from this component. AppComponent provides the shared services
 * and the Builder provides the ConsumerListView. Both are stored in final fields at build().
 */
package com.dortanor.study.di.component;

import com.dortanor.study.mvp.presenter.ConsumerListPresenter;
import com.dortanor.study.mvp.presenter.ConsumerListPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of ConsumerListActivity, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class DaggerConsumerListComponent {
  private final AppComponent appComponent;

  private final com.dortanor.study.module.contract.ConsumerListContract.ConsumerListView view;

  /**
   * Reached only from build(), after both arguments have passed the builder's checks.
   */
  private DaggerConsumerListComponent(AppComponent appComponent, com.dortanor.study.module.contract.ConsumerListContract.ConsumerListView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  private com.dortanor.study.module.contract.ConsumerListContract.ConsumerListModel model() {
    // Constructs a ConsumerListModel on each call around AppComponent's repository manager; no
    // instance is stored.
    return new com.dortanor.study.mvp.model.ConsumerListModel(appComponent.repositoryManager());
  }

  public void inject(com.dortanor.study.mvp.ui.activity.ConsumerListActivity screen) {
    // Six providers go to the factory in this order: model, view, error handler, application,
    // image loader, app manager. The result of the factory's get() becomes the activity's
    // mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(screen, new ConsumerListPresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private com.dortanor.study.module.contract.ConsumerListContract.ConsumerListView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(com.dortanor.study.module.contract.ConsumerListContract.ConsumerListView view) {
      // Throws NullPointerException for a null view; a second call overwrites the first value.
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerConsumerListComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // build() throws IllegalStateException unless view(...) was called beforehand.
      dagger.internal.Preconditions.checkBuilderRequirement(view, com.dortanor.study.module.contract.ConsumerListContract.ConsumerListView.class);
      return new DaggerConsumerListComponent(appComponent, view);
    }
  }
}

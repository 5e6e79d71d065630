/*
 * Produces the presenter for AccountLogoutActivity out of a stored AccountLogoutView and the
 * app-wide AppComponent. Callers must finish the Builder with both values and build() before
 * calling inject(screen). Each inject passes the factory suppliers rather than ready objects, so
 * the model and services are obtained only when the factory requests them.
 */
package com.dortanor.study.di.component;

import com.dortanor.study.module.contract.AccountLogoutContract;
import com.dortanor.study.mvp.presenter.AccountLogoutPresenter;
import com.dortanor.study.mvp.presenter.AccountLogoutPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of AccountLogoutActivity, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class DaggerAccountLogoutComponent {
  private final AppComponent appComponent;

  /**
   * Fixed at construction and returned unchanged by the () -> view lambda in every inject().
   */
  private final AccountLogoutContract.AccountLogoutView view;

  private DaggerAccountLogoutComponent(AppComponent appComponent, AccountLogoutContract.AccountLogoutView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every call yields a new AccountLogoutModel over the shared repository manager, and none is
   * kept.
   */
  private AccountLogoutContract.AccountLogoutModel model() {
    return new com.dortanor.study.mvp.model.AccountLogoutModel(appComponent.repositoryManager());
  }

  public void inject(com.dortanor.study.mvp.ui.activity.AccountLogoutActivity screen) {
    // A new factory per call means the component itself remembers nothing between injections. The
    // result goes into the screen's mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(screen, new AccountLogoutPresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AccountLogoutContract.AccountLogoutView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(AccountLogoutContract.AccountLogoutView view) {
      // A null view is refused at once with NullPointerException. Calling again swaps in the new
      // view.
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerAccountLogoutComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // IllegalStateException is thrown here if either value is still unset, before the private
      // constructor is reached.
      dagger.internal.Preconditions.checkBuilderRequirement(view, AccountLogoutContract.AccountLogoutView.class);
      return new DaggerAccountLogoutComponent(appComponent, view);
    }
  }
}

/*
 * Gives a VipPowerActivity its presenter. The Builder must receive the AppComponent and the view
 * before build(), which checks both and makes the component; inject() then builds a new model over
 * the repository manager and a new presenter from that model, the view and shared AppComponent
 * objects, and sets it on the screen.
 */
package com.dortanor.study.di.component;

import com.dortanor.study.mvp.presenter.VipPowerPresenter;
import com.dortanor.study.mvp.presenter.VipPowerPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of VipPowerActivity, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class DaggerVipPowerComponent {
  /**
   * Provides the repository manager and the presenter's shared objects.
   */
  private final AppComponent appComponent;

  private final com.dortanor.study.module.contract.VipPowerContract.VipPowerView view;

  private DaggerVipPowerComponent(AppComponent appComponent, com.dortanor.study.module.contract.VipPowerContract.VipPowerView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call returns a new model; used only via this::model.
   */
  private com.dortanor.study.module.contract.VipPowerContract.VipPowerModel model() {
    return new com.dortanor.study.mvp.model.VipPowerModel(appComponent.repositoryManager());
  }

  public void inject(com.dortanor.study.mvp.ui.activity.VipPowerActivity screen) {
    // A new presenter every call, overwriting the screen's mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(screen, new VipPowerPresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    /**
     * Null until appComponent(...) is called.
     */
    private AppComponent appComponent;

    private com.dortanor.study.module.contract.VipPowerContract.VipPowerView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Throws NullPointerException on null; repeat calls overwrite.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(com.dortanor.study.module.contract.VipPowerContract.VipPowerView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Skipped setters make checkBuilderRequirement throw IllegalStateException, so the fields are
     * never null.
     */
    public DaggerVipPowerComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, com.dortanor.study.module.contract.VipPowerContract.VipPowerView.class);
      return new DaggerVipPowerComponent(appComponent, view);
    }
  }
}

/*
 * Wires a SettingActivity to its presenter. Its Builder takes a non-null AppComponent through
 * appComponent() and the SettingView through activity(), and build() checks that both were set.
 * Each inject call makes a SettingPresenterFactory from suppliers for a new SettingModel over the
 * repository manager, the stored view and the AppComponent's services. It places the factory's
 * result in the activity's mPresenter through the activity members injector.
 */
package com.dortanor.study.injection.di;

import com.dortanor.study.mvp.presenter.SettingPresenter;
import com.dortanor.study.mvp.presenter.SettingPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of SettingActivity, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class SettingComponent {
  /**
   * Provides the repository manager and shared services; it is used only through accessors invoked
   * from model() and inject.
   */
  private final AppComponent appComponent;

  /**
   * Set once from the Builder's activity() setter and handed to every presenter this component
   * builds.
   */
  private final com.dortanor.study.module.contract.SettingContract.SettingView view;

  private SettingComponent(AppComponent appComponent, com.dortanor.study.module.contract.SettingContract.SettingView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new SettingModel on each call over the AppComponent's repository manager.
   */
  private com.dortanor.study.module.contract.SettingContract.SettingModel model() {
    return new com.dortanor.study.mvp.model.SettingModel(appComponent.repositoryManager());
  }

  /**
   * Creates a fresh factory each call; the presenter comes from its get().
   */
  public void inject(com.dortanor.study.mvp.ui.activity.SettingActivity screen) {
    BaseActivity_MembersInjector.injectMPresenter(screen, new SettingPresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private com.dortanor.study.module.contract.SettingContract.SettingView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder activity(com.dortanor.study.module.contract.SettingContract.SettingView view) {
      // Stores the view field despite the method's name, so callers must use activity(), not
      // view(), or build() will fail.
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    public SettingComponent build() {
      // Throws an IllegalStateException if appComponent() or activity() was skipped.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, com.dortanor.study.module.contract.SettingContract.SettingView.class);
      return new SettingComponent(appComponent, view);
    }
  }
}

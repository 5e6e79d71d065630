/*
 * Builds and sets the presenter of a PersonalInfoActivity. The nested Builder holds the
 * AppComponent and view until build() checks that both were given and copies them into final
 * fields; inject() then makes a fresh model over the repository manager and a fresh presenter from
 * it, the view and the AppComponent's shared objects.
 */
package com.dortanor.study.di.component;

import com.dortanor.study.mvp.presenter.PersonalInfoPresenter;
import com.dortanor.study.mvp.presenter.PersonalInfoPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of PersonalInfoActivity, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class DaggerPersonalInfoComponent {
  private final AppComponent appComponent;

  private final com.dortanor.study.module.contract.PersonalInfoContract.PersonalInfoView view;

  private DaggerPersonalInfoComponent(AppComponent appComponent, com.dortanor.study.module.contract.PersonalInfoContract.PersonalInfoView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only called through this::model, giving a new model per call.
   */
  private com.dortanor.study.module.contract.PersonalInfoContract.PersonalInfoModel model() {
    return new com.dortanor.study.mvp.model.PersonalInfoModel(appComponent.repositoryManager());
  }

  public void inject(com.dortanor.study.mvp.ui.activity.PersonalInfoActivity screen) {
    // Argument order matches the presenter factory's constructor; the lambda returns the view
    // fixed at build().
    BaseActivity_MembersInjector.injectMPresenter(screen, new PersonalInfoPresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    /**
     * Null until appComponent(...) sets it; build() fails if it stays null.
     */
    private AppComponent appComponent;

    private com.dortanor.study.module.contract.PersonalInfoContract.PersonalInfoView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(com.dortanor.study.module.contract.PersonalInfoContract.PersonalInfoView view) {
      // NullPointerException on null, so the error shows up at the call that caused it.
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerPersonalInfoComponent build() {
      // The checks run in field order, so with both values missing the AppComponent error is the
      // one reported.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, com.dortanor.study.module.contract.PersonalInfoContract.PersonalInfoView.class);
      return new DaggerPersonalInfoComponent(appComponent, view);
    }
  }
}

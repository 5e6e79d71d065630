/*
 * Supplies a VipActivity with its presenter once the Builder has an AppComponent and a VipView and
 * build() has passed its checks. inject(screen) can then be called; each call pairs a VipModel
 * supplier with the stored view and the AppComponent's services.
 */
package com.dortanor.study.dagger.di;

import com.dortanor.study.mvp.presenter.VipPresenter;
import com.dortanor.study.mvp.presenter.VipPresenter_Factory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of VipActivity, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class VipComponent {
  private final AppComponent appComponent;

  private final com.dortanor.study.module.contract.VipContract.VipView view;

  /**
   * Private, so the only way in is Builder.build(), after both arguments have passed the null and
   * presence checks.
   */
  private VipComponent(AppComponent appComponent, com.dortanor.study.module.contract.VipContract.VipView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a fresh VipModel per call, built on appComponent.repositoryManager(). Nothing here
   * keeps or reuses it.
   */
  private com.dortanor.study.module.contract.VipContract.VipModel model() {
    return new com.dortanor.study.mvp.model.VipModel(appComponent.repositoryManager());
  }

  public void inject(com.dortanor.study.mvp.ui.activity.VipActivity screen) {
    // appComponent::rxErrorHandler and the other references are bound to this component's
    // AppComponent now, but they call it only when the factory reads them. A new factory is made
    // on every inject.
    BaseActivity_MembersInjector.injectMPresenter(screen, new VipPresenter_Factory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private com.dortanor.study.module.contract.VipContract.VipView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(com.dortanor.study.module.contract.VipContract.VipView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    public VipComponent build() {
      // Dagger's requirement check raises IllegalStateException for any value the Builder never
      // received, so a half-filled Builder cannot produce a component.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, com.dortanor.study.module.contract.VipContract.VipView.class);
      return new VipComponent(appComponent, view);
    }
  }
}

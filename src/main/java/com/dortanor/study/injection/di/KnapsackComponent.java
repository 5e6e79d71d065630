/*
 * Wires a KnapsackActivity to its presenter. A Builder gathers a non-null AppComponent and
 * KnapsackView, and build() freezes them in a component. Unlike a plain model, the KnapsackModel
 * gets a Gson instance and the application set on it after construction. Each inject call feeds a
 * KnapsackPresenterFactory suppliers for such a model, the stored view and the AppComponent's
 * services. It writes the factory's result into the activity's mPresenter through the activity
 * members injector.
 */
package com.dortanor.study.injection.di;

import com.dortanor.study.mvp.presenter.KnapsackPresenter;
import com.dortanor.study.mvp.presenter.KnapsackPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of KnapsackActivity, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class KnapsackComponent {
  /**
   * Supplies the repository manager, Gson, application and other services that model() and inject
   * pull from it.
   */
  private final AppComponent appComponent;

  /**
   * The single view passed in through the Builder and returned by the supplier lambda on every
   * inject.
   */
  private final com.dortanor.study.module.contract.KnapsackContract.KnapsackView view;

  private KnapsackComponent(AppComponent appComponent, com.dortanor.study.module.contract.KnapsackContract.KnapsackView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  private com.dortanor.study.module.contract.KnapsackContract.KnapsackModel model() {
    // The constructor sees only the repository manager; gson and application are set after it
    // returns, so the constructor itself cannot use them.
    com.dortanor.study.mvp.model.KnapsackModel model = new com.dortanor.study.mvp.model.KnapsackModel(appComponent.repositoryManager());
    // Field injection has to run before the model is returned, or the presenter would receive a
    // model whose gson is still unset.
    com.dortanor.study.mvp.model.KnapsackModelMembersInjector.injectGson(model, appComponent.gson());
    com.dortanor.study.mvp.model.KnapsackModelMembersInjector.injectApplication(model, appComponent.application());
    return model;
  }

  public void inject(com.dortanor.study.mvp.ui.activity.KnapsackActivity screen) {
    // The factory calls this::model when it needs a model, which also runs the two field
    // injections above.
    BaseActivity_MembersInjector.injectMPresenter(screen, new KnapsackPresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private com.dortanor.study.module.contract.KnapsackContract.KnapsackView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Throws a NullPointerException on null at the setter rather than later.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(com.dortanor.study.module.contract.KnapsackContract.KnapsackView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    public KnapsackComponent build() {
      // Throws an IllegalStateException when either required value was never supplied.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, com.dortanor.study.module.contract.KnapsackContract.KnapsackView.class);
      return new KnapsackComponent(appComponent, view);
    }
  }
}

/*
 * Produces ConcentrationActivity's presenter from AppComponent's services and the
 * ConcentrationView supplied to the Builder. Here model() takes three steps before handing the
 * model to the presenter factory. After constructing the ConcentrationModel, it passes the Gson
 * instance and the application from AppComponent to the model.
 */
package com.dortanor.study.di.component;

import com.dortanor.study.mvp.presenter.ConcentrationPresenter;
import com.dortanor.study.mvp.presenter.ConcentrationPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of ConcentrationActivity, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class DaggerConcentrationComponent {
  private final AppComponent appComponent;

  private final com.dortanor.study.module.contract.ConcentrationContract.ConcentrationView view;

  private DaggerConcentrationComponent(AppComponent appComponent, com.dortanor.study.module.contract.ConcentrationContract.ConcentrationView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  private com.dortanor.study.module.contract.ConcentrationContract.ConcentrationModel model() {
    // Constructed with only the repository manager; the other two dependencies are set on the next
    // two lines.
    com.dortanor.study.mvp.model.ConcentrationModel model = new com.dortanor.study.mvp.model.ConcentrationModel(appComponent.repositoryManager());
    // Gson and the application are both set before the return, so the presenter never receives a
    // model missing either one. Every call makes a new model with these values set.
    com.dortanor.study.mvp.model.ConcentrationModelMembersInjector.injectGson(model, appComponent.gson());
    com.dortanor.study.mvp.model.ConcentrationModelMembersInjector.injectApplication(model, appComponent.application());
    return model;
  }

  public void inject(com.dortanor.study.mvp.ui.activity.ConcentrationActivity screen) {
    // Passes model() as a provider, so the three-step construction above runs only when the
    // factory requests the model.
    BaseActivity_MembersInjector.injectMPresenter(screen, new ConcentrationPresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private com.dortanor.study.module.contract.ConcentrationContract.ConcentrationView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(com.dortanor.study.module.contract.ConcentrationContract.ConcentrationView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerConcentrationComponent build() {
      // Throws IllegalStateException if appComponent(...) was not called, since both model() and
      // inject() depend on it.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, com.dortanor.study.module.contract.ConcentrationContract.ConcentrationView.class);
      return new DaggerConcentrationComponent(appComponent, view);
    }
  }
}

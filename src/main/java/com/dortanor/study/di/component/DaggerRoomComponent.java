package com.dortanor.study.di.component;

import com.dortanor.study.mvp.presenter.RoomPresenter;
import com.dortanor.study.mvp.presenter.RoomPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.study.module.contract.RoomContract;

/**
 * The component of RoomActivity, written by hand in the form Dagger generates: the builder takes the
 * AppComponent and the view, build() makes the component, inject() builds the model and the
 * presenter through their factories and sets the screen's mPresenter.
 */
public final class DaggerRoomComponent {
  private final AppComponent appComponent;

  private final RoomContract.RoomView view;

  /**
   * Reached only from build(), after both requirements have been checked.
   */
  private DaggerRoomComponent(AppComponent appComponent, RoomContract.RoomView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new RoomModel on each call; nothing is cached here.
   */
  private RoomContract.RoomModel model() {
    return new com.dortanor.study.mvp.model.RoomModel(appComponent.repositoryManager());
  }

  /**
   * The presenter comes from a new RoomPresenterFactory on each inject() call. The AppComponent
   * getters are passed as references and run only when the factory asks.
   */
  public void inject(com.dortanor.study.mvp.ui.activity.RoomActivity screen) {
    BaseActivity_MembersInjector.injectMPresenter(screen, new RoomPresenterFactory(this::model, () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private RoomContract.RoomView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here with NullPointerException; the last call wins.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(RoomContract.RoomView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws IllegalStateException if appComponent() or view() was never called.
     */
    public DaggerRoomComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(view, RoomContract.RoomView.class);
      return new DaggerRoomComponent(appComponent, view);
    }
  }
}

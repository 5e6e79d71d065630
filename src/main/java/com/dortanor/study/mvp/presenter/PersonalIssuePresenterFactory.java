/*
 * Returns a newly built and fully wired PersonalIssuePresenter from each get call. The model and
 * view providers go to the constructor. The other four values are assigned afterwards through
 * PersonalIssuePresenterMembersInjector's static setters. Because nothing is cached, each get
 * reads all six providers again.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.PersonalIssueContract.PersonalIssueModel;
import com.dortanor.study.module.contract.PersonalIssueContract.PersonalIssueView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonalIssuePresenterFactory implements Factory<PersonalIssuePresenter> {
    /**
     * Stored as given, so a null provider only shows up as a NullPointerException when get calls
     * it.
     */
    private final Provider<PersonalIssueModel> modelProvider;

    private final Provider<PersonalIssueView> viewProvider;

    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public PersonalIssuePresenterFactory(Provider<PersonalIssueModel> modelProvider,
                                         Provider<PersonalIssueView> viewProvider,
                                         Provider<RxErrorHandler> rxErrorHandlerProvider,
                                         Provider<Application> applicationProvider,
                                         Provider<ImageLoader> imageLoaderProvider,
                                         Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * The setters run after construction. The PersonalIssuePresenter constructor therefore sees
     * its four injected fields at their default values.
     */
    @Override
    public PersonalIssuePresenter get() {
        PersonalIssuePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
        // If a provider throws during these assignments, get ends with that exception and the
        // partly wired presenter is lost.
        PersonalIssuePresenterMembersInjector.setErrorHandler(
                instance, rxErrorHandlerProvider.get());
        PersonalIssuePresenterMembersInjector.setApplication(instance, applicationProvider.get());
        PersonalIssuePresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
        PersonalIssuePresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Passes the six providers straight to the constructor in matching order.
     */
    public static PersonalIssuePresenterFactory create(
            Provider<PersonalIssueModel> modelProvider,
            Provider<PersonalIssueView> viewProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new PersonalIssuePresenterFactory(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * Builds the presenter from model and view alone. The four injected fields stay unset until a
     * caller applies the setters.
     */
    public static PersonalIssuePresenter newInstance(
            PersonalIssueModel model, PersonalIssueView rootView) {
        return new PersonalIssuePresenter(model, rootView);
    }
}

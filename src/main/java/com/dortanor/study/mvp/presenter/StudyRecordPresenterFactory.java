/*
 * Lets Dagger obtain a StudyRecordPresenter through the Factory interface. Construction takes the
 * model and view, after which get() looks up the error handler, Application, ImageLoader and
 * AppManager. It writes them into the presenter through static setters on
 * StudyRecordPresenterMembersInjector. All six providers are final, set once through the
 * constructor or create, and none is read until get() runs.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.StudyRecordContract.StudyRecordModel;
import com.dortanor.study.module.contract.StudyRecordContract.StudyRecordView;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The model slot is typed StudyRecordModel. get() passes it to the constructor with the view and
 * builds a new presenter each call.
 */
public final class StudyRecordPresenterFactory implements Factory<StudyRecordPresenter> {
    private final Provider<StudyRecordModel> modelProvider;
    private final Provider<StudyRecordView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public StudyRecordPresenterFactory(Provider<StudyRecordModel> modelProvider, Provider<StudyRecordView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Static counterpart of the constructor with the same argument order. It does no validation,
     * so a null provider surfaces only when get() calls it.
     */
    public static StudyRecordPresenterFactory create(Provider<StudyRecordModel> modelProvider, Provider<StudyRecordView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new StudyRecordPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Does constructor injection only; a presenter built here lacks the four field values that
     * get() adds afterwards.
     */
    public static StudyRecordPresenter newInstance(StudyRecordModel model, StudyRecordView view) {
        return new StudyRecordPresenter(model, view);
    }

    @Override
    public StudyRecordPresenter get() {
        // Providers are read in a fixed order, model and view first. If one throws, no presenter
        // is returned and the later providers are not read.
        StudyRecordPresenter presenter = newInstance(modelProvider.get(), viewProvider.get());
        StudyRecordPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        StudyRecordPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
        StudyRecordPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        StudyRecordPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

}

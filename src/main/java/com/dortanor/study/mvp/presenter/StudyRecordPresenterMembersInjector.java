/*
 * Injects four framework dependencies into a StudyRecordPresenter through two routes.
 * injectMembers reads its stored providers and calls the static setters, while
 * StudyRecordPresenterFactory calls those setters directly with values it fetched itself. Each
 * setter is a single field assignment, so given the same provider values the resulting state is
 * the same whichever route was taken.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills the injected fields of an existing StudyRecordPresenter. The StudyRecordModel and view are
 * not touched here.
 */
public final class StudyRecordPresenterMembersInjector implements MembersInjector<StudyRecordPresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public StudyRecordPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Returns the injector typed as its interface; each call makes a new injector around the same
     * provider references.
     */
    public static MembersInjector<StudyRecordPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new StudyRecordPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Reads each provider once per call, in the order error handler, Application, ImageLoader,
     * AppManager. Repeating the call overwrites all four fields with the providers' current
     * results.
     */
    @Override
    public void injectMembers(StudyRecordPresenter instance) {
        injectErrorHandler(instance, errorHandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppManager(instance, appManagerProvider.get());
    }

    /**
     * The write needs mErrorHandler to be visible to this package, and nothing here rejects a null
     * handler.
     */
    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.StudyRecordPresenter.mErrorHandler")
    public static void injectErrorHandler(StudyRecordPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.StudyRecordPresenter.mApplication")
    public static void injectApplication(StudyRecordPresenter instance, Application application) {
        instance.mApplication = application;
    }

    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.StudyRecordPresenter.mImageLoader")
    public static void injectImageLoader(StudyRecordPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    /**
     * Last setter in both injection orders, so mAppManager is the final field assigned.
     */
    @InjectedFieldSignature("com.dortanor.study.mvp.presenter.StudyRecordPresenter.mAppManager")
    public static void injectAppManager(StudyRecordPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }

}

/*
 * Produces a new, fully wired DynamicDetailPresenter on each get call. The model and view
 * providers feed the presenter's constructor. The other four providers supply the error handler,
 * application, image loader and app manager, which are then written in through the static setters
 * of DynamicDetailPresenterMembersInjector. Nothing is cached, so repeated calls query every
 * provider again.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.study.module.contract.DynamicDetailContract.DynamicDetailModel;
import com.dortanor.study.module.contract.DynamicDetailContract.DynamicDetailView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DynamicDetailPresenterFactory implements Factory<DynamicDetailPresenter> {
    /**
     * Stored without validation. A null provider surfaces as a NullPointerException on the first
     * get, not at construction.
     */
    private final Provider<DynamicDetailModel> modelProvider;

    private final Provider<DynamicDetailView> viewProvider;

    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public DynamicDetailPresenterFactory(Provider<DynamicDetailModel> modelProvider,
                                         Provider<DynamicDetailView> viewProvider,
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
     * The setters run only after newInstance returns. During the DynamicDetailPresenter
     * constructor, the four injected fields are still at their defaults and must not be used
     * there.
     */
    @Override
    public DynamicDetailPresenter get() {
        DynamicDetailPresenter instance =
                newInstance(modelProvider.get(), viewProvider.get());
        // The fields are filled in the same order as in injectMembers. A provider that throws here
        // aborts get, and the partly filled presenter is never returned.
        DynamicDetailPresenterMembersInjector.setErrorHandler(
                instance, rxErrorHandlerProvider.get());
        DynamicDetailPresenterMembersInjector.setApplication(
                instance, applicationProvider.get());
        DynamicDetailPresenterMembersInjector.setImageLoader(
                instance, imageLoaderProvider.get());
        DynamicDetailPresenterMembersInjector.setAppManager(
                instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Forwards to the constructor unchanged; the argument order must match the constructor's six
     * parameters.
     */
    public static DynamicDetailPresenterFactory create(
            Provider<DynamicDetailModel> modelProvider,
            Provider<DynamicDetailView> viewProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new DynamicDetailPresenterFactory(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * Calls only the two-argument constructor. The four extra fields remain unset unless the
     * caller invokes the setters afterwards.
     */
    public static DynamicDetailPresenter newInstance(
            DynamicDetailModel model, DynamicDetailView rootView) {
        return new DynamicDetailPresenter(model, rootView);
    }
}

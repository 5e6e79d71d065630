/*
 * Backs the report screen: it loads the report types, uploads images and submits a report. Each
 * method runs one model request through RxUtils.applySchedulers with the view and a
 * ResponseObserver built with the injected error handler.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.app.utils.RxUtils;
import com.dortanor.study.base.ResponseObserver;
import com.dortanor.study.module.contract.InformContract.InformModel;
import com.dortanor.study.module.contract.InformContract.InformView;
import com.dortanor.study.mvp.model.entity.TypeBean;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class InformPresenter extends BasePresenter<InformModel, InformView> {
    /**
     * Given to each ResponseObserver in this class. onDestroy sets it to null along with the other
     * injected references.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public InformPresenter(InformModel model, InformView rootView) {
        super(model, rootView);
    }

    public void uploadImages(List<String> imagePaths) {
        // The reply goes only to the base onSuccess and no view method is called, so the view is
        // not told the upload result from here.
        mModel.uploadImages(imagePaths).compose(RxUtils.<Object>applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<Object>(errorHandler, new TypeToken<Object>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, Object data) {
                        super.onSuccess(code, data);
                    }
                });
    }

    /**
     * 加载举报类型
     */
    public void loadInformTypes() {
        mModel.getInformTypes().compose(RxUtils.<List<TypeBean>>applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<List<TypeBean>>(errorHandler, new TypeToken<List<TypeBean>>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, List<TypeBean> data) {
                        // The list of types is passed to the view as parsed, with no catch around
                        // the call.
                        mRootView.showInformTypes(data);
                    }
                });
    }

    /**
     * 提交举报信息
     *
     * @param type
     * @param id
     * @param content
     * @param images
     */
    public void submitInform(int type, int id, String content, List<String> images) {
        // The type, id, content and images go to the model unchanged. On success the view receives
        // onInformSubmitted, and the response body is not read.
        mModel.submitInform(type, id, content, images).compose(RxUtils.<ObserverResponse>applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(errorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, ObserverResponse data) {
                        mRootView.onInformSubmitted();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}

package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.c.a_2;
import com.jess.arms.c.e.c_2;
import com.jess.arms.d.g_2;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.module.contract.PlusImageContract.IPlusImageView;
import com.dortanor.study.module.contract.PlusImageContract.PlusImageModel;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This presenter makes no requests. It only holds its injected fields and releases them in
 * onDestroy.
 */
@a_2
public class PlusImagePresenter extends BasePresenter<PlusImageModel, IPlusImageView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    c_2 imageLoader;
    @Inject
    g_2 appManager;

    @Inject
    public PlusImagePresenter(PlusImageModel model, IPlusImageView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Injected references are dropped after the base teardown.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}

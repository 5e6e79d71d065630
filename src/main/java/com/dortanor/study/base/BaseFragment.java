package com.dortanor.study.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dortanor.study.mvp.ui.dialog.LoadingDialog;
import com.jess.arms.mvp.IPresenter;

/** Base of the app's fragments: MVPArms' BaseFragment with the loading dialog the screens show. */
public abstract class BaseFragment<P extends IPresenter> extends com.jess.arms.base.BaseFragment<P> {

    protected LoadingDialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Made in onAttach so the dialog gets the host context. Each attach makes a new one.
        loadingDialog = new LoadingDialog(context);
    }
}

// Stand-in for MVPArms 2.5.2 (not served): Dagger's injector of BaseActivity.mPresenter.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

import dagger.internal.InjectedFieldSignature;

public final class BaseActivity_MembersInjector {

    @InjectedFieldSignature("com.jess.arms.base.BaseActivity.mPresenter")
    public static <P extends IPresenter> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}

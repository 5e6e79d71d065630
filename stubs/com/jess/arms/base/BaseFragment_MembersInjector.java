// Stand-in for MVPArms 2.5.2 (not served): Dagger's injector of BaseFragment.mPresenter.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

import dagger.internal.InjectedFieldSignature;

public final class BaseFragment_MembersInjector {

    @InjectedFieldSignature("com.jess.arms.base.BaseFragment.mPresenter")
    public static <P extends IPresenter> void injectMPresenter(BaseFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}

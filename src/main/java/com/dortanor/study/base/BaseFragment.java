package com.dortanor.study.base;

import com.jess.arms.mvp.IPresenter;

/** Base of the app's fragments: MVPArms' BaseFragment, under the app's own name. */
public abstract class BaseFragment<P extends IPresenter> extends com.jess.arms.base.BaseFragment<P> {
}

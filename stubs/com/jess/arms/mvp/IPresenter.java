// Stand-in for MVPArms 2.5.2 (not served): what the base screens call on their presenter.
package com.jess.arms.mvp;

public interface IPresenter {

    void onDestroy();
}

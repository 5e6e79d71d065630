/*
 * Contract for a wallet screen: the model loads the current user's info, and the view shows it
 * from a UserBean.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface WalletContract {

    interface WalletView extends IView {
        void showUser(UserBean user);
    }

    interface WalletModel extends IModel {
        Observable<ObserverResponse> getUserInfo();
    }
}

/*
 * Contract for withdrawing money: the model loads user info and submits an amount with a WeChat
 * flag, an account, a user-name flag and a remark, and the view shows the user, a bind prompt or
 * the withdrawn amount.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface WithdrawContract {

    interface WithdrawView extends IView {
        void showUserInfo(UserBean user);

        void showBindRequired();

        void showWithdrawSuccess(double money);
    }

    interface WithdrawModel extends IModel {
        Observable<ObserverResponse> getUserInfo();

        Observable<ObserverResponse> withdraw(double money, boolean isWechat, String account, boolean isUserName, String remark);
    }
}

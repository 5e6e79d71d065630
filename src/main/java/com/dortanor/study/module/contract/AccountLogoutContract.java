/*
 * Declares the logout screen's one callback and a model call that sends a reason string and emits
 * the server's reply as an RxJava Observable.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface AccountLogoutContract {

    interface AccountLogoutView extends IView {
        void onLogoutSuccess();
    }

    interface AccountLogoutModel extends IModel {
        /**
         * Returns the generic ObserverResponse wrapper rather than a typed result, leaving
         * interpretation to the subscriber.
         */
        Observable<ObserverResponse> logout(String reason);
    }
}

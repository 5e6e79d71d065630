/*
 * Contract for changing the bound phone number: the model sends a code to a phone and verifies the
 * phone with that code, and the view starts a countdown, reports success or finishes.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ReplacePhoneContract {

    interface ReplacePhoneView extends IView {
        void finishActivity();

        void startCountDown();

        void onReplaceSuccess();
    }

    interface ReplacePhoneModel extends IModel {
        Observable<ObserverResponse> sendCode(String phone);

        Observable<ObserverResponse> verifyCode(String phone, String code);
    }
}

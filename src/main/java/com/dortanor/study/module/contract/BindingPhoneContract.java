/*
 * Declares binding a phone number. getVerifyCode requests a code for a number, and bindPhone sends
 * the number together with a code. The view hears onCodeSent, onBindingSucceeded or closeActivity.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface BindingPhoneContract {

    interface BindingPhoneView extends IView {
        void onBindingSucceeded();

        void closeActivity();

        void onCodeSent();
    }

    interface BindingPhoneModel extends IModel {
        Observable<ObserverResponse> getVerifyCode(String phone);

        Observable<ObserverResponse> bindPhone(String phone, String code);
    }
}

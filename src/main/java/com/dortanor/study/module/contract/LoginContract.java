/*
 * Pairs a login view with a model that sends a code to a phone string and logs in with an open Map
 * of parameters. The view gets a success flag and message for each step, plus calls to start an
 * Intent and close.
 */
package com.dortanor.study.module.contract;

import android.content.Intent;

import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.Map;

import io.reactivex.Observable;

public interface LoginContract {

    interface LoginView extends IView {
        void startIntent(Intent intent);

        void closeActivity();

        void onSmsCodeResult(boolean success, String msg);

        void onLoginResult(boolean success, String msg);
    }

    interface LoginModel extends IModel {
        Observable<ObserverResponse> login(Map<String, Object> params);

        Observable<ObserverResponse> sendCode(String phone);
    }
}

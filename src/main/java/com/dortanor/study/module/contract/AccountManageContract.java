/*
 * Declares binding and unbinding of login platforms. The model sends a parameter map or a type
 * string and emits the reply, and the view hears a type string or the is_qq flag.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.Map;

import io.reactivex.Observable;

public interface AccountManageContract {

    interface AccountManageView extends IView {
        void onUnbindSuccess(String type);

        void onBindSuccess(boolean is_qq);
    }

    interface AccountManageModel extends IModel {
        Observable<ObserverResponse> bindPlatform(Map<String, String> params);

        Observable<ObserverResponse> unbindPlatform(String type);
    }
}

/*
 * Pairs a view that receives a payment result code as a string with a model that requests an
 * Alipay agreement from an options map.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.Map;

import io.reactivex.Observable;

public interface SchemeContract {

    interface SchemeView extends IView {
        void onPayResult(String resultCode);
    }

    interface SchemeModel extends IModel {
        Observable<ObserverResponse> getAliPayAgreement(Map<String, Object> options);
    }
}

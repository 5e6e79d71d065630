/*
 * Declares fetching an agreement chosen by an int type as a raw ObserverResponse, with a view
 * callback that receives the parsed AgreementResponse.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.response.AgreementResponse;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface AgreementContract {

    interface AgreementView extends IView {
        void showAgreement(AgreementResponse agreement);
    }

    interface AgreementModel extends IModel {
        Observable<ObserverResponse> getAgreement(int type);
    }
}

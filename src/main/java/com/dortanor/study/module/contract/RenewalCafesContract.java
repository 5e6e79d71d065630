/*
 * Contract for renewing rooms: the model loads configuration and submits a renewal as a parameter
 * map, and the view receives the config, the renewal result, a recharge prompt, or a request to
 * finish the activity.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.response.ConfigResponse;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.entity.response.RenewalRoomResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.Map;

import io.reactivex.Observable;

public interface RenewalCafesContract {

    interface RenewalCafesView extends IView {
        void onRenewSuccess(RenewalRoomResponse response);

        void onConfigLoaded(ConfigResponse configs);

        void showRechargeDialog();

        void finishActivity();
    }

    interface RenewalCafesModel extends IModel {
        Observable<ObserverResponse> getConfig();

        Observable<ObserverResponse> getRenewalRooms(Map<String, Object> data);
    }
}

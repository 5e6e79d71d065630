/*
 * Declares adding a room. The model fetches configuration and posts a map of room data, and the
 * view gets the parsed configs, an add-success signal or a recharge prompt.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.response.ConfigResponse;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.Map;

import io.reactivex.Observable;

public interface AddCafesContract {

    interface AddCafesView extends IView {
        /**
         * Receives a parsed ConfigResponse while getConfig emits a raw ObserverResponse, so
         * conversion happens between model and view.
         */
        void onConfigLoaded(ConfigResponse configs);

        void onAddSuccess();

        void showRechargeDialog();
    }

    interface AddCafesModel extends IModel {
        Observable<ObserverResponse> getConfig();

        Observable<ObserverResponse> addRoom(Map<String, Object> data);
    }
}

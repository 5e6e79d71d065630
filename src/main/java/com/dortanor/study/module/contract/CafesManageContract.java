/*
 * Declares updating a room from a map of parameters, with view callbacks for a successful update
 * and for closing the screen.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.Map;

import io.reactivex.Observable;

public interface CafesManageContract {

    interface CafesManageView extends IView {
        void closeActivity();

        void onUpdateSucceeded();
    }

    interface CafesManageModel extends IModel {
        Observable<ObserverResponse> updateRoom(Map<String, Object> params);
    }
}

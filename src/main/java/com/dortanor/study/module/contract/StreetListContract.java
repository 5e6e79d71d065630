/*
 * Contract for listing the streets of a city: the model fetches streets by city id, and the view
 * shows the list, handles navigation and closing, or shows a network error.
 */
package com.dortanor.study.module.contract;

import android.content.Intent;

import com.dortanor.study.mvp.model.entity.StreetBean;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface StreetListContract {

    interface StreetListView extends IView {
        void startIntent(Intent intent);

        void showStreetList(List<StreetBean> streetsList);

        void closePage();

        void showNetworkError();
    }

    interface StreetListModel extends IModel {
        Observable<ObserverResponse> getStreets(int cityId);
    }
}

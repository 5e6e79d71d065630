/*
 * Contract for a user's city history: the model requests the cities for a uid, and the view
 * receives them as a list of CityHistoryBean entries.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.CityHistoryBean;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface PersonalStampContract {

    interface PersonalStampView extends IView {
        void showCityHistory(List<CityHistoryBean> cityHistoryBeans);
    }

    interface PersonalStampModel extends IModel {
        Observable<ObserverResponse> getCityHistory(int uid);
    }
}

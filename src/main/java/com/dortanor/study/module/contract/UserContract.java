/*
 * Contract for a user centre screen: the model fetches the current user's info and city history
 * with no arguments, and the view binds the user, updates the cities, shows toasts and handles
 * navigation and closing.
 */
package com.dortanor.study.module.contract;

import android.content.Intent;

import com.dortanor.study.mvp.model.entity.CityHistoryBean;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface UserContract {

    interface UserView extends IView {
        void updateCities(List<CityHistoryBean> cityHistoryBeans);

        void showToast(String message);

        void close();

        void startIntent(Intent intent);

        void bindUser(UserBean userBean);
    }

    interface UserModel extends IModel {
        Observable<ObserverResponse> getCityHistory();

        Observable<ObserverResponse> getUserInfo();
    }
}

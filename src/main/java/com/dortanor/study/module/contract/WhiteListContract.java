/*
 * Contract for an app allow-list: the model loads the package names, sends an updated list and
 * loads user info, and the view shows the names and the user and confirms the update.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface WhiteListContract {

    interface WhiteListView extends IView {
        void showWhiteApps(List<String> packageNames);

        void onWhiteAppsUpdated();

        void showUser(UserBean user);
    }

    interface WhiteListModel extends IModel {
        Observable<ObserverResponse> getWhiteApps();

        Observable<ObserverResponse> updateWhiteApps(List<String> packageNames);

        Observable<ObserverResponse> getUserInfo();
    }
}

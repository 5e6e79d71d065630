/*
 * Declares the knapsack screen. The model loads user info and the tool list, calls checkObserver,
 * and uses a tool or a player by id. The view shows tools, marks the one in use, refreshes gold,
 * and navigates with an Intent or closes.
 */
package com.dortanor.study.module.contract;

import android.content.Intent;

import com.dortanor.study.mvp.model.entity.KnapsackToolBean;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface KnapsackContract {

    interface KnapsackView extends IView {
        void refreshGold();

        void showTools(List<KnapsackToolBean> tools);

        void markToolUsing(KnapsackToolBean usedTool);

        void showNetworkError();

        void showUser(UserBean userBean);

        void jumpTo(Intent intent);

        void close();
    }

    interface KnapsackModel extends IModel {
        Observable<ObserverResponse> getUserInfo();

        Observable<ObserverResponse> getToolList();

        Observable<ObserverResponse> checkObserver();

        Observable<ObserverResponse> useTool(int id);

        Observable<ObserverResponse> usePlayer(int id);
    }
}

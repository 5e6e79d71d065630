/*
 * Contract for room rankings: the model fetches weekly or monthly rankings for a room id, and the
 * view shows the ranked lists through two separate callbacks, plus a network error state.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.RankBean;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface RankingContract {

    interface RankingView extends IView {
        void showNetworkError();

        void showDayRanks(List<RankBean> beans);

        void showTotalRanks(List<RankBean> beans);
    }

    interface RankingModel extends IModel {
        Observable<ObserverResponse> getWeekRanking(int roomId);

        Observable<ObserverResponse> getMonthRanking(int roomId);
    }
}

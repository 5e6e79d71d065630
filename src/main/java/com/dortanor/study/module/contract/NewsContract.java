/*
 * Declares a news screen. The model pages news by page and limit and loads statistics. The view
 * shows each page with a refresh flag, the NewsStatisticsResponse, or a failure signal without
 * arguments.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.NewsBean;
import com.dortanor.study.mvp.model.entity.NewsStatisticsResponse;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface NewsContract {

    interface NewsView extends IView {
        void showNews(boolean refresh, List<NewsBean> list);

        void onLoadFailed();

        void showStatistics(NewsStatisticsResponse statistics);
    }

    interface NewsModel extends IModel {
        Observable<ObserverResponse> getNewsPage(int page, int limit);

        Observable<ObserverResponse> getNewsStatistics();
    }
}

/*
 * Couples a paged liked-news request with the view that shows it: the model returns one page for a
 * page number and limit, and the view receives either the list with a refresh flag or an
 * onLoadFailed call.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.NewsBean;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface NewsLikeContract {

    interface NewsLikeView extends IView {
        void showNews(boolean refresh, List<NewsBean> list);

        void onLoadFailed();
    }

    interface NewsLikeModel extends IModel {
        Observable<ObserverResponse> getLikedNewsPage(int page, int limit);
    }
}

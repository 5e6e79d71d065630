/*
 * Pairs a view that declares no callbacks of its own with a model that fetches a single news item
 * by integer id as an Observable.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface NewsDetailContract {

    interface NewsDetailView extends IView {
    }

    interface NewsDetailModel extends IModel {
        Observable<ObserverResponse> getNewsDetail(int id);
    }
}

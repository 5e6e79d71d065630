/*
 * Contract for a user's study records: the model pages records by uid, city id, page and limit and
 * fetches a count for one study order, and the view shows records with an over flag, removes one
 * by index, navigates or shows a network error.
 */
package com.dortanor.study.module.contract;

import android.content.Intent;

import com.dortanor.study.mvp.model.entity.StudyRecordBean;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface StudyRecordContract {

    interface StudyRecordView extends IView {
        void close();

        void showRecords(boolean over, List<StudyRecordBean> list);

        void removeRecord(int index);

        void showNetworkError();

        void startIntent(Intent intent);
    }

    interface StudyRecordModel extends IModel {
        Observable<ObserverResponse> getStudyRecords(int uid, int cityId, int page, int limit);

        Observable<ObserverResponse> getStudyRecordCount(int studyOrderId);
    }
}

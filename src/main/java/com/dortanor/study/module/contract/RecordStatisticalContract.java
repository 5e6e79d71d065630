/*
 * Contract for study record statistics: the model posts a parameter map and returns the raw
 * response, and the view receives the parsed result tagged with its record type, or a load
 * failure.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.entity.response.RecordStatisticalResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.Map;

import io.reactivex.Observable;

public interface RecordStatisticalContract {

    interface RecordStatisticalView extends IView {
        void onLoadFailed();

        void onRecordStatisticsLoaded(int recordType, RecordStatisticalResponse response);
    }

    interface RecordStatisticalModel extends IModel {
        Observable<ObserverResponse> getRecordStatistics(Map<String, Object> data);
    }
}

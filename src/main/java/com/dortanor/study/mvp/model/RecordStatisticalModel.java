/*
 * Fetches study report statistics. The presenter builds the query map, and this model forwards it
 * unchanged to HomeApiService.getReportData, returning the request as an Observable.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.RecordStatisticalContract;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class RecordStatisticalModel extends BaseModel implements RecordStatisticalContract.RecordStatisticalModel {

    @Inject
    public RecordStatisticalModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> getRecordStatistics(Map<String, Object> data) {
        // No keys are added or checked here, so any key the server needs must already be in data.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getReportData(data);
    }
}

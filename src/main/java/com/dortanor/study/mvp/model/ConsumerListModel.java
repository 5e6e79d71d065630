/*
 * Fetches one page of consumer records from HomeApiService.getConsumerList.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.ConsumerListContract;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class ConsumerListModel extends BaseModel implements ConsumerListContract.ConsumerListModel {

    @Inject
    public ConsumerListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> getConsumerPage(int page, int limit) {
        // page and limit go through unchanged; this model keeps no paging state and checks no
        // bounds.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getConsumerList(page, limit);
    }
}

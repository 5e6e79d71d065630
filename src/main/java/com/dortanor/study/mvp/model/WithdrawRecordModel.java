/*
 * Fetches pages of the user's withdrawal history from HomeApiService through the repository
 * manager, and returns the reply envelope as an Observable for the caller to subscribe to.
 */
package com.dortanor.study.mvp.model;

import android.app.Application;

import com.dortanor.study.module.contract.WithdrawRecordContract;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class WithdrawRecordModel extends BaseModel implements WithdrawRecordContract.WithdrawRecordModel {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WithdrawRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> getWithdrawRecords(int page, int limit) {
        // page and limit go to getWithdrawLog unchanged and no range is checked here, so the
        // caller decides where paging starts.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getWithdrawLog(page, limit);
    }
}

/*
 * Gives the wallet screen one request, the user info from HomeApiService, returned as an
 * Observable for the presenter to subscribe to.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.WalletContract;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class WalletModel extends BaseModel implements WalletContract.WalletModel {

    @Inject
    public WalletModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> getUserInfo() {
        // StoreModel, UserModel, VipModel, WhiteListModel and WhiteNoiseModel also make this
        // getUserInfo call, so a change to that endpoint reaches all of them.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getUserInfo();
    }
}

/*
 * Activity-scoped model that maps an agreement type number to one of five home API calls and
 * returns that call's response stream.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.AgreementContract;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class AgreementModel extends BaseModel implements AgreementContract.AgreementModel {

    @Inject
    public AgreementModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 1 privacy policy, 2 user agreement, 3 VIP auto-renew agreement, 4 VIP service agreement,
     * 5 community rules.
     */
    @Override
    public Observable<ObserverResponse> getAgreement(int type) {
        // The service is fetched once and shared by whichever branch runs.
        HomeApiService service = mRepositoryManager.obtainRetrofitService(HomeApiService.class);
        switch (type) {
            case 1:
                return service.getPrivacyPolicy();
            case 3:
                return service.getVipAutoPayProtocol();
            case 4:
                return service.getVipProtocol();
            case 5:
                return service.getCommunityProtocol();
            // Type 2 has no case of its own and reaches the user policy through default, as does
            // any other unlisted value; for example, getAgreement(2) and getAgreement(0) both call
            // getUserPolicy.
            default:
                return service.getUserPolicy();
        }
    }
}

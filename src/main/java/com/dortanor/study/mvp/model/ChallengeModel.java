/*
 * Gives the challenge screens their data: challenge info, records, rankings, participants, last
 * week's result, revival and payment. Unlike the models that call HomeApiService, each method
 * builds a new ChallengeService around the repository manager and returns that service's
 * Observable. The model keeps no state between calls. Names on the two sides differ, for example
 * getRecords reaches fetchPage and relive reaches fetchDetail.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.ChallengeContract;
import com.dortanor.study.mvp.model.api.request.ChallengeService;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class ChallengeModel extends BaseModel implements ChallengeContract.ChallengeModel {

    @Inject
    public ChallengeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> getChallengeInfo() {
        return new ChallengeService(mRepositoryManager).fetchAll();
    }

    @Override
    public Observable<ObserverResponse> getRecords(int challengeId) {
        return new ChallengeService(mRepositoryManager).fetchPage(challengeId);
    }

    @Override
    public Observable<ObserverResponse> getRank(boolean isStudy) {
        // isStudy is handed to fetchRank as a flag; this model does not branch on it.
        return new ChallengeService(mRepositoryManager).fetchRank(isStudy);
    }

    @Override
    public Observable<ObserverResponse> getChallengePeople(int challengeId, int page, int limit) {
        // challengeId picks the challenge; page and limit pass straight through to fetchRange.
        return new ChallengeService(mRepositoryManager).fetchRange(challengeId, page, limit);
    }

    @Override
    public Observable<ObserverResponse> getLastWeekChallengeResult() {
        return new ChallengeService(mRepositoryManager).fetchDefault();
    }

    @Override
    public Observable<ObserverResponse> checkLastWeekChallenge(int id) {
        return new ChallengeService(mRepositoryManager).fetchById(id);
    }

    @Override
    public Observable<ObserverResponse> relive(int id) {
        return new ChallengeService(mRepositoryManager).fetchDetail(id);
    }

    @Override
    public Observable<ObserverResponse> pay(int challengeId, String payType) {
        // payType is a free string passed through unchanged; no check of allowed values happens
        // here.
        return new ChallengeService(mRepositoryManager).pay(challengeId, payType);
    }
}
